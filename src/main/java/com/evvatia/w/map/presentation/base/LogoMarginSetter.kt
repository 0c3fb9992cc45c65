package com.evvatia.w.map.presentation.base

import com.mapbox.maps.plugin.logo.generated.LogoSettings

/**
 * Sets the logo bottom margin to the default logo margin plus the given offset.
 */
internal class LogoMarginSetter(
    private val marginBottomOffset: Float,
) : (LogoSettings) -> Unit {
    /**
     * Uses the same base and offset as the attribution, so logo and attribution move together.
     */
    override fun invoke(updateSettings: LogoSettings) {
        updateSettings.marginBottom = Mapbox10Fragment.mapboxLogoMarginBottom + marginBottomOffset

    }
}
