/*
 * Sets the sky layer to the atmosphere sky type rather than the gradient type.
 */
package com.evvatia.w.map.presentation.base

import com.mapbox.maps.extension.style.layers.generated.SkyLayerDsl
import com.mapbox.maps.extension.style.layers.properties.generated.SkyType

object SkyLayerConfig : (SkyLayerDsl) -> Unit {
    override fun invoke(layer: SkyLayerDsl) {
        layer.skyType(SkyType.ATMOSPHERE)
    }
}
