// Stand-in for the RevenueCat SDK (com.revenuecat.purchases): Purchases and its configuration,
// customer info, purchase parameters and results, errors. Without the billing service it answers
// unpaid: no active entitlement, products without a price, every purchase cancelled, restore and
// sync find nothing. logIn/logOut switch a local app-user id. As the SDK does, it answers later, on
// the main thread. Own code written from the app's calls.
package com.revenuecat.purchases

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.revenuecat.purchases.interfaces.GetStoreProductsCallback
import com.revenuecat.purchases.interfaces.LogInCallback
import com.revenuecat.purchases.interfaces.PurchaseCallback
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback
import com.revenuecat.purchases.interfaces.SyncPurchasesCallback
import com.revenuecat.purchases.models.GoogleStoreProduct
import com.revenuecat.purchases.models.Price
import com.revenuecat.purchases.models.StoreProduct
import com.revenuecat.purchases.models.StoreTransaction
import java.util.UUID
import java.util.concurrent.CopyOnWriteArraySet

class Purchases private constructor(val configuration: PurchasesConfiguration) {

    /**
     * A new anonymous id is made on every configure that gives no app-user id, whereas the SDK
     * reuses the app-user id it cached on an earlier launch.
     */
    var appUserID: String = configuration.appUserID ?: newAnonymousId()
        private set

    val isAnonymous: Boolean
        get() = appUserID.startsWith(ANONYMOUS_PREFIX)

    /** Entitlements and products the user holds. Nothing in the app grants any: only tests fill these. */
    internal val activeEntitlementIds: MutableSet<String> = CopyOnWriteArraySet()
    internal val purchasedProductIds: MutableSet<String> = CopyOnWriteArraySet()

    private val knownUserIds = mutableSetOf(appUserID)
    private val attributes = mutableMapOf<String, String?>()

    @Synchronized
    private fun customerInfo() = CustomerInfo(
        EntitlementInfos(activeEntitlementIds.associateWith { EntitlementInfo(it, isActive = true) }),
        purchasedProductIds.toSet(),
        appUserID,
    )

    fun getCustomerInfo(fetchPolicy: CacheFetchPolicy, callback: ReceiveCustomerInfoCallback) =
        customerInfo().let { info -> post { callback.onReceived(info) } }

    /**
     * Every distinct requested id comes back as a product with a zero price, so no id is ever
     * missing, whereas the SDK returns only the products the store knows.
     */
    fun getProducts(productIds: List<String>, callback: GetStoreProductsCallback) =
        post { callback.onReceived(productIds.distinct().map { GoogleStoreProduct(it, it, Price(null, 0, null)) }) }

    /** No store to buy from: the purchase ends as cancelled by the user. */
    fun purchase(purchaseParams: PurchaseParams, callback: PurchaseCallback) =
        post { callback.onError(PurchasesError(PurchasesErrorCode.PurchaseCancelledError), true) }

    fun restorePurchases(callback: ReceiveCustomerInfoCallback) = customerInfo().let { info -> post { callback.onReceived(info) } }

    @JvmOverloads
    fun syncPurchases(listener: SyncPurchasesCallback? = null) {
        val info = customerInfo()
        post { listener?.onSuccess(info) }
    }

    @Synchronized
    @JvmOverloads
    fun logIn(newAppUserID: String, callback: LogInCallback? = null) {
        if (newAppUserID.isBlank()) {
            post { callback?.onError(PurchasesError(PurchasesErrorCode.InvalidAppUserIdError)) }
            return
        }
        appUserID = newAppUserID
        val info = customerInfo()
        // Here created is true only the first time this Purchases object sees the id, and the
        // configured id counts as seen; in the SDK the backend decides whether the user is new.
        val created = knownUserIds.add(newAppUserID)
        post { callback?.onReceived(info, created) }
    }

    /** Back to a new anonymous user, who holds nothing. */
    @Synchronized
    @JvmOverloads
    fun logOut(callback: ReceiveCustomerInfoCallback? = null) {
        if (isAnonymous) {
            post { callback?.onError(PurchasesError(PurchasesErrorCode.LogOutWithAnonymousUserError)) }
            return
        }
        appUserID = newAnonymousId()
        activeEntitlementIds.clear()
        purchasedProductIds.clear()
        attributes.clear()
        val info = customerInfo()
        post { callback?.onReceived(info) }
    }

