/*
 * A shared no-op callback for any parameter typed () -> Unit.
 */
package com.evvatia.w.map.presentation.base

internal object DoNothingCallback : () -> Unit {
    override fun invoke() {
        // do nothing
    }
}
