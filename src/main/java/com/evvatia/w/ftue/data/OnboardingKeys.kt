/*
 * String constants used both as preference names for shown flags and as selectors for onboarding
 * texts.
 */
package com.evvatia.w.ftue.data

object OnboardingKeys {
    const val SHOWN_PROFILE_ONBOARDING = "shownProfileOnboarding"
    const val SHOWN_MAP_ONBOARDING = "shownMapOnboarding"
    const val SHOWN_FEED_ONBOARDING = "shownFeedOnboarding"
    const val SHOWN_WINTER_MAP_BANNER = "shownWinterMapBanner"
}
