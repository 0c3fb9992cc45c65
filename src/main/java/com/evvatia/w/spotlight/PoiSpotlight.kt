/*
 * Shows a one-time, two-step POI spotlight on a MotionLayout. init checks and records the shown
 * flag through SpotlightRepository before making the view visible, then posts the first animation.
 * After that, each click moves a private state from the weather step to the route step, and the
 * next click hides the view.
 */
package com.evvatia.w.spotlight

import android.view.View

import androidx.constraintlayout.motion.widget.MotionLayout

import com.evvatia.w.R

import javax.inject.Inject

class PoiSpotlight @Inject constructor(
    private val repository: SpotlightRepository
) {

    private enum class PoiSpotlightState {
        WEATHER, ROUTE
    }

    private var spotlightState: PoiSpotlightState = PoiSpotlightState.WEATHER

    fun init(spotlightView: MotionLayout) {
        if (repository.spotlightDisplayedAlready(SpotlightType.POI)) {
            return
        }
        // The flag is written before any animation runs, so the spotlight counts as shown even if
        // the user leaves partway through.
        repository.setSpotlightAlreadyDisplayed(SpotlightType.POI)
        spotlightView.visibility = View.VISIBLE
        // Posting defers the transition until the newly visible view has been laid out.
        spotlightView.post {
            launchSpotlight(spotlightView)
        }
    }

    private fun launchSpotlight(spotlightView: MotionLayout) {
        spotlightView.setTransition(R.id.initialState, R.id.showWeather)
        spotlightView.transitionToEnd()

        spotlightView.setOnClickListener {
            when (spotlightState) {
                PoiSpotlightState.WEATHER -> {
                    // Starts from the weather step by ID, since the current state is unset while
                    // the first transition is still animating.
                    spotlightView.setTransition(R.id.showWeather, R.id.showRoute)
                    spotlightView.transitionToEnd()
                    spotlightState = PoiSpotlightState.ROUTE
                }
                PoiSpotlightState.ROUTE -> {
                    spotlightView.visibility = View.GONE
                }
            }
        }
    }

}
