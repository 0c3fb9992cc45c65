/*
 * Holds one subscription choice's display fields; only price can change later.
 */
package com.evvatia.w.store.premium.viewmodel

data class SubscriptionOptionData(
    val id: String,
    var price: String? = "",
    val description: String = "",
    val discount: String?,
    val isPopular: Boolean,
)
