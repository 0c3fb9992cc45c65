/*
 * Wraps the item_row_detailed layout: a ConstraintLayout root with a pictogram ImageView, a title
 * TextView, a detail TextView and one Guideline. inflate creates the views and hands the root to
 * bind. bind resolves the children by id in field order and builds the binding only when all of
 * them are present. The itemLayout field and getRoot return the same view, since the layout's root
 * is the item container itself.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvatia.w.R;

public final class ItemRowDetailedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView detailedItemText;

  @NonNull
  public final Guideline guideline3;

  /**
   * Same object as rootView; bind assigns it by casting the root, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final ImageView pictoDetailedItem;

  @NonNull
  public final TextView titleDetailedItem;

  private ItemRowDetailedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView detailedItemText, @NonNull Guideline guideline3,
      @NonNull ConstraintLayout itemLayout, @NonNull ImageView pictoDetailedItem,
      @NonNull TextView titleDetailedItem) {
    this.rootView = rootView;
    this.detailedItemText = detailedItemText;
    this.guideline3 = guideline3;
    this.itemLayout = itemLayout;
    this.pictoDetailedItem = pictoDetailedItem;
    this.titleDetailedItem = titleDetailedItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRowDetailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRowDetailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root that bind expects; attachment
    // follows only when requested.
    View root = inflater.inflate(R.layout.item_row_detailed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRowDetailedBinding bind(@NonNull View rootView) {
    // The first missing required view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.detailedItemText;
      TextView detailedItemText = ViewBindings.findChildViewById(rootView, id);
      if (detailedItemText == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      // No null check is needed because the root itself is this view. A root of another type
      // throws ClassCastException here, after detailedItemText and guideline3 were already found.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      id = R.id.picto_detailed_item;
      ImageView pictoDetailedItem = ViewBindings.findChildViewById(rootView, id);
      if (pictoDetailedItem == null) {
        break missingId;
      }

      // If the title is the only missing view, every earlier lookup succeeded and id holds
      // R.id.title_detailed_item when the break happens, so that name appears in the message.
      id = R.id.title_detailed_item;
      TextView titleDetailedItem = ViewBindings.findChildViewById(rootView, id);
      if (titleDetailedItem == null) {
        break missingId;
      }

      return new ItemRowDetailedBinding((ConstraintLayout) rootView, detailedItemText, guideline3,
          itemLayout, pictoDetailedItem, titleDetailedItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
