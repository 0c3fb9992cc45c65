/*
 * The hosting activity implements this to handle taps on the purchase button on locked topo pages.
 */
package com.evvatia.w.route.ui.topopro

interface TopoLockBannerListener {
    fun onPuchaseTapped()
}
