/*
 * Binds the toolbar_button_mapfilters layout, exposing its FrameLayout root, a TextView badge and
 * an ImageView. The inflate overloads create the view tree and hand it to bind. bind looks up each
 * required child by id and either returns a binding holding all of them or throws, so callers
 * never get a partly filled binding.
 */
package com.evvatia.w.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvatia.w.R;

public final class ToolbarButtonMapfiltersBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView filterBadge;

  @NonNull
  public final ImageView imgFilter;

  private ToolbarButtonMapfiltersBinding(@NonNull FrameLayout rootView,
      @NonNull TextView filterBadge, @NonNull ImageView imgFilter) {
    this.rootView = rootView;
    this.filterBadge = filterBadge;
    this.imgFilter = imgFilter;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarButtonMapfiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarButtonMapfiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for the root without attaching it.
    // Attaching happens only through addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.toolbar_button_mapfilters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarButtonMapfiltersBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.filter_badge;
      TextView filterBadge = ViewBindings.findChildViewById(rootView, id);
      if (filterBadge == null) {
        break missingId;
      }

      // Children are checked in order: if filter_badge is absent, imgFilter is never looked up and
      // only filter_badge is named.
      id = R.id.imgFilter;
      ImageView imgFilter = ViewBindings.findChildViewById(rootView, id);
      if (imgFilter == null) {
        break missingId;
      }

      return new ToolbarButtonMapfiltersBinding((FrameLayout) rootView, filterBadge, imgFilter);
    }
    // getResourceName gives the full name in package:type/entry form, ending in id/filter_badge or
    // id/imgFilter, so the message shows the id by name rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
