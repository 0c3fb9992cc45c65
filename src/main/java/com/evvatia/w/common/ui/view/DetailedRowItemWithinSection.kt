/*
 * Detailed row that also holds the Groupie Section it belongs to. It passes every display argument
 * unchanged to DetailedRowItem.
 */
package com.evvatia.w.common.ui.view

import com.xwray.groupie.Section

internal class DetailedRowItemWithinSection(
        text: String,
        detail: String?,
        showAccessory: Boolean,
        accessoryImage: Int? = null,
        accessoryTintColor: Int? = null,
        val section: Section) : DetailedRowItem(text, detail, showAccessory, accessoryImage, accessoryTintColor)
