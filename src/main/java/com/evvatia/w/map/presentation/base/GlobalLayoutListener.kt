/*
 * Acts on the view's first global layout and unregisters itself straight away, so later layouts do
 * nothing. It then asks the fragment to store the chips' initial Y offsets, unless the shared
 * static flag shows they were already read.
 */
package com.evvatia.w.map.presentation.base

import android.view.View
import android.view.ViewTreeObserver

class GlobalLayoutListener(
    private val view: View,
    private val fragment: Mapbox10Fragment
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)

        if (!Mapbox10Fragment.initialYValuesWereRead) {
            fragment.storeInitialYOffsetsForChips()
        }
    }
}
