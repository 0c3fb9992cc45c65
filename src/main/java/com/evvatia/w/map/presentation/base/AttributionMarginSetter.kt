package com.evvatia.w.map.presentation.base

import com.mapbox.maps.plugin.attribution.generated.AttributionSettings

/**
 * Sets the attribution bottom margin to the default logo margin plus the given offset.
 */
internal class AttributionMarginSetter(
    private val marginBottomOffset: Float,
) : (AttributionSettings) -> Unit {
    /**
     * This adds to the base margin rather than replacing it: a base of 8 with offset 40 gives 48.
     */
    override fun invoke(updateSettings: AttributionSettings) {
        updateSettings.marginBottom = Mapbox10Fragment.mapboxLogoMarginBottom + marginBottomOffset
    }
}
