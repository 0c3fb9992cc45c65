/*
 * Creates and binds rows that show a set of widgets. It inflates the conditions layout into a
 * WidgetsViewPagerHolder, which also receives the FragmentActivity. On bind it passes the item's
 * widget list to that holder.
 */
package com.evvatia.w.feed.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evvatia.w.R;
import com.evvatia.w.interfaces.feed.FeedItem;
import com.evvatia.w.interfaces.feed.FeedItemClick;
import com.evvatia.w.widget.WidgetModel;
import com.evvatia.w.widget.WidgetsFeedItemData;
import com.evvatia.w.widget.WidgetsViewPagerHolder;

import java.util.List;

public class ConditionsWidgetAdapter implements com.evvatia.w.interfaces.feed.FeedAdapter {
  private Context context;
  private FeedItemClick listener;
  private FragmentActivity activity;
  private List<WidgetModel> widgets;

  public ConditionsWidgetAdapter( FeedItemClick listener, FragmentActivity activity, Context context) {
    this.context = context;
    this.listener = listener;
    this.activity = activity;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
    View view = LayoutInflater
        .from(parent.getContext())
        .inflate(R.layout.item_feed_conditions_widget, parent, false);

    return new WidgetsViewPagerHolder(view, activity);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, FeedItem item) {
    // The item must be a WidgetsFeedItemData or the cast throws. The list is kept in a field, so
    // it holds the list of the most recently bound item. It is then wrapped in a fresh
    // WidgetsFeedItemData before the holder gets it.
    widgets = ((WidgetsFeedItemData)item).getWidgets();
    ((WidgetsViewPagerHolder) holder).bind(new WidgetsFeedItemData(widgets));
  }
}
