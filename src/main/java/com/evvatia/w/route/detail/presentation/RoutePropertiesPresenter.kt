/*
 * Turns raw Properties values into display-ready forms: integer flags become nullable Booleans,
 * and type keys become localized strings. For each flag, null stays null, meaning unknown, a value
 * of 1 gives true and any other value gives false.
 */
package com.evvatia.w.route.detail.presentation

import android.content.Context

import com.evvatia.w.R
import com.evvatia.w.entities_json.Properties

val Properties.isLiftApproachPossible
    get() = liftApproach?.let { approach -> approach == 1 }

val Properties.isMountainBikeApproachPossible
    get() = mountainBikeApproach?.let { approach -> approach == 1 }

val Properties.isKidFriendly
    get() = kidFriendly?.let { friendly -> friendly == 1 }

val Properties.isDogFriendly
    get() = dogFriendly?.let { friendly -> friendly == 1 }

val Properties.isSnowboardingProof
    get() = snowboardingProof?.let { friendly -> friendly == 1 }

val Properties.isGlacierGearRequired
    get() = requiresGlacierGear?.let { required -> required == 1 }

/**
 * Any key other than the three listed, including null, yields null, so callers can hide the field.
 */
fun Properties.routeType(context: Context) = when (routeTypeKey) {
    "return_same_way" -> context.resources.getString(R.string.return_same_way_route_type)
    "traverse" -> context.resources.getString(R.string.traverse_route_type)
    "loop" -> context.resources.getString(R.string.loop_route_type)
    else -> null
}

/**
 * Like routeType, this returns null for unknown or missing keys.
 */
fun Properties.routeClimbingType(context: Context): String? = when (routeTypeClimbingKey) {
    "sport" -> context.getString(R.string.sport_route_type_climbing)
    "mixed" -> context.getString(R.string.mixed_route_type_climbing)
    "trad" -> context.getString(R.string.trad_route_type_climbing)
    else -> null
}
