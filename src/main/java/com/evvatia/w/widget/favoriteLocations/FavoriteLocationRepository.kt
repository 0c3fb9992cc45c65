/*
 * Contract for saving the whole list of widget locations at once and reading it back, where save
 * reports success or failure.
 */
package com.evvatia.w.widget.favoriteLocations

import com.evvatia.w.common.data.BinaryResult
import com.evvatia.w.widget.favoriteLocations.model.WidgetLocation

interface FavoriteLocationRepository {

    fun save(locations: List<WidgetLocation>): BinaryResult

    fun readAll(): List<WidgetLocation>
}
