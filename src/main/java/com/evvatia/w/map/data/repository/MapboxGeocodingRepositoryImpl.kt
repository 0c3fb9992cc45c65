/*
 * Runs a Mapbox place search near the user's last stored location and filters the matches into
 * Area objects. search fetches the raw features through MapboxGeocodingDataSource. treatFeatures
 * then keeps only highly relevant outdoor places, drops hotels and motels, and trims the street
 * address off each display name. A failed reply, or one without features, gives an empty list.
 */
package com.evvatia.w.map.data.repository

import android.content.Context

import com.mapbox.api.geocoding.v5.models.CarmenFeature
import com.mapbox.geojson.Point
import com.evvatia.w.entities.Area
import com.evvatia.w.map.data.datasource.MapboxGeocodingDataSource
import com.evvatia.w.utils.SharedPrefUtils

import dagger.hilt.android.qualifiers.ApplicationContext

import java.util.ArrayList
import java.util.HashSet

import javax.inject.Inject

class MapboxGeocodingRepositoryImpl @Inject constructor(
    @ApplicationContext private val applicationContext: Context,
    private val mapboxDataSource: MapboxGeocodingDataSource,
) : MapboxGeocodingRepository {

    override suspend fun search(terms: String): ArrayList<Area> {
        // With no stored location, the search is biased toward longitude 0, latitude 0.
        val userLastKnownLocation = SharedPrefUtils.getUserLastKnownLocation(applicationContext)
            ?: Point.fromLngLat(0.0, 0.0)
        val mapboxResponse = mapboxDataSource.requestMapbox(terms, userLastKnownLocation)
        val features = mapboxResponse.body()?.features()

        return if (mapboxResponse.isSuccessful && features != null) {
            treatFeatures(features)
        } else {
            ArrayList()
        }
    }

    /**
     * Example: a feature with relevance 0.95 and category "park, hotel" becomes the set {park,
     * hotel}. It shares "park" with the outdoor list but also "hotel" with the hotel list, so it
     * is skipped.
     */
    private fun treatFeatures(features: List<CarmenFeature>): ArrayList<Area> {
        val result = arrayListOf<Area>()
        val outdoorList = hashSetOf(
            "mountain", "outdoors", "peak", "natural", "park",
            "hiking", "trailhead", "hike", "landmark", "ski", "natural park", "hiking trailhead", "winter sports", "chair ski lift", "ski trail", "ski trailhead"
        )
        val hotelList = hashSetOf("hotel", "motel")

        for (r in features) {
            val relevance = r.relevance()
            // Features with no relevance, or with relevance of 0.90 or less, are dropped; exactly
            // 0.90 does not pass.
            if (relevance == null || relevance <= 0.90) {
                continue
            }

            // Features with no properties or no category skip the category filter and are kept.
            if (r.properties() != null && r.properties()!!.get("category") != null) {
                val category = r.properties()!!.get("category").asString

                // Keep only outdoor places that are not accommodations
                if (category != null) {
                    // Spaces are removed before splitting on commas, so "outdoors, park" yields
                    // "outdoors" and "park".
                    var treatedCategoryStringFormated = category.replace(" ", "")
                    val treatedCategory = treatedCategoryStringFormated.split(",".toRegex()).toHashSet()

                    val outdoorCommon = HashSet(outdoorList)
                    outdoorCommon.retainAll(treatedCategory)

                    val hotelCommon = HashSet(hotelList)
                    hotelCommon.retainAll(treatedCategory)

                    // A feature survives only if its categories share at least one entry with the
                    // outdoor list and none with the hotel list.
                    if (outdoorCommon.isEmpty() || hotelCommon.isNotEmpty()) {
                        continue
                    }
                }
            }

            var formattedName = r.placeName()

            try {
                // Gson's toString keeps the quotes around the address, so they are removed first.
                // For address "5 Main St" and place name "5 Main St, Town, Country", the result is
                // "Town, Country". Any exception here, such as absent properties, keeps the full
                // place name.
                formattedName = r.placeName()!!.replace(r.properties()!!.get("address").toString().replace("\"", "") + ", ", "")
            } catch (_: Exception) { }

            // Each Area gets the feature's short text, the trimmed name and the centre point.
            result.add(Area(r.text(), formattedName, r.center()))
        }
        return result
    }
}
