// Stand-in for the Mapbox Maps SDK v10 (com.mapbox.bindgen.Expected), written for this project:
// either an error or a value.
package com.mapbox.bindgen

class Expected<E, V> internal constructor(val error: E?, val value: V?) {
    val isValue: Boolean get() = error == null
}
