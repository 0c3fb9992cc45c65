/*
 * Contract for remembering, for each SpotlightType, whether its spotlight has been shown.
 */
package com.evvatia.w.spotlight

interface SpotlightRepository {

    fun spotlightDisplayedAlready(type: SpotlightType): Boolean

    fun setSpotlightAlreadyDisplayed(type: SpotlightType)

}
