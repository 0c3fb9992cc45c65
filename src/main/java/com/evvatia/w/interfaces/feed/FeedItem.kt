package com.evvatia.w.interfaces.feed

import com.evvatia.w.feed.adapters.FeedItemType

/**
 * Feed entry; viewType gives its FeedItemType, itemId an int id.
 */
interface FeedItem {

    val viewType: FeedItemType

    val itemId: Int
}
