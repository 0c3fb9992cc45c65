/*
 * Enumerates point-of-interest kinds, each carrying a lowercase string value and resolving a
 * localized display label from Android string resources.
 */
package com.evvatia.w.summit.data

import android.content.Context
import com.evvatia.w.R

/**
 * Each rawValue is the constant's name in lower case; for example, CABLECAR carries "cablecar".
 */
enum class PointOfInterest(val rawValue: String) {
    BIVOUAC("bivouac"),
    BOULDER("boulder"),
    CABLECAR("cablecar"),
    CANYON("canyon"),
    CLIFF("cliff"),
    CRAG("crag"),
    FRIEND("friend"),
    HUT("hut"),
    LAKE("lake"),
    RAID("raid"),
    PASS("pass"),
    SHELTER("shelter"),
    CULMEN("culmen"),
    TRAIL("trail"),
    VIEWPOINT("viewpoint"),
    WATERFALL("waterfall"),
    OTHER("other");

    /**
     * Maps every constant to its own string resource; because the when is returned as a value and
     * has no else branch, a new constant without a branch here fails to compile.
     */
    fun label(context: Context): String {
        return when (this) {
            BIVOUAC -> context.getString(R.string.bivouac)
            BOULDER -> context.getString(R.string.boulder)
            CABLECAR -> context.getString(R.string.cablecar)
            CANYON -> context.getString(R.string.canyon)
            CLIFF -> context.getString(R.string.cliff)
            CRAG -> context.getString(R.string.crag)
            FRIEND -> context.getString(R.string.friend)
            HUT -> context.getString(R.string.hut)
            LAKE -> context.getString(R.string.lake)
            RAID -> context.getString(R.string.raid)
            PASS -> context.getString(R.string.pass)
            SHELTER -> context.getString(R.string.shelter)
            CULMEN -> context.getString(R.string.culmen)
            TRAIL -> context.getString(R.string.trail)
            VIEWPOINT -> context.getString(R.string.viewpoint)
            WATERFALL -> context.getString(R.string.waterfall)
            OTHER -> context.getString(R.string.other)

        }
    }

    /**
     * Returns rawValue unchanged, so key and rawValue are always equal.
     */
    val key get() = rawValue
}
