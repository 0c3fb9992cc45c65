/*
 * Drives the Italian maps subscription purchase. fetchProduct must deliver the product to
 * productLiveData before purchaseItalianMap can do anything, because the purchase reads the
 * product back from that LiveData. A completed purchase is recorded on the current user, logged as
 * an event, and signalled through subscribeEvent.
 */
package com.evvatia.w.store.italianmaps.ui.italianmapsstore

import android.app.Activity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.revenuecat.purchases.models.GoogleStoreProduct
import com.revenuecat.purchases.models.StoreProduct
import com.evvatia.w.common.data.DataResult
import com.evvatia.w.common.presentation.SingleLiveEvent
import com.evvatia.w.common.errorLog
import com.evvatia.w.common.remoteLogNonFatalError
import com.evvatia.w.repository.user.CurrentUser
import com.evvatia.w.revenuecat.RevenueCatException
import com.evvatia.w.revenuecat.RevenueCatOnRestoreCompleted
import com.evvatia.w.revenuecat.RevenueCatRepository
import com.evvatia.w.utils.Utils

import dagger.hilt.android.lifecycle.HiltViewModel

import kotlinx.coroutines.launch

import javax.inject.Inject

@HiltViewModel
class ItalianMapStoreViewModel @Inject constructor(
    private val revenueCatRepository : RevenueCatRepository,
    private val currentUser:CurrentUser
): ViewModel() {

    /**
     * SingleLiveEvent, so each product and each purchase result is delivered to observers as a
     * one-off event.
     */
    val productLiveData = SingleLiveEvent<StoreProduct>()
    val subscribeEvent = SingleLiveEvent<DataResult<Void?>>()

    fun fetchProduct(){
        viewModelScope.launch {
            revenueCatRepository.fetchUserInfo()
            val productsLocal = revenueCatRepository.products
            // Posts null when no product list is available or none has the annual Italian maps
            // product id.
            productLiveData.postValue(productsLocal?.find { (it as GoogleStoreProduct).productId == "italian_maps_annual" })
        }
    }

    fun purchaseItalianMap(activity : Activity){
        viewModelScope.launch {
            // Returns silently if no product has arrived yet, for example when purchase is tapped
            // before fetchProduct completes.
            val item = productLiveData.value ?: return@launch
            try {
                // A cancelled purchase (null) records and reports nothing.
                val purchaseProduct = revenueCatRepository.purchaseProduct(activity, item) ?: return@launch
                currentUser.recordPurchase(
                    "subscription",
                    "italy",
                    purchaseProduct.storeTransaction?.purchaseToken
                )
                Utils.logPurchaseEvent(activity, "Complete italian maps purchase", 24.99, item.id)
                subscribeEvent.postValue(DataResult.Success(null))
            } catch (e : Exception){
                errorLog("🚨 Error while purchasing product: ${e.message}")
                remoteLogNonFatalError(RevenueCatException(e.message))
            }
        }
    }

    fun restoreTransactions(listener : RevenueCatOnRestoreCompleted){
        // Passes straight through to the repository; the result reaches the caller only through
        // the listener.
        revenueCatRepository.restoreTransactions(listener)
    }
}
