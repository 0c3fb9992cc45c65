/*
 * Converts a stored CompletedEntity into the Completed JSON model. Scalar fields are copied
 * across, and outingName fills both routeHeadline and properties.outingName. The geometry string
 * is parsed into coordinate objects, and malformed geometry gives an empty list instead of an
 * error. Participants and media start empty, and summitId, user and media id lists, activity
 * fields, created and apiID are not carried over.
 */
package com.evvatia.w.outing

import com.evvatia.w.entities_json.Completed
import com.evvatia.w.entities_json.CompletedGeometry
import com.evvatia.w.entities_json.CompletedGeometryCoordinate
import com.evvatia.w.entities_json.Properties

import org.json.JSONArray

fun CompletedEntity.toCompleted(): Completed = Completed().apply {
    id = this@toCompleted.id
    routeId = this@toCompleted.routeId
    date = this@toCompleted.date
    status = this@toCompleted.status
    routeHeadline = this@toCompleted.outingName
    // A null geometry leaves Completed.geometry null, while any non-null string yields a "Feature"
    // geometry, even one with zero points.
    geometry = this@toCompleted.geometry?.let { geomString ->
        CompletedGeometry().apply {
            type = "Feature"
            coordinates = parseGeometry(geomString)
        }
    }
    properties = Properties().apply {
        comment = this@toCompleted.comment
        conditions = this@toCompleted.conditions
        rating = this@toCompleted.rating
        with = this@toCompleted.with
        elapsedSeconds = this@toCompleted.elapsedSeconds
        statistics = this@toCompleted.statistics
        outingName = this@toCompleted.outingName
    }
    participants = ArrayList()
    media = emptyList()
}

/**
 * Expects a JSON array of objects where lat and lon are required and ele and time default to 0.0.
 * One bad element discards every point: "[{\"lat\":1,\"lon\":2},{\"lat\":3}]" returns an empty
 * list, not one point.
 */
private fun parseGeometry(geometry: String): List<CompletedGeometryCoordinate> {
    return try {
        val list = mutableListOf<CompletedGeometryCoordinate>()
        val array = JSONArray(geometry)
        for (i in 0 until array.length()) {
            val obj = array.getJSONObject(i)
            list.add(CompletedGeometryCoordinate().apply {
                lat = obj.getDouble("lat")
                lon = obj.getDouble("lon")
                ele = obj.optDouble("ele", 0.0)
                time = obj.optDouble("time", 0.0)
            })
        }
        list
    } catch (e: Exception) {
        e.printStackTrace()
        emptyList()
    }
}
