/*
 * Callbacks a key-info view raises for gear purchase, rating, map and report taps.
 */
package com.evvatia.w.route.ui

interface KeyInfoInteractionListener {
    fun onGearRowPurchaseTapped()
    fun onRatingTapped(cotation: String)
    fun onMapTapped()
    fun onKeyInfoReportTapped()
}
