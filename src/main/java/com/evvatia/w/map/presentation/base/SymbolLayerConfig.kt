/*
 * Styles a symbol layer from each feature's own properties. The braces make the label text come
 * from its name_wrapped property and the icon image name from its raw_type property. The label is
 * drawn at size 13 and 0.8 opacity, with a thin white halo.
 */
package com.evvatia.w.map.presentation.base

import androidx.core.content.res.ResourcesCompat
import com.mapbox.maps.extension.style.layers.generated.SymbolLayerDsl
import com.mapbox.maps.extension.style.layers.properties.generated.TextAnchor

class SymbolLayerConfig(private val fragment: Mapbox10Fragment) : (SymbolLayerDsl) -> Unit {
    override fun invoke(layer: SymbolLayerDsl) {
        layer.textField("{name_wrapped}")
        layer.iconImage("{raw_type}")
        layer.textSize(13.0)
        layer.textHaloWidth(0.3)
        layer.textHaloColor(
            ResourcesCompat.getColor(fragment.resources, android.R.color.white, null)
        )
        layer.textOpacity(0.8)
        // An offset of (0, 1) combined with the TOP anchor puts the label's top edge one text unit
        // below the point, so the label sits under the icon.
        layer.textOffset(listOf(0.0, 1.0))
        layer.textAnchor(TextAnchor.TOP)
        layer.textLineHeight(1.2)
    }
}
