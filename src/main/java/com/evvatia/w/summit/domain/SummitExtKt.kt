package com.evvatia.w.summit.domain

import com.google.type.LatLng
import com.mapbox.geojson.Feature
import com.evvatia.w.entities_json.Summit
import com.evvatia.w.geo.toLatLng
import com.evvatia.w.summit.poi
import com.evvatia.w.summit.toFeature

/**
 * Null when geometry or its coordinates are missing; feature relies on this null check.
 */
val Summit.latLng: LatLng?
    get() = geometry?.coordinates?.toLatLng()

/**
 * Maps point of interest into a [Feature], or null when the summit has no coordinates
 */
val Summit.feature: Feature?
    get() = latLng?.let { this.poi.toFeature() }
