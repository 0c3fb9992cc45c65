/*
 * Declares the load and click callbacks for embedded map code.
 */
package com.evvatia.w.map.presentation.base

interface MapboxViewEmbeddedInterface {
    fun onMapLoaded()
    fun onMapClicked()
}
