/*
 * Callback reporting the position of a filter switch whose state changed.
 */
package com.evvatia.w.interfaces.filters

interface FilterSwitchChanged {
    fun onSwitchChanged(position: Int)
}
