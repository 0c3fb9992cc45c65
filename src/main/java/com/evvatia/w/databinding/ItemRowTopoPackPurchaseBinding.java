/*
 * Gives typed access to the four TextViews of the item_row_topo_pack_purchase layout under a
 * ConstraintLayout root. Either inflate overload builds the view tree and hands it to bind. bind
 * checks itemPurchaseTxt, itemSeeTxt, subtitle_detailed_item and title_detailed_item in that order
 * and returns a binding only when every one is present.
 */
package com.evvatia.w.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvatia.w.R;

public final class ItemRowTopoPackPurchaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemPurchaseTxt;

  @NonNull
  public final TextView itemSeeTxt;

  @NonNull
  public final TextView subtitleDetailedItem;

  @NonNull
  public final TextView titleDetailedItem;

  /**
   * Only bind calls this constructor, so each field is a view found under rootView.
   */
  private ItemRowTopoPackPurchaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemPurchaseTxt, @NonNull TextView itemSeeTxt,
      @NonNull TextView subtitleDetailedItem, @NonNull TextView titleDetailedItem) {
    this.rootView = rootView;
    this.itemPurchaseTxt = itemPurchaseTxt;
    this.itemSeeTxt = itemSeeTxt;
    this.subtitleDetailedItem = subtitleDetailedItem;
    this.titleDetailedItem = titleDetailedItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRowTopoPackPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form leaves the view detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRowTopoPackPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps attach control in this method; addView runs only
    // when attachToParent is true and then requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_row_topo_pack_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRowTopoPackPurchaseBinding bind(@NonNull View rootView) {
    int missingId;
    // Any failed lookup records its ID and breaks out of the block. Only the first missing view in
    // check order is reported; for example, with itemSeeTxt and title_detailed_item both absent,
    // the message names itemSeeTxt.
    missingId: {
      TextView itemPurchaseTxt = ViewBindings.findChildViewById(rootView, R.id.itemPurchaseTxt);
      if (itemPurchaseTxt == null) {
        missingId = R.id.itemPurchaseTxt;
        break missingId;
      }

      TextView itemSeeTxt = ViewBindings.findChildViewById(rootView, R.id.itemSeeTxt);
      if (itemSeeTxt == null) {
        missingId = R.id.itemSeeTxt;
        break missingId;
      }

      TextView subtitleDetailedItem = ViewBindings.findChildViewById(rootView, R.id.subtitle_detailed_item);
      if (subtitleDetailedItem == null) {
        missingId = R.id.subtitle_detailed_item;
        break missingId;
      }

      TextView titleDetailedItem = ViewBindings.findChildViewById(rootView, R.id.title_detailed_item);
      if (titleDetailedItem == null) {
        missingId = R.id.title_detailed_item;
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a ConstraintLayout.
      return new ItemRowTopoPackPurchaseBinding((ConstraintLayout) rootView, itemPurchaseTxt,
          itemSeeTxt, subtitleDetailedItem, titleDetailedItem);
    }
    // The numeric ID is turned into its resource name for a readable error message.
    String name = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
