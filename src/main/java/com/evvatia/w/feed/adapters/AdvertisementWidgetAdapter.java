/*
 * Creates and binds rows for advertisement items. It inflates the advertisement layout into an
 * AdvertisementWidgetHolder, and when binding it hands the item and the stored click listener to
 * that holder.
 */
package com.evvatia.w.feed.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evvatia.w.R;
import com.evvatia.w.feed.entities.AdvertisementModel;
import com.evvatia.w.interfaces.feed.FeedItem;
import com.evvatia.w.interfaces.feed.FeedItemClick;

public class AdvertisementWidgetAdapter implements com.evvatia.w.interfaces.feed.FeedAdapter {

  private FeedItemClick listener;
  private Context context;

  public AdvertisementWidgetAdapter(FeedItemClick listener, Context context) {

    this.context = context;
    this.listener = listener;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
    View view
            = LayoutInflater
            .from(parent.getContext())
            .inflate(R.layout.item_feed_advertisement, parent, false);


    return new AdvertisementWidgetHolder(view);
  }

  /**
   * The casts assume the holder was made by onCreateViewHolder here and the item is an
   * AdvertisementModel; any other pairing throws ClassCastException.
   */
  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, FeedItem item) {
    ((AdvertisementWidgetHolder) holder).bind((AdvertisementModel) item, listener);
  }

}
