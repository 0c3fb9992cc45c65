package com.evvatia.w.map.domain.model

import android.content.Context

/**
 * A map that can be displayed, either a style or a tile source
 */
interface MapAvailable {
    
    fun getAttributionText(context: Context): String?
    
    fun getName(context: Context): String
    fun getLocation(context: Context): String
    fun getUrlPath(): String
    /**
     * Defaults to true, so a map that works offline must override this.
     */
    fun requiresOnline(): Boolean = true
    fun requiresPremium(): Boolean
    fun requiresItalianMap(): Boolean
    fun getHashCode(): Int
    
    fun sendTapAnalytics(context: Context)
    fun sendUsageAnalytics(context: Context)
}
