package com.evvatia.w.common.ui.fragments.photo

import android.content.Context

import androidx.recyclerview.widget.GridLayoutManager

class PhotoGridLayoutManager(context: Context) : GridLayoutManager(context, NUMBER_COL) {

    // GridLayoutManager lays out with the lookup it holds, not with what its getter returns
    init {
        super.setSpanSizeLookup(spanSizeLookup)
    }

    // The first item spans the whole row, the others take one column each
    override fun getSpanSizeLookup(): GridLayoutManager.SpanSizeLookup {
        return object : GridLayoutManager.SpanSizeLookup() {
            /**
             * With NUMBER_COL = 3, position 0 takes all 3 spans as a full-width row; later items
             * fill three per row.
             */
            override fun getSpanSize(position: Int): Int = if (position == 0) NUMBER_COL else 1
        }
    }

    companion object {
        const val NUMBER_COL = 3
    }
}
