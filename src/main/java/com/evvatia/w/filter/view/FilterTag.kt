/*
 * Builds a non-deletable tag for the filter list with a one-unit border, 16-size text and a press
 * color. The colors of the border, fill and text depend on selected.
 */
package com.evvatia.w.filter.view

import android.content.Context

import com.cunoraz.tagview.Tag
import com.evvatia.w.R

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

class FilterTag @Inject constructor(
    title: String,
    val selected: Boolean,
    @ApplicationContext val applicationContext: Context,
)
    : Tag(title) {

    init {
        isDeletable = false
        // configureUI replaces this border color and the text color below, so only the press
        // color, sizes and deletable flag set here remain.
        layoutBorderColor = applicationContext.getColor(R.color.tagBorderColor)
        tagTextColor = applicationContext.getColor(android.R.color.black)
        layoutBorderSize = 1F
        tagTextSize = 16F
        layoutColorPress = applicationContext.getColor(R.color.tagSelected)

        configureUI()
    }

    /**
     * Selected tags get a primary-colored border and text on the tagSelected fill, and the others
     * get the tag border color and black text on white.
     */
    private fun configureUI() {
        if (selected) {
            layoutBorderColor = applicationContext.getColor(R.color.colorPrimary)
            layoutColor = applicationContext.getColor(R.color.tagSelected)
            tagTextColor = applicationContext.getColor(R.color.colorPrimary)

        } else {
            layoutBorderColor = applicationContext.getColor(R.color.tagBorderColor)
            layoutColor = applicationContext.getColor(android.R.color.white)
            tagTextColor = applicationContext.getColor(android.R.color.black)
        }
    }
}
