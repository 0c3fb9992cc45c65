/*
 * Callback reporting a filter switch's new activated state together with an integer position.
 */
package com.evvatia.w.filter.model

interface OnFilterSwitchChanged {
    fun onChanged(activated: Boolean, position: Int)
}
