/*
 * Stores a shown flag for each key as a boolean preference through Utils, using the Application
 * context. It also maps each onboarding key to its title, description and button string resources.
 * FirstTimeUserExperienceView reads the flag before and during composition, writes it on dismiss,
 * and fetches texts by the same key.
 */
package com.evvatia.w.ftue

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.evvatia.w.R
import com.evvatia.w.ftue.data.OnboardingKeys
import com.evvatia.w.ftue.data.OnboardingTexts
import com.evvatia.w.utils.Utils
import javax.inject.Inject

class OnboardingViewModel @Inject constructor(application: Application) : AndroidViewModel(application) {

    private fun getPrefBoolean(key: String): Boolean {
        return Utils.getPrefBoolean(getApplication<Application>(), key)
    }

    private fun setPrefBoolean(key: String, value: Boolean) {
        Utils.putPref(getApplication<Application>(), key, value)
    }

    fun isOnboardingShown(key: String): Boolean {
        return getPrefBoolean(key)
    }

    /**
     * This only writes true, and nothing here clears the flag, so an onboarding dismissed once
     * stays hidden on later calls.
     */
    fun setOnboardingShown(key: String) {
        setPrefBoolean(key, true)
    }

    /**
     * All three mapped keys share the got_it button text. Any other key throws
     * IllegalArgumentException, so callers must pass one of these three.
     */
    fun getOnboardingTexts(key: String): OnboardingTexts {
        return when (key) {
            OnboardingKeys.SHOWN_PROFILE_ONBOARDING ->
                OnboardingTexts(
                    R.string.profile_onboarding_title,
                    R.string.profile_onboarding_description,
                    R.string.got_it
                )
            OnboardingKeys.SHOWN_MAP_ONBOARDING ->
                OnboardingTexts(
                    R.string.map_onboarding_title,
                    R.string.map_onboarding_description,
                    R.string.got_it
                )
            OnboardingKeys.SHOWN_FEED_ONBOARDING ->
                OnboardingTexts(
                    R.string.feed_onboarding_title,
                    R.string.feed_onboarding_description,
                    R.string.got_it
                )
            else -> throw IllegalArgumentException("Unknown onboarding key: $key")
        }
    }
}
