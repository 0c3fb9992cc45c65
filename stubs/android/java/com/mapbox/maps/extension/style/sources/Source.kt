// Stand-in for the Mapbox Maps SDK v10 (com.mapbox.maps.extension.style.sources), written for this
// project: a style keeps its sources by id.
package com.mapbox.maps.extension.style.sources

import com.mapbox.maps.extension.style.StyleInterface

abstract class Source(val sourceId: String)

/** Adds the source, replacing one with the same id. */
fun StyleInterface.addSource(source: Source) {
    sources[source.sourceId] = source
}

fun StyleInterface.getSource(sourceId: String): Source? = sources[sourceId]

inline fun <reified T : Source> StyleInterface.getSourceAs(sourceId: String): T? = getSource(sourceId) as? T
