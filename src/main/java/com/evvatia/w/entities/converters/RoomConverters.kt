/*
 * Lets Room store a List<Int> and a MediumGeometry as JSON text, each pair converting to a string
 * and back through a new Gson instance per call. The list needs a TypeToken because its element
 * type is erased at runtime.
 */
package com.evvatia.w.entities.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.evvatia.w.entities_json.MediumGeometry
import java.lang.reflect.Type

class RoomConverters {


    @TypeConverter
    fun fromString(value: String): List<Int> {
        val listType: Type = object : TypeToken<List<Int>>() {}.getType()
        return Gson().fromJson<List<Int>>(value, listType)
    }

    @TypeConverter
    fun fromList(list: List<Int>): String {
        val gson = Gson()
        return gson.toJson(list)
    }

    @TypeConverter
    fun fromStringToGeometry(value: String): MediumGeometry {
        return Gson().fromJson(value, MediumGeometry::class.java)
    }

    @TypeConverter
    fun fromGeometryToString(geometry: MediumGeometry): String {
        return Gson().toJson(geometry)
    }
}
