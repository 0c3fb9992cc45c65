// Stand-in for RevenueCat's store models (com.revenuecat.purchases.models): StoreProduct,
// GoogleStoreProduct, Price and StoreTransaction. Own code written from the app's calls.
package com.revenuecat.purchases.models

interface StoreProduct {
    val id: String
    val title: String
    val price: Price
}

/** A Play product; without the store its price is unknown. */
class GoogleStoreProduct(val productId: String, override val title: String, override val price: Price) : StoreProduct {
    override val id: String get() = productId
}

/** formatted is null when the price is unknown. */
data class Price(val formatted: String?, val amountMicros: Long, val currencyCode: String?)

data class StoreTransaction(val productIds: List<String>, val purchaseToken: String, val purchaseTime: Long)
