/*
 * List divider that gives DividerItemDecoration the large divider drawable and the row divider
 * padding, which getDimension converts to pixels.
 */
package com.evvatia.w.common.ui.view

import android.content.Context

import androidx.core.content.ContextCompat

import com.evvatia.w.R
import com.evvatia.w.comms.DividerItemDecoration

class DividerItemWithPadding(context: Context) :
        DividerItemDecoration(ContextCompat.getDrawable(context, R.drawable.large_divider),
                context.resources.getDimension(R.dimen.row_divider_padding))
