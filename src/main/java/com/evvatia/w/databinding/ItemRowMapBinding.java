/*
 * Wraps the item_row_map layout, a ConstraintLayout root with a title TextView, a detail TextView
 * and a checkmark ImageView. inflate builds the views and calls bind. bind resolves the three
 * children by id in field order and constructs the binding only after each one is found, so no
 * field is ever null.
 */
package com.evvatia.w.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvatia.w.R;

public final class ItemRowMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView detailedItemText;

  @NonNull
  public final ImageView itemMapCheckmark;

  @NonNull
  public final TextView titleDetailedItem;

  private ItemRowMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView detailedItemText, @NonNull ImageView itemMapCheckmark,
      @NonNull TextView titleDetailedItem) {
    this.rootView = rootView;
    this.detailedItemText = detailedItemText;
    this.itemMapCheckmark = itemMapCheckmark;
    this.titleDetailedItem = titleDetailedItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRowMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRowMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching returns this layout's root, not the parent,
    // and that root is the view bind must receive.
    View root = inflater.inflate(R.layout.item_row_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRowMapBinding bind(@NonNull View rootView) {
    // The first missing required view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.detailedItemText;
      TextView detailedItemText = ViewBindings.findChildViewById(rootView, id);
      if (detailedItemText == null) {
        break missingId;
      }

      // Checked only after detailedItemText was found. A missing checkmark leaves id at
      // R.id.item_map_checkmark, and the title is then never looked up.
      id = R.id.item_map_checkmark;
      ImageView itemMapCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (itemMapCheckmark == null) {
        break missingId;
      }

      id = R.id.title_detailed_item;
      TextView titleDetailedItem = ViewBindings.findChildViewById(rootView, id);
      if (titleDetailedItem == null) {
        break missingId;
      }

      // The root is cast rather than searched, so a root that is not a ConstraintLayout throws
      // ClassCastException instead of the missing-view message.
      return new ItemRowMapBinding((ConstraintLayout) rootView, detailedItemText, itemMapCheckmark,
          titleDetailedItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
