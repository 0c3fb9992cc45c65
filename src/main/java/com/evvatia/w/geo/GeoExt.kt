/*
 * Converts coordinates from location services, Mapbox, GPX parsing and the app's own entities into
 * protobuf LatLng values, and converts LatLng back to a Mapbox Point. It also builds a box of
 * roughly one kilometre around a LatLng, treating the earth as a sphere of radius 6378 km.
 */
package com.evvatia.w.geo

import android.annotation.SuppressLint
import android.location.Location
import com.google.type.LatLng
import com.mapbox.geojson.Point
import com.evvatia.w.entities_json.CompletedGeometryCoordinate
import com.evvatia.w.entities_json.TrackWayPoint
import io.ticofab.androidgpxparser.parser.domain.TrackPoint
import kotlin.math.cos

const val D = 57.29577951308232 // 180 / π -> Radians to Degrees

const val DD = 0.017453292519943295 // π / 180 -> Degrees to Radians

private const val EARTH_RADIUS_IN_KM = 6378.0

private const val MARGIN_IN_KM = 1.0

const val MARGIN_RATIO = MARGIN_IN_KM / EARTH_RADIUS_IN_KM // => 0.00015678896205707118

/**
 * One kilometre of arc along a meridian, in degrees: 1 / 6378 * 57.2958 ≈ 0.00898.
 */
private const val LATITUDE_MARGIN_IN_DEGREE = 0.008983345800106981 // 1 / EARTH_RADIUS_IN_KM * D

/**
 * The list is in longitude, latitude order, so index 1 is the latitude; a list shorter than two
 * elements throws.
 */
fun List<Double>.toLatLng(): LatLng {
    return LatLng.newBuilder().setLatitude(this[1]).setLongitude(this[0]).build()
}

fun Point.toLatLng(): LatLng {
    return LatLng.newBuilder().setLatitude(latitude()).setLongitude(longitude()).build()
}

fun Location.toLatLng(): LatLng {
    return LatLng.newBuilder().setLatitude(latitude).setLongitude(longitude).build()
}

/**
 * fromLngLat takes the longitude first, which is the reverse of LatLng's field order.
 */
fun LatLng.toPoint(): Point {
    return Point.fromLngLat(longitude, latitude)
}

fun TrackPoint.toLatLng(): LatLng {
    return LatLng.newBuilder().setLongitude(longitude).setLatitude(latitude).build()
}

fun TrackWayPoint.toLatLng(): LatLng {
    // A TrackWayPoint whose latitude or longitude is null throws here.
    return LatLng.newBuilder().setLongitude(longitude!!).setLatitude(latitude!!).build()
}

fun CompletedGeometryCoordinate.toLatLng(): LatLng {
    return LatLng.newBuilder().setLatitude(lat).setLongitude(lon).build()
}

/**
 * We define two corners around the center, one in NW and another in SE
 */
@SuppressLint("UseKtx")
fun LatLng.getBoundingBoxWithMargin(): List<LatLng> {
    // The longitude margin is divided by cos(latitude) because meridians converge toward the
    // poles. At latitude 60° the cosine is 0.5, so the margin becomes about 0.01797°. Close to
    // ±90° it grows without bound.
    val NW = LatLng.newBuilder()
        .setLatitude(latitude + LATITUDE_MARGIN_IN_DEGREE)
        .setLongitude(longitude - LATITUDE_MARGIN_IN_DEGREE / cos(latitude * DD)).build()
    val SE = LatLng.newBuilder()
        .setLatitude(latitude - LATITUDE_MARGIN_IN_DEGREE)
        .setLongitude(longitude + LATITUDE_MARGIN_IN_DEGREE / cos(latitude * DD)).build()
    // The order is fixed: north-west corner first, then south-east.
    return listOf(NW, SE)
}
