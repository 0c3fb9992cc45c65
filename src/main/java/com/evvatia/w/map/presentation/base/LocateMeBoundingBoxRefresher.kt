/*
 * Asks the fragment's map listener to refresh bounding box data, if set.
 */
package com.evvatia.w.map.presentation.base

internal class LocateMeBoundingBoxRefresher(
    private val fragment: Mapbox10Fragment,
) : () -> Unit {
    override fun invoke() {
        fragment.mainMapListener?.shouldRefreshBoundingBoxData()
    }
}
