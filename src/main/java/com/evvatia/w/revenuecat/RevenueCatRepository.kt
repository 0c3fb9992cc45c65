/*
 * Wraps the RevenueCat Purchases SDK in an app-wide singleton that configures it, keeps the
 * customer info and product list in mutable fields, and exposes login, purchase, restore and
 * migration flows. Most entry points call configure() first if the SDK is not configured, then
 * work through Purchases.sharedInstance. Suspend methods await SDK results directly. The
 * non-suspending entitlement checks launch a refresh on an IO scope and answer from the last
 * cached info, so an early call can return false before any fetch completes. Successful logins,
 * purchases, restores and syncs all overwrite info, which those checks read.
 */
package com.evvatia.w.revenuecat

import android.app.Activity
import android.content.Context

import com.appsflyer.AppsFlyerLib
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.revenuecat.purchases.CacheFetchPolicy
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.PurchaseResult
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import com.revenuecat.purchases.PurchasesTransactionException
import com.revenuecat.purchases.awaitCustomerInfo
import com.revenuecat.purchases.awaitGetProducts
import com.revenuecat.purchases.awaitLogIn
import com.revenuecat.purchases.awaitPurchase
import com.revenuecat.purchases.awaitSyncPurchases
import com.revenuecat.purchases.models.GoogleStoreProduct
import com.revenuecat.purchases.models.StoreProduct
import com.revenuecat.purchases.models.StoreTransaction
import com.revenuecat.purchases.purchaseWith
import com.revenuecat.purchases.restorePurchasesWith
import com.evvatia.w.R
import com.evvatia.w.common.data.DataResult
import com.evvatia.w.common.debugLog
import com.evvatia.w.common.errorLog
import com.evvatia.w.common.remoteLogNonFatalError
import com.evvatia.w.common.warningLog
import com.evvatia.w.store.premium.viewmodel.SubscriptionOptionData
import com.evvatia.w.utils.enums

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import timber.log.Timber

@Singleton
class RevenueCatRepository @Inject constructor(@ApplicationContext private val applicationContext: Context) {

    /**
     * SupervisorJob keeps one failed launched coroutine from cancelling the scope or its other
     * children.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.IO + job)

    /**
     * Recomputed on every read from the subscription SKUs followed by the in-app SKUs;
     * fetchProducts requests exactly these ids.
     */
    val allSkuIds: List<String>
        get() = (enums.subscriptionsSKUs + enums.inappSKUs).toList()

    /**
     * Stays null until a fetch, login, purchase, restore or sync succeeds; it is written from IO
     * coroutines and SDK callbacks alike.
     */
    var info: CustomerInfo? = null

    /**
     * Stays null until fetchProducts succeeds; getProductFrom searches only this cached list.
     */
    var products: List<StoreProduct>? = null


    /**
     * Registers the SDK with the application context, then starts a product fetch without waiting
     * for it, so products may still be null when this returns.
     */
    fun configure() {
        Purchases.configure(
            PurchasesConfiguration.Builder(applicationContext, "REVENUECAT_API_KEY")
                .build()
        )

        scope.launch {
            fetchProducts()

        }
    }


    suspend fun fetchUserInfo(): CustomerInfo? {
        if (!Purchases.isConfigured)  {
            warningLog("⚠️ Calling info while Purchase is not connected")
            configure()
        }
        // CACHED_OR_FETCHED lets the SDK answer from its cache when it can. On any exception the
        // method returns null and the previous info is left as it was, because the assignment
        // happens only on success.
        return try {
            info = Purchases.sharedInstance.awaitCustomerInfo(
                fetchPolicy = CacheFetchPolicy.CACHED_OR_FETCHED
            )
            debugLog("✅ Fetched info: $info")
            info


        } catch (ex: Exception) {
            remoteLogNonFatalError(RevenueCatException("🚨 Error while fetching user info: ${ex.message}"))
            null
        }
    }

    // Refreshes the customer info in the background and answers from the currently cached one.
    fun isPremium(): Boolean {
        if (!Purchases.isConfigured) {
            warningLog ("⚠️ Calling isPremium while Purchase is not connected")
            configure()
        }

        // The launch is not awaited, so the value returned below reflects info as it stood before
        // this refresh.
        scope.launch {
            fetchUserInfo()
        }
        // If info is null or the active entitlements lack "evvatia_premium", the chain yields null
        // and the method returns false.
        return info?.entitlements?.active?.get(PremiumEntitlement)?.isActive ?: false

    }

    /**
     * Same refresh-then-read pattern as isPremium, checked against the Italian map entitlement.
     */
    fun hasItalianMapAccess(): Boolean {
        if (!Purchases.isConfigured) {
            warningLog ("⚠️ Calling hasItalianMapAccess while Purchase is not connected")
            configure()
        }

        scope.launch {
            fetchUserInfo()
        }


        return info?.entitlements?.active?.get(ItalianEntitlement)?.isActive ?: false
    }



