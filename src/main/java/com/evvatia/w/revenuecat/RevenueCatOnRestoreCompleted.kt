/*
 * Callback interface that reports, as a boolean, whether a restore finished successfully.
 */
package com.evvatia.w.revenuecat

interface RevenueCatOnRestoreCompleted {

    fun onRestoreCompleted(success: Boolean)
}
