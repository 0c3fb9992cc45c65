/*
 * Fills a GeoJSON source builder with an empty feature collection, so the source is created with
 * no features before any data arrives.
 */
package com.evvatia.w.map.presentation.base

import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource

object EmptyWildlifeSourceBuilder : (GeoJsonSource.Builder) -> Unit {
    override fun invoke(it: GeoJsonSource.Builder) {
        it.featureCollection(FeatureCollection.fromFeatures(arrayOf<Feature>()))
    }
}
