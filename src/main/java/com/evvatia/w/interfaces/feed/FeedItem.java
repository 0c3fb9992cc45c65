package com.evvatia.w.interfaces.feed;

import com.evvatia.w.feed.adapters.FeedItemType;

/**
 * Feed entry; getViewType gives its FeedItemType, getItemId an int id.
 */
public interface FeedItem {

    FeedItemType getViewType();

    int getItemId();
}
