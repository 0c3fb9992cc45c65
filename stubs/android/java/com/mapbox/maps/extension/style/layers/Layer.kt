// Stand-in for the Mapbox Maps SDK v10 (com.mapbox.maps.extension.style.layers), written for this
// project: a layer keeps its properties in memory; adding puts it into the style's layer order.
package com.mapbox.maps.extension.style.layers

import com.mapbox.maps.extension.style.StyleInterface

abstract class Layer(val layerId: String, val sourceId: String?, internal val type: String) {
    /** The properties set so far, by their style-spec names. */
    val properties = HashMap<String, Any>()
}

/** Puts the layer above [above] or below [below] (on top when neither is in the style); a layer with the same id is replaced. */
private fun StyleInterface.insert(layer: Layer, above: String?, below: String?) {
    layers.removeAll { it.layerId == layer.layerId }
    val aboveIndex = layers.indexOfFirst { it.layerId == above }
    val belowIndex = layers.indexOfFirst { it.layerId == below }
    layers.add(if (aboveIndex >= 0) aboveIndex + 1 else if (belowIndex >= 0) belowIndex else layers.size, layer)
}

fun StyleInterface.addLayer(layer: Layer) = insert(layer, null, null)

fun StyleInterface.addLayerAbove(layer: Layer, above: String?) = insert(layer, above, null)

fun StyleInterface.addLayerBelow(layer: Layer, below: String?) = insert(layer, null, below)

fun StyleInterface.getLayer(layerId: String): Layer? = layers.firstOrNull { it.layerId == layerId }
