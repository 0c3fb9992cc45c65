package com.evvatia.w.map.presentation.base

import com.mapbox.maps.extension.style.layers.generated.LineLayerDsl
import com.mapbox.maps.extension.style.layers.properties.generated.LineCap
import com.mapbox.maps.extension.style.layers.properties.generated.LineJoin

class RouteLineConfig(private val fragment: Mapbox10Fragment) : (LineLayerDsl) -> Unit {
    override fun invoke(layer: LineLayerDsl) {
        layer.lineColor(fragment.requireContext().getColor(android.R.color.holo_orange_light))
        layer.lineCap(LineCap.ROUND)
        layer.lineJoin(LineJoin.ROUND)
        // Width 3.0 against WhiteLineConfig's 7.0 leaves 2.0 of white on each side when layered
        // above it.
        layer.lineWidth(3.0)
    }
}
