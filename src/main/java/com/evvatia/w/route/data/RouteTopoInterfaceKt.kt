/*
 * Serializes Route and TopoDetailed to JSON, creating a new default Gson instance on each call.
 */
@file:JvmName("RouteTopoInterfaceKt")

package com.evvatia.w.route.data

import com.google.gson.Gson
import com.evvatia.w.entities_json.Route

internal fun Route.toJson() = Gson().toJson(this)

internal fun TopoDetailed.toJson() = Gson().toJson(this)
