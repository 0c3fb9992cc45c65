/*
 * Sets the scale bar margins to 8 on the left and 36 at the top, each converted with toPx.
 */
package com.evvatia.w.map.presentation.base

import com.mapbox.maps.plugin.scalebar.generated.ScaleBarSettings
import com.evvatia.w.utils.ui.toPx

object ScaleBarMarginSetter : (ScaleBarSettings) -> Unit {
    override fun invoke(settings: ScaleBarSettings) {
        settings.marginLeft = 8.toPx
        settings.marginTop = 36.toPx
    }
}
