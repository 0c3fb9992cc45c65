/*
 * Wraps the widget model list as one feed entry with a fixed view type and an id of zero.
 */
package com.evvatia.w.widget

import com.evvatia.w.feed.adapters.FeedItemType
import com.evvatia.w.interfaces.feed.FeedItem

class WidgetsFeedItemData(
    val widgets: List<WidgetModel>
) : FeedItem {

    override val viewType: FeedItemType get() = FeedItemType.Conditions

    override val itemId: Int get() = 0
}
