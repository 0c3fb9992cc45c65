/*
 * Binds the toolbar_button_mapfilters_text layout, exposing its FrameLayout root and two
 * TextViews. Either inflate overload builds the tree and passes it to bind. bind looks the
 * children up by id in a fixed order and builds the binding only when both are found. Otherwise it
 * throws NullPointerException naming the first absent id.
 */
package com.evvatia.w.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvatia.w.R;

public final class ToolbarButtonMapfiltersTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView filterBadge;

  @NonNull
  public final TextView imgFilter;

  private ToolbarButtonMapfiltersTextBinding(@NonNull FrameLayout rootView,
      @NonNull TextView filterBadge, @NonNull TextView imgFilter) {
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
  public static ToolbarButtonMapfiltersTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarButtonMapfiltersTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attachment comes from addView below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.toolbar_button_mapfilters_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarButtonMapfiltersTextBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.filter_badge;
      // If filter_badge is absent, the lookup stops here and imgFilter is not searched, so only
      // the first absent id is ever reported.
      TextView filterBadge = ViewBindings.findChildViewById(rootView, id);
      if (filterBadge == null) {
        break missingId;
      }

      id = R.id.imgFilter;
      // imgFilter is typed as TextView here. A view of another type under that id throws
      // ClassCastException at this assignment instead of the missing-view error.
      TextView imgFilter = ViewBindings.findChildViewById(rootView, id);
      if (imgFilter == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other root type throws ClassCastException.
      return new ToolbarButtonMapfiltersTextBinding((FrameLayout) rootView, filterBadge, imgFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
