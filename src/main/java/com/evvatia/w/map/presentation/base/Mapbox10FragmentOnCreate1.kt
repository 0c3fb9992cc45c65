package com.evvatia.w.map.presentation.base

/**
 * Invoking this callback has no effect.
 */
internal object Mapbox10FragmentOnCreate1 : () -> Unit {
    override fun invoke() {
        // do nothing
    }
}
