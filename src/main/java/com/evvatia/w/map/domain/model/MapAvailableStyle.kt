/*
 * Lists the three style maps and answers each MapAvailable question with an exhaustive when block,
 * so a new constant will not compile until every branch covers it. Standard and Winter need
 * neither network nor premium, while Satellite needs both. No style has attribution text or needs
 * the Italian map, and all report the world region.
 */
package com.evvatia.w.map.domain.model

import android.content.Context
import com.evvatia.w.R
import com.evvatia.w.utils.Utils

/**
 * Represents a map style
 */
enum class MapAvailableStyle: MapAvailable {
    Standard, Winter, Satellite;

    override fun getName(context: Context): String {
        return when (this) {
            Standard -> context.getString(R.string.standard_map_name)
            Winter -> context.getString(R.string.winter_map_name)
            Satellite -> context.getString(R.string.satellite_map_name)
        }
    }

    override fun requiresOnline(): Boolean {
        return when(this) {
            Standard, Winter -> false
            Satellite -> true
        }
    }

    override fun getAttributionText(context: Context): String? {
        return null
    }

    /**
     * Delegates to the enum's identity-based hashCode, which stays fixed within one process but
     * can differ after a restart, so a stored value may not match later.
     */
    override fun getHashCode() = hashCode()

    override fun getLocation(context: Context): String {
        return context.getString(R.string.world_region)
    }

    override fun getUrlPath(): String {
        return when(this) {
            Standard -> "mapbox://styles/mapbox/outdoors-v11"
            Winter -> "mapbox://styles/evvatia/clohdhdsq001v01qmc0saazag"
            Satellite -> "mapbox://styles/mapbox/satellite-v9"
        }
    }

    override fun requiresPremium(): Boolean {
        return when(this) {
            Standard, Winter -> false
            Satellite -> true
        }
    }

    override fun requiresItalianMap(): Boolean {
        return false
    }

    /**
     * The event names are fixed strings, and tap events differ from usage events only by their
     * prefix; editing a string changes the event name that gets recorded.
     */
    override fun sendTapAnalytics(context: Context) {
        when(this) {
            Standard -> Utils.logEvent(context, "Tap on standard map")
            Winter -> Utils.logEvent(context, "Tap on winter map")
            Satellite -> Utils.logEvent(context, "Tap on satellite map")
        }
    }

    override fun sendUsageAnalytics(context: Context) {
        when(this) {
            Standard -> Utils.logEvent(context, "Use standard map")
            Winter -> Utils.logEvent(context, "Use winter map")
            Satellite -> Utils.logEvent(context, "Use satellite map")
        }
    }
}
