/*
 * Lists the regional tile-source maps and gives each one a display name, a region label, a tile
 * URL, access flags, attribution and analytics events through when blocks. Seven constants build
 * their URL by passing a layer key to enums.getLayerUrl. Italy instead asks FeatureFlagManager for
 * its URL. Italy is the only source flagged as needing the Italian map and the only one not
 * needing premium. requiresOnline keeps the interface default of true for every constant.
 */
package com.evvatia.w.map.domain.model

import android.content.Context
import com.evvatia.w.R
import com.evvatia.w.firebase.FeatureFlagManager
import com.evvatia.w.utils.Utils
import com.evvatia.w.utils.enums

/**
 * Represents a map TileSource (france, canada, etc)
 */
enum class MapAvailableTileSource: MapAvailable {
    IGNFrance, USGS, Canada, IGNSpain, Germany, Norway, SwissTopo,
    Italy;

    override fun getName(context: Context): String {
        return when (this) {
            IGNFrance -> context.getString(R.string.ign_map_name)
            SwissTopo -> context.getString(R.string.swiss_map_name)
            USGS -> context.getString(R.string.usgs_map_name)
            Canada -> context.getString(R.string.canada_map_name)
            IGNSpain -> context.getString(R.string.spain_map_name)
            Germany -> context.getString(R.string.germany_map_name)
            Norway -> context.getString(R.string.norway_map_name)
            Italy -> context.getString(R.string.italian_alps_map_name)
        }
    }

    override fun getLocation(context: Context): String {
        return when (this) {
            IGNFrance -> context.getString(R.string.france_region)
            SwissTopo -> context.getString(R.string.swiss_region)
            USGS -> context.getString(R.string.usa_region)
            Canada -> context.getString(R.string.canada_region)
            IGNSpain -> context.getString(R.string.spain_region)
            Germany -> context.getString(R.string.germany_region)
            Norway -> context.getString(R.string.norway_region)
            Italy -> context.getString(R.string.italian_alps_region)
        }
    }

    override fun getUrlPath(): String {
        return when (this) {
            IGNFrance -> enums.getLayerUrl("IGN_Scan25")
            SwissTopo -> enums.getLayerUrl("SwissTopo")
            USGS -> enums.getLayerUrl("USGSTopo")
            Canada -> enums.getLayerUrl("CanadaTopo")
            IGNSpain -> enums.getLayerUrl("Spain")
            Germany -> enums.getLayerUrl("Germany")
            Norway -> enums.getLayerUrl("Norway")
            // The URL is looked up on each call and not stored in the enum, so the result is
            // whatever FeatureFlagManager returns at that moment.
            Italy -> FeatureFlagManager.getItalianMapUrl()
        }
    }

    override fun requiresPremium(): Boolean {
        return when (this) {
            // Every constant except Italy requires premium; this when is exhaustive, so a new
            // constant must be placed in one of the two branches before the code compiles.
            IGNFrance, USGS, Canada, IGNSpain, Germany, Norway, SwissTopo -> true
            Italy -> false
        }
    }

    override fun requiresItalianMap(): Boolean {
        // Because this uses else, a new constant silently gets false here, with no compile error
        // to flag it.
        return when(this) {
            Italy -> true
            else -> false
        }
    }

    /**
     * Uses the same identity-based enum hash as the styles, so the value is only stable within one
     * process.
     */
    override fun getHashCode() = hashCode()

    /**
     * Italy falls through to else and gets null, as any newly added constant would, so callers
     * must cope with a source that has no attribution.
     */
    override fun getAttributionText(context: Context): String? {
        return when(this) {
            IGNFrance -> context.resources.getString(R.string.attribution_france)
            SwissTopo -> context.resources.getString(R.string.attribution_swisstopo)
            USGS -> context.resources.getString(R.string.attribution_usgs)
            Canada -> context.resources.getString(R.string.attribution_canada)
            IGNSpain -> context.resources.getString(R.string.attribution_spain)
            Germany -> context.resources.getString(R.string.attribution_germany)
            Norway -> context.resources.getString(R.string.attribution_norway)
            else -> null
        }
    }

    /**
     * The analytics labels are separate literals from the getName resources, so renaming a map
     * there does not change the event names.
     */
    override fun sendTapAnalytics(context: Context) {
        when(this) {
            IGNFrance -> Utils.logEvent(context, "Tap on IGN map")
            SwissTopo -> Utils.logEvent(context, "Tap on SwissTopo map")
            USGS -> Utils.logEvent(context, "Tap on USGS map")
            Canada -> Utils.logEvent(context, "Tap on Canada - NRCan map")
            IGNSpain -> Utils.logEvent(context, "Tap on Spain map")
            Germany -> Utils.logEvent(context, "Tap on BKG German map")
            Norway -> Utils.logEvent(context, "Tap on Norgeskart Norway map")
            Italy -> Utils.logEvent(context, "Tap on Italian Alps map")
        }
    }

    override fun sendUsageAnalytics(context: Context) {
        when(this) {
            IGNFrance -> Utils.logEvent(context, "Use IGN map")
            SwissTopo -> Utils.logEvent(context, "Use SwissTopo map")
            USGS -> Utils.logEvent(context, "Use USGS map")
            Canada -> Utils.logEvent(context, "Use Canada - NRCan map")
            IGNSpain -> Utils.logEvent(context, "Use Spain map")
            Germany -> Utils.logEvent(context, "Use BKG German map")
            Norway -> Utils.logEvent(context, "Use Norgeskart Norway map")
            Italy -> Utils.logEvent(context, "Use Italian Alps map")
        }
    }
}
