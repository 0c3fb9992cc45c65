/*
 * Request body that Gson serializes with the keys "summits" and "routes".
 */
package com.evvatia.w.entities_json

import com.google.gson.annotations.SerializedName

class FilterApiBodyValue(@field:SerializedName("summits") private val summits: java.util.ArrayList<Any>, @field:SerializedName(
    "routes"
) private val routes: java.util.ArrayList<Any>
)
