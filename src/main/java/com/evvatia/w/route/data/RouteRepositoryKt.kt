/*
 * Names offline route files after offlineId and parses stored JSON back into a Route or a
 * TopoDetailed, choosing the type from the file name.
 */
@file:JvmName("RouteRepositoryKt")

package com.evvatia.w.route.data

import androidx.annotation.VisibleForTesting
import com.google.gson.Gson
import com.evvatia.w.entities_json.Route

/**
 * A topo with id 5 has offlineId topo_5, so its file name is route_topo_5.json.
 */
internal val RouteOfflineStorable.fileName get() = getFileName(offlineId)

private fun getFileName(fileName: String) = "route_$fileName.json"


@VisibleForTesting
internal fun String.toRouteOffline(filename: String): RouteOfflineStorable =
    if (filename.contains("topo")) {
        Gson().fromJson(this, TopoDetailed::class.java)!!
    } else {
        Gson().fromJson(this, Route::class.java)!!
    }

private const val ROUTE_DIRECTORY = "routes"
