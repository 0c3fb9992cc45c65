/*
 * Lists the premium store carousel slides and maps each one to its image, title and description
 * resources. Every lookup is an exhaustive when expression over the enum, so adding a constant
 * stops compilation until all three functions handle it.
 */
package com.evvatia.w.store.premium.data

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.evvatia.w.R

/**
 * Declaration order fixes each constant's ordinal and the order of values(), so reordering changes
 * what any code iterating the slides sees; name() and valueOf() use the spellings as written.
 */
enum class PremiumStoreComposeCarousselSlide {
    Default,
    offlineMode,
    weather,
    filter,
    tracker,
    maps,
    recentOutings;

    /**
     * Picks the slide's illustration; the when is an expression, so the function returns its Int
     * drawable id.
     */
    @DrawableRes
    fun drawableResId() = when (this) {
        Default -> R.drawable.premium_main
        offlineMode -> R.drawable.premium_feature_offline_mode
        weather -> R.drawable.premium_feature_weather
        filter -> R.drawable.premium_feature_filters
        tracker -> R.drawable.premium_feature_tracker
        maps -> R.drawable.premium_feature_maps
        recentOutings -> R.drawable.premium_feature_fresh_outings
    }

    /**
     * Title resource for the slide, matched case by case with descriptionStringResId.
     */
    @StringRes
    fun titleStringResId() = when (this) {
        Default -> R.string.premium_feature_general_title
        offlineMode -> R.string.premium_feature_offline_title_v2
        weather -> R.string.premium_feature_weather_title_v2
        filter -> R.string.premium_feature_filters_title_v2
        tracker -> R.string.premium_feature_tracks_title_v2
        maps -> R.string.premium_feature_maps_title_v2
        recentOutings -> R.string.premium_feature_fresh_outings_title
    }

    /**
     * Description resource shown under the title for the same slide.
     */
    @StringRes
    fun descriptionStringResId() = when (this) {
        Default -> R.string.premium_feature_general_description
        offlineMode -> R.string.premium_feature_offline_description_v2
        weather -> R.string.premium_feature_weather_description_v2
        filter -> R.string.premium_feature_filters_description_v2
        tracker -> R.string.premium_feature_tracker_description
        maps -> R.string.premium_feature_maps_description_v2
        recentOutings -> R.string.premium_feature_fresh_outings_description
    }
}
