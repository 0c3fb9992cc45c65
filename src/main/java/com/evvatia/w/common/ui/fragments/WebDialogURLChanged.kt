/*
 * Callback interface that hands one URL string to onURLChanged.
 */
package com.evvatia.w.common.ui.fragments

interface WebDialogURLChanged {
    fun onURLChanged(url: String)
}
