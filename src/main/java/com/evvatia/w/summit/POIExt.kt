/*
 * Extension helpers that turn a POI into map-ready forms: a Mapbox Point from its coordinates, a
 * wrapped callout name, a type and elevation description, and a GeoJSON Feature whose properties
 * are the POI serialized through Gson and whose id is the POI id.
 */
package com.evvatia.w.summit

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.type.LatLng
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point
import com.evvatia.w.entities_json.POI
import com.evvatia.w.entities_json.Summit
import com.evvatia.w.geo.toLatLng
import com.evvatia.w.utils.Utils
import org.davidmoten.text.utils.WordWrap

fun POI.getPoint(): Point{
    val location = geometry.coordinates.toLatLng()
    // Point.fromLngLat takes longitude first, the reverse of the LatLng order.
    return Point.fromLngLat(location.longitude, location.latitude)
}

fun POI.getLatlng(): LatLng{
    return geometry.coordinates.toLatLng()
}

val Summit.poi: POI get() {
    val poi = POI(this)
    return poi
}

fun POI.getCalloutName(): String{
    // Wraps at 15 characters per line and never splits a word, so the name may span several lines.
    return WordWrap.from(name).maxWidth(15).newLine("\n").breakWords(false).wrap()
}

fun POI.calloutDescription(lang: String): String{
    //TODO i18n
    return "${Utils.initialCapital(computedType())} - ${computeElevation()}m"
}

fun POI.toFeature():Feature{
    // These run before serialization so that any state they update on the POI appears in the
    // feature properties.
    processRawType()
    calculateNameWrapped()
    return Feature.fromGeometry(
            this.getPoint(),
            this.getToJsonObject(), id.toString()
    )
}

fun POI.getToJsonObject(): JsonObject{
    // Round-trips through a JSON string to turn the POI's serialized fields into a JsonObject.
    return Gson().fromJson(Gson().toJson(this), JsonObject::class.java)
}
