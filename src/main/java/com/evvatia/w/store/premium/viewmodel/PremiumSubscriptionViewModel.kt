/*
 * Drives a premium subscription screen by loading store prices and free-trial eligibility, buying
 * the selected plan, restoring earlier purchases and scheduling a trial-end reminder. The UI
 * watches the StateFlows and one LiveData, and calls the event methods to change them. A
 * successful purchase saves a purchase time through NotificationHelper.
 * setupTrialExpiredNotification reads that time, schedules a notification five days later and
 * clears the time only when scheduling succeeds. alarmPermissionRequester must be assigned before
 * subscribe completes a purchase with the reminder enabled.
 */
package com.evvatia.w.store.premium.viewmodel

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.revenuecat.purchases.PurchasesTransactionException
import com.revenuecat.purchases.models.GoogleStoreProduct
import com.evvatia.w.R
import com.evvatia.w.repository.user.CurrentUser
import com.evvatia.w.revenuecat.RevenueCatOnRestoreCompleted
import com.evvatia.w.revenuecat.RevenueCatRepository
import com.evvatia.w.store.premium.data.SnackbarMessage
import com.evvatia.w.store.premium.data.SnackbarMessageType
import com.evvatia.w.store.premium.notification.AlarmPermissionRequester
import com.evvatia.w.store.premium.notification.NotificationHelper
import com.evvatia.w.utils.Utils
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class PremiumSubscriptionViewModel @Inject constructor(
    private val revenueCatRepository: RevenueCatRepository,
    private val notificationHelper: NotificationHelper,
    private val currentUser: CurrentUser,
    @ApplicationContext private val applicationContext: Context
) : ViewModel() {

    /**
     * Stays null until the price lookup finishes, so observers can tell "not loaded yet" apart
     * from an empty list.
     */
    private val _subscriptionOptions = MutableStateFlow<List<SubscriptionOptionData>?>(null)
    val subscriptionOptions: StateFlow<List<SubscriptionOptionData>?> = _subscriptionOptions.asStateFlow()

    private val _initializationComplete = MutableStateFlow(false)
    val initializationComplete: StateFlow<Boolean> = _initializationComplete.asStateFlow()

    private val _billingError = MutableStateFlow<SnackbarMessage?>(null)
    val billingError: StateFlow<SnackbarMessage?> = _billingError.asStateFlow()

    private val _restoreSuccess = MutableStateFlow(false)
    val restoreSuccess: StateFlow<Boolean> = _restoreSuccess.asStateFlow()

    private val _restoreError = MutableStateFlow<SnackbarMessage?>(null)
    val restoreError: StateFlow<SnackbarMessage?> = _restoreError.asStateFlow()

    private val _isLoadingRestore = MutableStateFlow(false)
    val isLoadingRestore: StateFlow<Boolean> = _isLoadingRestore.asStateFlow()

    private val _billingSuccess = MutableStateFlow(false)
    val billingSuccess: StateFlow<Boolean> = _billingSuccess.asStateFlow()

    /**
     * Starts on the annual plan; subscribe buys whichever sku this holds when it runs.
     */
    private val _selectedSku = MutableStateFlow("premium_annual")
    val selectedSku: StateFlow<String> = _selectedSku.asStateFlow()

    private val _confettiAnimationIsPlaying = MutableLiveData(false)
    val confettiAnimationIsPlaying: LiveData<Boolean> get() = _confettiAnimationIsPlaying

    /**
     * Starts true and is replaced by the store's eligibility answer when initialiseAndLoadPrices
     * runs.
     */
    private val _threeMonthsTrialEligible =  MutableStateFlow(true)
    val threeMonthsTrialEligible: StateFlow<Boolean> = _threeMonthsTrialEligible.asStateFlow()

    private val _annualTrialEligible =  MutableStateFlow(true)
    val annualTrialEligible: StateFlow<Boolean> = _annualTrialEligible.asStateFlow()

    /**
     * On by default; in subscribe it decides whether the saved purchase time is used for a
     * reminder or deleted.
     */
    private val _trialEndNotification = MutableStateFlow(true)
    val trialEndNotification: StateFlow<Boolean> = _trialEndNotification.asStateFlow()

    private val _displayNotificationOffDialog = MutableStateFlow(false)
    val displayNotificationOffDialog: StateFlow<Boolean> = _displayNotificationOffDialog.asStateFlow()

    /**
     * Lateinit, so reading it before assignment throws; subscribe reads it only after a purchase
     * when the reminder toggle is on.
     */
    lateinit var alarmPermissionRequester: AlarmPermissionRequester

    fun startAnimation() {
        _confettiAnimationIsPlaying.value = true
    }

    fun onAnimationComplete() {
        _confettiAnimationIsPlaying.value = false
    }

    /**
     * Starts three independent coroutines (prices, 3-month eligibility, annual eligibility) that
     * may finish in any order. Prices are written into the caller's SubscriptionOptionData objects
     * in place.
     */
    fun initialiseAndLoadPrices(premiumProducts: Map<String, SubscriptionOptionData>) {
        viewModelScope.launch {
            val productsDetails = revenueCatRepository.fetchProducts()
            // Each fetched product is cast to GoogleStoreProduct to compare its productId with the
            // map key; a sku with no match keeps its existing price.
            premiumProducts.forEach { (sku, subscriptionOption) ->
                productsDetails?.find {
                    (it as GoogleStoreProduct).productId == sku
                }?.let { skuDetails -> subscriptionOption.price = skuDetails.price.formatted }
            }
            // Runs even when fetchProducts returned null, in which case no price was updated.
            _initializationComplete.value = true
            _subscriptionOptions.value = premiumProducts.values.toList()
        }
        viewModelScope.launch {
            _threeMonthsTrialEligible.value = revenueCatRepository.checkEligibilityToFreeTrial(
                "premium_3months"
            )
        }
        viewModelScope.launch { _annualTrialEligible.value = revenueCatRepository.checkEligibilityToFreeTrial(
            "premium_annual"
        )
        }
    }

    fun skuSelected(skuId: String) {
        _selectedSku.value = skuId
    }

    fun trialEndNotificationToggled(showNotification: Boolean) {
        _trialEndNotification.value = showNotification
    }

    fun displayNotificationOffDialog(showDialog: Boolean) {
        _displayNotificationOffDialog.value = showDialog
    }

    /**
     * Purchases the currently selected sku, then handles the reminder, analytics and the user's
     * purchase record in that order.
     */
    fun subscribe(activity: Activity) {
        viewModelScope.launch {
            val sku = selectedSku.value ?: return@launch // continue only if the selectedSku is not null
            try {
                // A missing product or a null purchase result ends the coroutine quietly, with no
                // success flag and no error message.
                val product = revenueCatRepository.getProductFrom(sku) ?: return@launch
                val purchaseResult = revenueCatRepository.purchaseProduct(activity, product) ?: return@launch
                _billingSuccess.value = true
                // The trial-end reminder counts from this purchase.
                notificationHelper.saveLastSubscriptionPurchaseTime(applicationContext)
                // With the toggle off the saved time is deleted, so
                // shouldSetupTrialEndNotification later returns false.
                if (_trialEndNotification.value == true) {
                    setupTrialExpiredNotification(alarmPermissionRequester)
                } else {
                    notificationHelper.deleteLastSubscriptionPurchaseTime(applicationContext)
                }
                // Only the two known skus log a priced purchase event; any other sku logs just the
                // generic event below.
                if (sku == "premium_annual") {
                    Utils.logPurchaseEvent(activity, "Complete 12 months premium purchase", 24.99, sku)
                } else if (sku == "premium_3months") {
                    Utils.logPurchaseEvent(activity, "Complete 3 months premium purchase", 14.99, sku)
                }
                Utils.logEvent(activity, "Complete premium purchase")
                // The purchase token is passed as null when the result has no store transaction.
                currentUser.recordPurchase("subscription", "premium", purchaseResult.storeTransaction?.purchaseToken)
            } catch (e: PurchasesTransactionException) {
                // A purchase the user cancelled leaves billingError unchanged, so no snackbar is
                // shown for it.
                if (!e.userCancelled)
                _billingError.value =
                    SnackbarMessage(R.string.subscribe_error, SnackbarMessageType.ERROR)
            } catch (e: Exception) {
                _billingError.value = SnackbarMessage(R.string.subscribe_error, SnackbarMessageType.ERROR)
            }
        }
    }

    /**
     * True only while the toggle is on and a purchase time is still stored, meaning a reminder was
     * requested but not yet scheduled.
     */
    fun shouldSetupTrialEndNotification(): Boolean {
        return trialEndNotification.value &&
                notificationHelper.getLastSubscriptionPurchaseTime(applicationContext) > 0L
    }

    fun doNotScheduleTrialEndNotification() {
        notificationHelper.deleteLastSubscriptionPurchaseTime(applicationContext)
    }

    fun isPremiumUser(): Boolean = currentUser.hasPremium()

    /**
     * The loading flag is cleared inside the callback. The success and error values are never
     * reset here, so a second successful restore does not change restoreSuccess.
     */
    fun restoreTransactions() {
        _isLoadingRestore.value = true
        revenueCatRepository.restoreTransactions(object : RevenueCatOnRestoreCompleted {
            override fun onRestoreCompleted(success: Boolean) {
                _isLoadingRestore.value = false
                if (success) {
                    _restoreSuccess.value = true
                } else {
                    _restoreError.value =
                        SnackbarMessage(R.string.restore_failed_description, SnackbarMessageType.ERROR)
                }
            }
        })
    }

    fun setupTrialExpiredNotification(alarmPermissionRequester: AlarmPermissionRequester) {
        notificationHelper.createNotificationChannel()
        val dateOfLastSubscription = notificationHelper.getLastSubscriptionPurchaseTime(applicationContext)
        if (dateOfLastSubscription > 0L) {
            // Example: a purchase saved at time T gives a notification at T + 432,000,000 ms,
            // which is five days.
            val notificationTime = dateOfLastSubscription + TimeUnit.DAYS.toMillis(5)
            if (notificationHelper.scheduleNotification(
                    notificationTime,
                    alarmPermissionRequester
                )
            ) {
                // When scheduling fails the stored time is kept, so
                // shouldSetupTrialEndNotification stays true and scheduling can be tried again.
                notificationHelper.deleteLastSubscriptionPurchaseTime(applicationContext)
            }
        }
    }
}
