/*
 * Styles a fill layer with wildlife_red at half opacity. The colour is read through
 * requireContext, so the fragment must be attached when this runs.
 */
package com.evvatia.w.map.presentation.base

import com.mapbox.maps.extension.style.layers.generated.FillLayerDsl
import com.evvatia.w.R

class FillLayerConfig(private val fragment: Mapbox10Fragment) : (FillLayerDsl) -> Unit {
    override fun invoke(layer: FillLayerDsl) {
        layer.fillColor(fragment.requireContext().getColor(R.color.wildlife_red))
        layer.fillOpacity(0.5)
    }
}
