/*
 * Serialises a Track to a JSON string, using a new Gson instance on each call.
 */
package com.evvatia.w.tracks

import com.google.gson.Gson
import com.evvatia.w.entities_json.Track

internal fun Track.toJson(): String = Gson().toJson(this)
