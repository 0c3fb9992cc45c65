// Stand-in for the Mapbox Maps SDK v10 (com.mapbox.maps.extension.style.StyleInterface), written for
// this project: the style's layers (bottom to top), sources, images and terrain, kept in memory.
package com.mapbox.maps.extension.style

import android.graphics.Bitmap
import com.mapbox.maps.StyleObjectInfo
import com.mapbox.maps.extension.style.layers.Layer
import com.mapbox.maps.extension.style.sources.Source
import com.mapbox.maps.extension.style.terrain.generated.Terrain

abstract class StyleInterface {
    internal val layers = mutableListOf<Layer>()
    internal val sources = LinkedHashMap<String, Source>()
    internal val images = HashMap<String, Bitmap>()
    internal var terrain: Terrain? = null

    val styleLayers: List<StyleObjectInfo> get() = layers.map { StyleObjectInfo(it.layerId, it.type) }

    fun styleLayerExists(layerId: String) = layers.any { it.layerId == layerId }

    fun styleSourceExists(sourceId: String) = sources.containsKey(sourceId)

    fun removeStyleLayer(layerId: String) {
        layers.removeAll { it.layerId == layerId }
    }

    fun hasStyleImage(imageId: String) = images.containsKey(imageId)

    fun addImage(imageId: String, image: Bitmap) {
        images[imageId] = image
    }
}
