package com.evvatia.w.feed.adapters;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.evvatia.w.interfaces.feed.FeedItem;

/**
 * Delegate for FeedItemType.Loading rows, registered by FeedAdapter: the spinner shown at the end
 * of the feed while the next page loads.
 */
public class LoadingAdapter implements com.evvatia.w.interfaces.feed.FeedAdapter {

  private final Context context;

  public LoadingAdapter(Context context) {
    this.context = context;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
    ProgressBar progressBar = new ProgressBar(context);
    progressBar.setIndeterminate(true);
    progressBar.setLayoutParams(new RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return new RecyclerView.ViewHolder(progressBar) { };
  }

  /**
   * A loading row carries no item, so there is nothing to show but the spinner.
   */
  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, FeedItem item) {
    ((ProgressBar) holder.itemView).setIndeterminate(true);
  }
}
