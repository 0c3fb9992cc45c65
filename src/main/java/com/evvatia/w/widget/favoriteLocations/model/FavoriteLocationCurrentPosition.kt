/*
 * A WidgetLocation with no coordinate, whose name is the localized your_location string, read once
 * from the given context when the object is built.
 */
package com.evvatia.w.widget.favoriteLocations.model

import android.content.Context

import com.evvatia.w.R

class FavoriteLocationCurrentPosition(
    override var index: Int,
    applicationContext: Context
) : WidgetLocation {
    override val name: String =
        applicationContext.getString(R.string.your_location)
}