    suspend fun fetchProducts(): List<StoreProduct>? {
        if (!Purchases.isConfigured) {
            warningLog ("⚠️ Calling fetchProducts while Purchase is not connected")
            configure()
        }
        return try {
            // apply logs each product and returns the list unchanged, and also stores it; a
            // failure leaves the earlier products in place and returns null.
            Purchases.sharedInstance.awaitGetProducts(allSkuIds).apply {
                forEach {
                    debugLog("✅ Product: ${it.title} - ${it.price.formatted}")
                }
            }
                .also {
                    products = it
                }

        } catch (ex: Exception) {
            remoteLogNonFatalError(RevenueCatException("🚨 Error while fetching products: ${ex.message}"))
            null
        }
    }

    /**
     * Does not check configuration first. The attributes are set after awaitLogIn, so they attach
     * to the logged-in user, and id is sent as the OneSignal user ID. Errors are logged and
     * recorded in Crashlytics rather than rethrown, which leaves info unchanged.
     */
    suspend fun logIn(id: String?, uuid : String, email : String?, displayName: String?) {

       try {
           val result = Purchases.sharedInstance.awaitLogIn(uuid)
           Purchases.sharedInstance.setEmail(email)
           Purchases.sharedInstance.setDisplayName(displayName)
           Purchases.sharedInstance.setOnesignalUserID(id)
           Purchases.sharedInstance.setAppsflyerID(AppsFlyerLib.getInstance().getAppsFlyerUID(applicationContext))

           this.info = result.customerInfo
           debugLog("✅ Logged in with uuid ${result.customerInfo}")

       } catch (e : Exception){
           errorLog("🚨 Error while logging in: ${e.message}")
           FirebaseCrashlytics.getInstance().recordException(e)
       }

    }


    /**
     * Non-suspending entry point for callers that cannot launch coroutines. A null uuid is
     * reported and dropped inside the coroutine, so logIn always receives a non-null id.
     */
    fun javaCompatibleLogin(
        id: String,
        uuid: String?,
        email: String?,
        displayName: String?,
    ) {
        scope.launch {
            if (uuid == null) {
                errorLog("🚨 Trying to login with null uuid")
                remoteLogNonFatalError(RevenueCatException("Trying to login with null uuid in javaCompatibleLogin"))
                return@launch
            }
            logIn(id, uuid, email, displayName)

        }
    }

    /**
     * The listener is called exactly once: false for an anonymous user, otherwise true or false
     * from the SDK's success or error callback.
     */
    fun restoreTransactions(listener : RevenueCatOnRestoreCompleted) {

        if (!Purchases.isConfigured) {
            warningLog ("⚠️ Calling restore purchase while not configured")
            configure()
        }


        // Anonymous users get no restore; the listener hears it failed.
        if (Purchases.sharedInstance.isAnonymous) {
            warningLog("⚠️ Calling restore while anonymous")
            listener.onRestoreCompleted(false)
            return
        }


        Purchases.sharedInstance.restorePurchasesWith(
            onSuccess = {
                debugLog("✅ Restored purchases")
                info = it
                listener.onRestoreCompleted(true)
            },
            onError = {error ->
                errorLog("🚨 Error while restoring purchases: ${error.message}")
                remoteLogNonFatalError(RevenueCatException(error.message))
                listener.onRestoreCompleted(false)
            }
        )
    }

    /**
     * Returns null when products is null or nothing matches; the warning does not stop the lookup.
     * Every cached product must be a GoogleStoreProduct, or the cast throws.
     */
    fun getProductFrom(sku: String): StoreProduct? {
        if (products.isNullOrEmpty()) {
            System.out.println("⚠️ Calling getProductFrom while products are not fetched")
        }
        return products?.firstOrNull { (it as GoogleStoreProduct).productId == sku }
    }


    /**
     * Returns null for an anonymous user or a user-cancelled purchase. Any other
     * PurchasesTransactionException is rethrown, and other exceptions propagate untouched.
     */
    suspend fun purchaseProduct(
        activity: Activity,
        product: StoreProduct,
    ): PurchaseResult? {
        if (!Purchases.isConfigured) {
            warningLog ("⚠️ Calling purchaseProduct while Purchase is not connected")
            configure()
        }
        if (Purchases.sharedInstance.isAnonymous) {
            warningLog("⚠️ Calling purchaseProduct while Purchase is anonymous")
            return null
        }

        val purchaseParams = PurchaseParams.Builder(activity, product).build()

        return try {
            val result = Purchases.sharedInstance.awaitPurchase(
                purchaseParams
            )

            info = result.customerInfo
            debugLog("✅ Purchased product: ${result.storeTransaction.productIds}")

            result


        } catch (e: PurchasesTransactionException) {
            // A cancellation is treated as a normal outcome rather than an error.
            if (e.userCancelled) {
                 null
            } else {
                throw e
            }
        }


    }

