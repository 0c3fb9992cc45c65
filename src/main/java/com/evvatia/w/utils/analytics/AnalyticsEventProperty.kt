/*
 * Maps each event property to the string key it is sent under; AnalyticsLogger reads key when
 * building payloads.
 */
package com.evvatia.w.utils.analytics

enum class AnalyticsEventProperty(val key: String) {
    itemName("wh_name"),
    id("wh_id"),
    activity("activity"),
    adName("ad_name"),
    adId("ad_id"),
    firebaseSource("source"),
    firebaseMedium("medium"),
    firebaseCampaign("campaign"),
    firebaseItemId("item_id"),
    firebaseItemName("item_name")
}
