/*
 * Styles a line layer white with round caps and joins, at width 7.0 compared with the 3.0 used by
 * the route line configs. The colour is read through requireContext, so the fragment must be
 * attached.
 */
package com.evvatia.w.map.presentation.base

import com.mapbox.maps.extension.style.layers.generated.LineLayerDsl
import com.mapbox.maps.extension.style.layers.properties.generated.LineCap
import com.mapbox.maps.extension.style.layers.properties.generated.LineJoin

class WhiteLineConfig(private val fragment: Mapbox10Fragment) : (LineLayerDsl) -> Unit {
    override fun invoke(layer: LineLayerDsl) {
        layer.lineColor(fragment.requireContext().getColor(android.R.color.white))
        layer.lineCap(LineCap.ROUND)
        layer.lineJoin(LineJoin.ROUND)
        layer.lineWidth(7.0)
    }
}
