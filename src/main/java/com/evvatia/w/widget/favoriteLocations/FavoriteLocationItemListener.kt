/*
 * Callback for a delete tap on a favorite location row, given that row's holder.
 */
package com.evvatia.w.widget.favoriteLocations

interface FavoriteLocationItemListener {

    fun onDeleteTapped(holder: FavoriteLocationAdapter.Holder)
}