    /**
     * Callback variant of purchaseProduct. For an anonymous user it returns without invoking the
     * callback, so the caller receives no result in that case.
     */
    fun purchaseProduct(
        activity: Activity,
        product: StoreProduct,
        callback: (DataResult<StoreTransaction?>) -> Unit
    ) {
        if (!Purchases.isConfigured) {
            warningLog ("⚠️ Calling purchaseProduct while Purchase is not connected")
            configure()
        }
        if (Purchases.sharedInstance.isAnonymous) {
            warningLog("⚠️ Calling purchaseProduct while Purchase is anonymous")
            return
        }

        val purchaseParams = PurchaseParams.Builder(activity, product).build()

        Purchases.sharedInstance.purchaseWith(
            purchaseParams,
            onError = { error, _ ->
                Timber.e("🚨 Error while purchasing product: ${error.message}")
                remoteLogNonFatalError(RevenueCatException("🚨 Error while purchasing product: ${error.message}"))
                callback(DataResult.Error())

            },
            onSuccess = { transaction, purchaseInfo ->
                Timber.d("✅ Purchased product: ${transaction?.purchaseToken}")
                info = purchaseInfo
                callback(DataResult.Success(transaction))
            }
        )
    }

    /**
     * Runs its sync at most once per stored flag. Unlike the other entry points it does not
     * configure the SDK but simply returns.
     */
    fun performMigration() {
        if (RevenueCatMigrationSharedPref.isMigrationDone(applicationContext)) {
            debugLog ("ℹ️ RevenueCat migration already done")
            return
        }
        if (!Purchases.isConfigured) {
            warningLog ("⚠️ Calling performMigration while Purchase is not connected")
            return
        }

        if (Purchases.sharedInstance.isAnonymous) {
            warningLog("⚠️ Calling performMigration while user is still anonymous")
            return
        }


        // The decision rests on the cached info. Only non-null info with an empty
        // purchased-product set triggers a sync. When info is null, the comparison null == true is
        // false, so the else branch marks the migration done without syncing.
        if (info?.allPurchasedProductIds?.isEmpty() == true) {
            Timber.i( " ℹ️ Will perform migration")
            scope.launch {
               try {
                   // This local info shadows the field, which is why the assignment below
                   // qualifies it with this@RevenueCatRepository.
                   val info = Purchases.sharedInstance.awaitSyncPurchases()
                   Timber.i( "✅ RevenueCat migration done, purchases synced to user info uuid ${info.originalAppUserId}")
                   // The flag is set only after a successful sync, so a failed sync is attempted
                   // again on the next call.
                   RevenueCatMigrationSharedPref.setMigrationDone(applicationContext)
                   this@RevenueCatRepository.info = info
               }
                catch (e: Exception) {
                   errorLog("🚨 Error while syncing purchases: ${e.message}")
                   remoteLogNonFatalError("🚨 Error while syncing purchases: ${e.message}")
                }

            }
        } else {
            RevenueCatMigrationSharedPref.setMigrationDone(applicationContext)
            debugLog("ℹ️ Some transaction already exists for that user on RC. Skip safely migration")
        }
    }

    /**
     * Uses the SDK's default fetch policy and does not check configuration. It returns true when
     * the SKU is absent from every purchased product id, and any SDK exception propagates to the
     * caller.
     */
    suspend fun checkEligibilityToFreeTrial(sku : String) : Boolean {
        val info = Purchases.sharedInstance.awaitCustomerInfo()
        return !info.allPurchasedProductIds.contains(sku)
    }

    companion object {
        /**
         * Maps each plan SKU to its display data using localized strings. Only the annual plan
         * carries a discount label and the true flag.
         */
        fun getProductsList(context: Context): Map<String, SubscriptionOptionData> {
            val perYearPlan = context.getString(R.string.per_year)
            val discountPlan = context.getString(R.string.year_plan_discount)

            return mapOf<String, SubscriptionOptionData>(
                "premium_annual" to SubscriptionOptionData("premium_annual", "", perYearPlan, discountPlan, true),
                "premium_3months" to SubscriptionOptionData("premium_3months", "", context.getString(R.string.plan_3months), null, false),
            )
        }

        /**
         * Identifiers looked up in the active entitlements by isPremium and hasItalianMapAccess.
         */
        const val PremiumEntitlement = "evvatia_premium"
        const val ItalianEntitlement = "evvatia_italian_map"
    }

}
