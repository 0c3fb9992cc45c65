/*
 * Holds a geometry type label together with its coordinates as nested lists of doubles.
 */
package com.evvatia.w.trackdrawer

data class CustomGeometry(
    val type: String,
    val coordinates: List<List<Double>>
)
