/*
 * Wraps the statistics_tablerow_label_item layout, whose root is itself the single TextView, so
 * the binding holds one view under two names. bind only checks and casts the root and does no
 * child lookup.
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
 * A view binding class for the layout file statistics_tablerow_label_item. An instance can be created by calling {@link #inflate(LayoutInflater)},
 * {@link #inflate(LayoutInflater, ViewGroup, boolean)}, or {@link #bind(View)}
 */
public final class StatisticsTablerowLabelItemBinding implements ViewBinding {
  /**
   * Same object as txtLabel; bind passes the one cast view for both.
   */
  private final TextView rootView;

  @NonNull
  public final TextView txtLabel;

  private StatisticsTablerowLabelItemBinding(@NonNull TextView rootView, @NonNull TextView txtLabel) {
    this.rootView = rootView;
    this.txtLabel = txtLabel;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static StatisticsTablerowLabelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatisticsTablerowLabelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the TextView itself, not the parent, goes to bind; if attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.statistics_tablerow_label_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatisticsTablerowLabelItemBinding bind(@NonNull View rootView) {
    // A null root would otherwise pass the cast unchanged, so this check stops it early with a
    // named exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    TextView txtLabel = (TextView) rootView;

    return new StatisticsTablerowLabelItemBinding((TextView) rootView, txtLabel);
  }
}
