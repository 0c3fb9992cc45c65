/*
 * Has the same shape as RouteLineConfig, with width 3.0 and round caps and joins, but colours the
 * line with the app's route_red resource. It also uses requireContext, so the fragment must be
 * attached when it is invoked.
 */
package com.evvatia.w.map.presentation.base

import com.mapbox.maps.extension.style.layers.generated.LineLayerDsl
import com.mapbox.maps.extension.style.layers.properties.generated.LineCap
import com.mapbox.maps.extension.style.layers.properties.generated.LineJoin
import com.evvatia.w.R

class RouteRedLineConfig(private val fragment: Mapbox10Fragment) : (LineLayerDsl) -> Unit {
    override fun invoke(layer: LineLayerDsl) {
        layer.lineColor(fragment.requireContext().getColor(R.color.route_red))
        layer.lineCap(LineCap.ROUND)
        layer.lineJoin(LineJoin.ROUND)
        layer.lineWidth(3.0)
    }
}