    @Synchronized
    fun setEmail(email: String?) {
        // These attributes are only kept in memory, are never read back and are cleared on logOut,
        // whereas the SDK sends them to its backend.
        attributes["\$email"] = email
    }

    @Synchronized
    fun setDisplayName(displayName: String?) {
        attributes["\$displayName"] = displayName
    }

    @Synchronized
    fun setOnesignalUserID(onesignalUserID: String?) {
        attributes["\$onesignalUserId"] = onesignalUserID
    }

    @Synchronized
    fun setAppsflyerID(appsflyerID: String?) {
        attributes["\$appsflyerId"] = appsflyerID
    }

    companion object {
        private val mainThread by lazy { Handler(Looper.getMainLooper()) }
        private fun post(callback: () -> Unit) { mainThread.post(callback) }

        private const val ANONYMOUS_PREFIX = "\$RCAnonymousID:"
        private fun newAnonymousId() = ANONYMOUS_PREFIX + UUID.randomUUID().toString().replace("-", "")

        @Volatile
        private var instance: Purchases? = null

        @JvmStatic
        val isConfigured: Boolean
            get() = instance != null

        @JvmStatic
        val sharedInstance: Purchases
            get() = instance ?: throw UninitializedPropertyAccessException("Purchases.configure has not been called")

        @JvmStatic
        fun configure(configuration: PurchasesConfiguration): Purchases = Purchases(configuration).also { instance = it }
    }
}

class PurchasesConfiguration private constructor(val context: Context, val apiKey: String, val appUserID: String?) {
    class Builder(private val context: Context, private val apiKey: String) {
        private var appUserID: String? = null
        fun appUserID(appUserID: String?) = apply { this.appUserID = appUserID }
        fun build() = PurchasesConfiguration(context, apiKey, appUserID)
    }
}

/** Where customer info comes from; the stand-in has only its local state, whatever the policy. */
enum class CacheFetchPolicy { CACHE_ONLY, FETCH_CURRENT, CACHED_OR_FETCHED }

class EntitlementInfo(val identifier: String, val isActive: Boolean)

class EntitlementInfos(val all: Map<String, EntitlementInfo>) {
    val active: Map<String, EntitlementInfo>
        get() = all.filterValues { it.isActive }

    operator fun get(identifier: String) = all[identifier]
}

class CustomerInfo(
    val entitlements: EntitlementInfos,
    val allPurchasedProductIds: Set<String>,
    val originalAppUserId: String,
) {
    override fun toString() = "CustomerInfo(originalAppUserId=$originalAppUserId, active=${entitlements.active.keys}, " +
        "purchased=$allPurchasedProductIds)"
}

class PurchaseParams private constructor(val activity: Activity, val storeProduct: StoreProduct) {
    class Builder(private val activity: Activity, private val storeProduct: StoreProduct) {
        fun build() = PurchaseParams(activity, storeProduct)
    }
}

class PurchaseResult(val storeTransaction: StoreTransaction, val customerInfo: CustomerInfo)

class LogInResult(val customerInfo: CustomerInfo, val created: Boolean)

enum class PurchasesErrorCode(val description: String) {
    PurchaseCancelledError("Purchase was cancelled."),
    InvalidAppUserIdError("The app user id is not valid."),
    LogOutWithAnonymousUserError("Called logOut but the current user is anonymous."),
}

class PurchasesError(val code: PurchasesErrorCode, val underlyingErrorMessage: String? = null) {
    val message: String
        get() = code.description

    override fun toString() = "PurchasesError(code=$code, message=$message, underlyingErrorMessage=$underlyingErrorMessage)"
}

open class PurchasesException(val error: PurchasesError) : Exception(error.message) {
    val code: PurchasesErrorCode
        get() = error.code
}

class PurchasesTransactionException(error: PurchasesError, val userCancelled: Boolean) : PurchasesException(error)
