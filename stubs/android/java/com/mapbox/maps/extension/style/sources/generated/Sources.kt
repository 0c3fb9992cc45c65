// Stand-in for the Mapbox Maps SDK v10 (GeoJSON, raster and raster-dem sources with their builders),
// written for this project: the data and settings are kept in memory.
package com.mapbox.maps.extension.style.sources.generated

import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.maps.extension.style.sources.Source

class GeoJsonSource private constructor(sourceId: String, features: List<Feature>) : Source(sourceId) {
    internal var features: List<Feature> = features
        private set

    /**
     * These setters, like RasterSource.tiles, only replace the list held in memory. In the SDK,
     * they also send the new data to the style the source belongs to.
     */
    fun featureCollection(value: FeatureCollection) = apply { features = value.features().orEmpty() }

    fun feature(value: Feature) = apply { features = listOf(value) }

    class Builder(private val sourceId: String) {
        private var features = emptyList<Feature>()
        fun featureCollection(value: FeatureCollection) = apply { features = value.features().orEmpty() }
        fun build() = GeoJsonSource(sourceId, features)
    }
}

fun geoJsonSource(id: String, block: GeoJsonSource.Builder.() -> Unit = {}) = GeoJsonSource.Builder(id).apply(block).build()

class RasterSource private constructor(sourceId: String, tiles: List<String>, val tileSize: Long?) : Source(sourceId) {
    var tiles: List<String> = tiles
        private set

    fun tiles(value: List<String>) = apply { tiles = value }

    class Builder(private val sourceId: String) {
        private var tiles = emptyList<String>()
        private var tileSize: Long? = null
        fun tiles(tiles: List<String>) = apply { this.tiles = tiles }
        fun tileSize(value: Long) = apply { tileSize = value }
        fun build() = RasterSource(sourceId, tiles, tileSize)
    }
}

class RasterDemSource private constructor(sourceId: String, val url: String?, val tileSize: Long?, val maxzoom: Long?) :
    Source(sourceId) {
    class Builder(private val sourceId: String) {
        private var url: String? = null
        private var tileSize: Long? = null
        private var maxzoom: Long? = null
        fun url(value: String) = apply { url = value }
        fun tileSize(value: Long) = apply { tileSize = value }
        fun maxzoom(value: Long) = apply { maxzoom = value }
        fun build() = RasterDemSource(sourceId, url, tileSize, maxzoom)
    }
}

fun rasterDemSource(id: String, block: RasterDemSource.Builder.() -> Unit) = RasterDemSource.Builder(id).apply(block).build()
