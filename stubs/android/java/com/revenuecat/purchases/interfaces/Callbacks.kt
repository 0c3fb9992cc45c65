// Stand-in for RevenueCat's callback interfaces (com.revenuecat.purchases.interfaces).
// Own code written from the app's calls.
package com.revenuecat.purchases.interfaces

import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.models.StoreProduct
import com.revenuecat.purchases.models.StoreTransaction

interface ReceiveCustomerInfoCallback {
    fun onReceived(customerInfo: CustomerInfo)
    fun onError(error: PurchasesError)
}

interface GetStoreProductsCallback {
    fun onReceived(storeProducts: List<StoreProduct>)
    fun onError(error: PurchasesError)
}

interface PurchaseCallback {
    fun onCompleted(storeTransaction: StoreTransaction, customerInfo: CustomerInfo)
    fun onError(error: PurchasesError, userCancelled: Boolean)
}

interface LogInCallback {
    fun onReceived(customerInfo: CustomerInfo, created: Boolean)
    fun onError(error: PurchasesError)
}

interface SyncPurchasesCallback {
    fun onSuccess(customerInfo: CustomerInfo)
    fun onError(error: PurchasesError)
}
