/*
 * Adapts a plain function into a LiveData Observer, with equality and hash both following the
 * wrapped function, so two wrappers of one function instance match.
 */
package com.evvatia.w.map.presentation.base

import androidx.lifecycle.Observer

internal class Mapbox10FragmentSamObserver(
    private val function: (Any?) -> Unit
) : Observer<Any?> {
    override fun onChanged(t: Any?) = function(t)

    // Observers wrapping the same function are considered equal
    override fun equals(other: Any?): Boolean =
        other is Mapbox10FragmentSamObserver && function == other.function

    override fun hashCode(): Int = function.hashCode()
}
