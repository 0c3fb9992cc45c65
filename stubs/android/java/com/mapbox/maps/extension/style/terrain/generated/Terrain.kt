// Stand-in for the Mapbox Maps SDK v10 (terrain), written for this project: the style keeps it in memory.
package com.mapbox.maps.extension.style.terrain.generated

import com.mapbox.maps.extension.style.StyleInterface

class Terrain(val sourceId: String) {
    var exaggeration: Double? = null
        private set

    fun exaggeration(exaggeration: Double) = apply { this.exaggeration = exaggeration }
}

fun StyleInterface.setTerrain(terrain: Terrain) {
    this.terrain = terrain
}

fun StyleInterface.removeTerrain() {
    terrain = null
}
