/*
 * Converts TrackGeometry to and from JSON with a streaming Gson adapter. read accepts coordinates
 * nested to any depth and flattens every innermost number array into one point list. It exchanges
 * each point's first two values and drops points with fewer than two values. write emits the
 * stored points as an array of arrays without swapping them back.
 */
package com.evvatia.w.entities_json

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.io.IOException
import java.util.Collections

class TrackGeometryAdapter : TypeAdapter<TrackGeometry>() {
    override fun write(out: JsonWriter, value: TrackGeometry) {
        out.beginObject()
        out.name("type").value(value.type)
        out.name("coordinates")
        // Both branches produce a JSON array. The else branch runs only when the list is empty, so
        // its loop body never executes and it writes [].
        if (value.coordinates.isNotEmpty()) {
            out.beginArray()
            for (coord in value.coordinates) {
                out.beginArray()
                for (coordValue in coord) {
                    out.value(coordValue)
                }
                out.endArray()
            }
            out.endArray()
        } else {
            out.beginArray()
            for (coord in value.coordinates as List<Double>) {
                out.value(coord)
            }
            out.endArray()
        }
        out.endObject()
    }

    @Throws(IOException::class)
    override fun read(reader: JsonReader): TrackGeometry {
        val track = TrackGeometry()
        // Assigned before parsing so coordinates is initialised even when the JSON has no
        // coordinates key or holds null there.
        track.coordinates = ArrayList()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "type" -> {
                    if (reader.peek() != JsonToken.NULL) {
                        track.type = reader.nextString()
                    } else {
                        reader.nextNull()
                    }
                }
                "coordinates" -> {
                    while (reader.hasNext() && reader.peek() !== JsonToken.END_OBJECT &&
                        reader.peek() !== JsonToken.NAME
                    ) {
                        // Descente jusqu'au tableau le plus imbriqué
                        while (reader.hasNext() &&
                            reader
                                .peek() === JsonToken.BEGIN_ARRAY
                        ) {
                            reader.beginArray()
                        }
                        if (reader.peek() !== JsonToken.NULL) {
                            val point = readCoordinateList(reader)
                            // A point needs its longitude and latitude; a shorter one is skipped.
                            if (point.size >= 2) track.coordinates.add(point)
                        } else {
                            reader.nextNull()
                        }
                        while (reader.peek() === JsonToken.END_ARRAY) {
                            reader.endArray()
                        }
                    }
                }
                else -> {
                    // Ignorer les valeurs inconnues
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return track
    }

    @Throws(IOException::class)
    private fun readCoordinateList(reader: JsonReader): ArrayList<Double> {
        val list = ArrayList<Double>()
        // The else branch is the path taken from read, which has already opened the innermost
        // array. That array is left open for the caller to close.
        if (reader.peek() === JsonToken.BEGIN_ARRAY) {
            reader.beginArray()
            while (reader.hasNext()) {
                list.add(reader.nextDouble())
            }
            reader.endArray()
        } else {
            // Déjà dans le tableau : lecture des valeurs restantes
            while (reader.hasNext()) {
                list.add(reader.nextDouble())
            }
        }
        // Swap des deux premiers pour latitude/longitude
        if (list.size >= 2) Collections.swap(list, 0, 1)
        return list
    }
}
