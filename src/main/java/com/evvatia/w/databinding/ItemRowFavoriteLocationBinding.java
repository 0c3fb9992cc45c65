/*
 * Wraps the item_row_favorite_location layout, a RelativeLayout root containing a delete
 * ImageButton and a title TextView. inflate builds the views and delegates to bind. bind checks
 * the button first and then the title, and returns a binding only when both exist.
 */
package com.evvatia.w.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvatia.w.R;

public final class ItemRowFavoriteLocationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton deleteBtn;

  /**
   * Uses the id title_detailed_item, which other layouts in this package also use. The lookup
   * searches only this binding's own root, so the shared name does not mix views across layouts.
   */
  @NonNull
  public final TextView titleDetailedItem;

  private ItemRowFavoriteLocationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton deleteBtn, @NonNull TextView titleDetailedItem) {
    this.rootView = rootView;
    this.deleteBtn = deleteBtn;
    this.titleDetailedItem = titleDetailedItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRowFavoriteLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRowFavoriteLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params but not attached, so bind receives this layout's root
    // rather than the parent.
    View root = inflater.inflate(R.layout.item_row_favorite_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRowFavoriteLocationBinding bind(@NonNull View rootView) {
    // The first missing required view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.deleteBtn;
      ImageButton deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.title_detailed_item;
      TextView titleDetailedItem = ViewBindings.findChildViewById(rootView, id);
      if (titleDetailedItem == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here instead of the
      // missing-view message.
      return new ItemRowFavoriteLocationBinding((RelativeLayout) rootView, deleteBtn,
          titleDetailedItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
