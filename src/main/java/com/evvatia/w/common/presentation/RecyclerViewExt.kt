/*
 * Sets a click listener on each RecyclerView child when it is attached to the window and clears it
 * on detach, reporting clicks to OnItemClickListener.
 */
package com.evvatia.w.common.presentation

import android.view.View

import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.addOnItemClickListener(onClickListener: OnItemClickListener) {
    this.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
        override fun onChildViewDetachedFromWindow(view: View) {
            view.setOnClickListener(null)
        }

        override fun onChildViewAttachedToWindow(view: View) {
            view.setOnClickListener {
                // The position is read when the click happens, so it follows later adapter
                // changes.
                onClickListener.onItemClicked(this@addOnItemClickListener.getChildViewHolder(view).absoluteAdapterPosition, view)
            }
        }
    })
}
