/*
 * Per-view-type feed delegate: creates a ViewHolder, then binds a FeedItem into it.
 */
package com.evvatia.w.interfaces.feed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public interface FeedAdapter {

    RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent);

    void onBindViewHolder(RecyclerView.ViewHolder holder, FeedItem item);
}
