package com.evvatia.w.map.presentation.base

import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource

object EmptyPoiSourceBuilder : (GeoJsonSource.Builder) -> Unit {
    override fun invoke(geoJsonSourceBuilder: GeoJsonSource.Builder) {
        // Same as EmptyWildlifeSourceBuilder: the source starts with zero features until data is
        // set.
        geoJsonSourceBuilder.featureCollection(FeatureCollection.fromFeatures(arrayOf<Feature>()))
    }
}
