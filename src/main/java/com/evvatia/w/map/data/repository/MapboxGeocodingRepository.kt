/*
 * Contract for turning a free-text search into a list of Area results.
 */
package com.evvatia.w.map.data.repository

import com.evvatia.w.entities.Area

import java.util.ArrayList

interface MapboxGeocodingRepository {
    suspend fun search(terms: String): ArrayList<Area>
}
