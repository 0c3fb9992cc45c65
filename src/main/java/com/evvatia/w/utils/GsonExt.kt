/*
 * Converts values by round-tripping them through Gson: the receiver is serialized to JSON text,
 * then parsed back as the target type.
 */
package com.evvatia.w.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

inline fun <reified I, reified  O> I.convert() = Gson().run {
	toJson(this@convert)
		.run { fromJson<O>(this, object : TypeToken<O>() {}.type) }
}

fun <T, O> T.serializeToMap(): Map<String, O> {
	return Gson().run {
		fromJson(toJson(this@serializeToMap), object : TypeToken<Map<String, O>>() {}.type)
	}
}
