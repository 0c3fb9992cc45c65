// Stand-in for RevenueCat's coroutine and lambda helpers (com.revenuecat.purchases): the await*
// suspend extensions, purchaseWith and restorePurchasesWith. Own code written from the app's calls.
package com.revenuecat.purchases

import com.revenuecat.purchases.interfaces.GetStoreProductsCallback
import com.revenuecat.purchases.interfaces.LogInCallback
import com.revenuecat.purchases.interfaces.PurchaseCallback
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback
import com.revenuecat.purchases.interfaces.SyncPurchasesCallback
import com.revenuecat.purchases.models.StoreProduct
import com.revenuecat.purchases.models.StoreTransaction
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

private fun Continuation<CustomerInfo>.customerInfoCallback() = object : ReceiveCustomerInfoCallback {
    override fun onReceived(customerInfo: CustomerInfo) = resume(customerInfo)
    override fun onError(error: PurchasesError) = resumeWithException(PurchasesException(error))
}

suspend fun Purchases.awaitCustomerInfo(fetchPolicy: CacheFetchPolicy = CacheFetchPolicy.CACHED_OR_FETCHED): CustomerInfo =
    suspendCoroutine { getCustomerInfo(fetchPolicy, it.customerInfoCallback()) }

suspend fun Purchases.awaitGetProducts(productIds: List<String>): List<StoreProduct> = suspendCoroutine { c ->
    getProducts(productIds, object : GetStoreProductsCallback {
        override fun onReceived(storeProducts: List<StoreProduct>) = c.resume(storeProducts)
        override fun onError(error: PurchasesError) = c.resumeWithException(PurchasesException(error))
    })
}

suspend fun Purchases.awaitLogIn(appUserID: String): LogInResult = suspendCoroutine { c ->
    logIn(appUserID, object : LogInCallback {
        override fun onReceived(customerInfo: CustomerInfo, created: Boolean) = c.resume(LogInResult(customerInfo, created))
        override fun onError(error: PurchasesError) = c.resumeWithException(PurchasesException(error))
    })
}

/** Throws PurchasesTransactionException when the purchase does not go through. */
suspend fun Purchases.awaitPurchase(purchaseParams: PurchaseParams): PurchaseResult = suspendCoroutine { c ->
    purchase(purchaseParams, object : PurchaseCallback {
        override fun onCompleted(storeTransaction: StoreTransaction, customerInfo: CustomerInfo) =
            c.resume(PurchaseResult(storeTransaction, customerInfo))
        override fun onError(error: PurchasesError, userCancelled: Boolean) =
            c.resumeWithException(PurchasesTransactionException(error, userCancelled))
    })
}

suspend fun Purchases.awaitSyncPurchases(): CustomerInfo = suspendCoroutine { c ->
    syncPurchases(object : SyncPurchasesCallback {
        override fun onSuccess(customerInfo: CustomerInfo) = c.resume(customerInfo)
        override fun onError(error: PurchasesError) = c.resumeWithException(PurchasesException(error))
    })
}

fun Purchases.purchaseWith(
    purchaseParams: PurchaseParams,
    onError: (error: PurchasesError, userCancelled: Boolean) -> Unit,
    onSuccess: (purchase: StoreTransaction?, customerInfo: CustomerInfo) -> Unit,
) = purchase(purchaseParams, object : PurchaseCallback {
    override fun onCompleted(storeTransaction: StoreTransaction, customerInfo: CustomerInfo) = onSuccess.invoke(storeTransaction, customerInfo)
    override fun onError(error: PurchasesError, userCancelled: Boolean) = onError.invoke(error, userCancelled)
})

fun Purchases.restorePurchasesWith(onError: (error: PurchasesError) -> Unit, onSuccess: (customerInfo: CustomerInfo) -> Unit) =
    restorePurchases(object : ReceiveCustomerInfoCallback {
        override fun onReceived(customerInfo: CustomerInfo) = onSuccess.invoke(customerInfo)
        override fun onError(error: PurchasesError) = onError.invoke(error)
    })
