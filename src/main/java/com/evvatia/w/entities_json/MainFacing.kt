/*
 * Eight compass directions, clockwise from north, each with localized display text.
 */
package com.evvatia.w.entities_json

import android.content.Context
import com.evvatia.w.R

enum class MainFacing {
    N, NE, E, SE, S, SW, W, NW;

    /**
     * Resolves this direction's string resource through the given context, so the text follows
     * that context's locale; adding a constant needs a branch here.
     */
    fun label(context: Context): String {
        return when (this) {
            N -> context.getString(R.string.north)
            NE -> context.getString(R.string.north_east)
            E -> context.getString(R.string.east)
            SE -> context.getString(R.string.south_east)
            S -> context.getString(R.string.south)
            SW -> context.getString(R.string.south_west)
            W -> context.getString(R.string.west)
            NW -> context.getString(R.string.north_west)
        }
    }
}
