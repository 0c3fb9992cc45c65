/*
 * A callback that gets the adapter position and view of a tapped list item.
 */
package com.evvatia.w.common.presentation

import android.view.View

interface OnItemClickListener {
    fun onItemClicked(position: Int, view: View)
}
