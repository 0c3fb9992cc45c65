/*
 * Material chip with a selected and an unselected look. Any assignment to active, including
 * through toggleActiveState, repaints the background, stroke and text colours from app resources.
 * The init block paints the unselected colours once before any change.
 */
package com.evvatia.w.common.ui.view

import android.content.Context
import android.content.res.ColorStateList

import androidx.core.content.ContextCompat

import com.google.android.material.chip.Chip
import com.evvatia.w.R

class ActiveChip(context: Context) : Chip(context) {

    // Hold active state: if chip is selected or not. Every state change goes through the setter,
    // so the colours always match active.
    var active: Boolean = false
        set(value) {
            field = value
            isActiveUI()
        }

    init {
        // The stroke width is one pixel, so the border colour shows in both states.
        this.chipStrokeWidth = 1F
        isActiveUI()
    }

    fun toggleActiveState() {
        this.active = !this.active
    }

    private fun isActiveUI() {
        // When selected, the stroke and text use the primary colour over the tagSelected
        // background. Otherwise the chip is white with the tag border colour and dark grey text.
        if (this.active) {
            this.chipBackgroundColor = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.tagSelected))
            this.chipStrokeColor = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorPrimary))
            this.setTextColor(context.getColor(R.color.colorPrimary))
        } else {
            this.chipBackgroundColor = ColorStateList.valueOf(ContextCompat.getColor(context, android.R.color.white))
            this.chipStrokeColor = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.tagBorderColor))
            this.setTextColor(context.getColor(R.color.darkGrey))
        }
    }
}
