/*
 * Pairs each user-level analytics attribute with the string key it is reported under.
 */
package com.evvatia.w.utils.analytics

enum class AnalyticsUserProperty(val key: String) {
    isRegistered("is_registered"),
    isPremium("premium_sub_active"),
    favoriteActivity("favorite_activity"),
    italianSubActive("italian_sub_active"),
}
