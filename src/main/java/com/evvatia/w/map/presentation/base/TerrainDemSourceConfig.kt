/*
 * Points a raster DEM source at Mapbox's terrain tileset, with a tile size of 514 and data
 * requested up to zoom 14.
 */
package com.evvatia.w.map.presentation.base

import com.mapbox.maps.extension.style.sources.generated.RasterDemSource

object TerrainDemSourceConfig : (RasterDemSource.Builder) -> Unit {
    override fun invoke(builder: RasterDemSource.Builder) {
        builder.url("mapbox://mapbox.mapbox-terrain-dem-v1")
        builder.tileSize(514)
        builder.maxzoom(14L)
    }
}
