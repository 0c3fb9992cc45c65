/*
 * Wraps the statistics_tablerow_value_item layout, whose root is the single TextView, exposed both
 * through getRoot and as txtValue. bind checks the root for null and casts it; there are no child
 * lookups.
 */
package com.evvatia.w.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvatia.w.R;

/**
 * A view binding class for the layout file statistics_tablerow_value_item. An instance can be created by calling {@link #inflate(LayoutInflater)},
 * {@link #inflate(LayoutInflater, ViewGroup, boolean)}, or {@link #bind(View)}
 */
public final class StatisticsTablerowValueItemBinding implements ViewBinding {
  /**
   * Identical to txtValue, since bind stores the same cast view in both.
   */
  private final TextView rootView;

  @NonNull
  public final TextView txtValue;

  private StatisticsTablerowValueItemBinding(@NonNull TextView rootView, @NonNull TextView txtValue) {
    this.rootView = rootView;
    this.txtValue = txtValue;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static StatisticsTablerowValueItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatisticsTablerowValueItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach false returns the TextView rather than the parent; parent, if given, only
    // supplies layout params unless attachToParent adds the view, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.statistics_tablerow_value_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatisticsTablerowValueItemBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so this check rejects it first with a named exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails here with ClassCastException.
    TextView txtValue = (TextView) rootView;

    return new StatisticsTablerowValueItemBinding((TextView) rootView, txtValue);
  }
}
