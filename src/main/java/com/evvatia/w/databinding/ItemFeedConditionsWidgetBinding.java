/*
 * Wraps a layout whose ConstraintLayout root holds a TabLayout and a ViewPager2, exposing both as
 * typed fields. Either inflate method leads to bind, which looks up the tab layout first and then
 * the pager, throwing with the first missing ID. The root is cast, so a root that is not a
 * ConstraintLayout fails only after both lookups succeed.
 */
package com.evvatia.w.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.evvatia.w.R;

public final class ItemFeedConditionsWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout pagerIndicatorTabLayout;

  @NonNull
  public final ViewPager2 widgetsViewPager;

  private ItemFeedConditionsWidgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout pagerIndicatorTabLayout, @NonNull ViewPager2 widgetsViewPager) {
    this.rootView = rootView;
    this.pagerIndicatorTabLayout = pagerIndicatorTabLayout;
    this.widgetsViewPager = widgetsViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedConditionsWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedConditionsWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout parameters, but attaching happens in the next step; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_feed_conditions_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedConditionsWidgetBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.pager_indicator_tab_layout;
      TabLayout pagerIndicatorTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (pagerIndicatorTabLayout == null) {
        break missingId;
      }

      id = R.id.widgets_view_pager;
      ViewPager2 widgetsViewPager = ViewBindings.findChildViewById(rootView, id);
      if (widgetsViewPager == null) {
        break missingId;
      }

      // Only reached when both lookups return non-null, so neither field can be null in the
      // returned binding.
      return new ItemFeedConditionsWidgetBinding((ConstraintLayout) rootView,
          pagerIndicatorTabLayout, widgetsViewPager);
    }
    // For example, if widgets_view_pager is absent after the tab layout was found, id still holds
    // that ID and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
