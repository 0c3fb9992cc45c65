/*
 * Gives typed access to the three TextViews of the item_row_subtitle layout under a
 * ConstraintLayout root. The inflate overloads create the layout and delegate to bind, which
 * checks the views one by one and fails on the first that is absent. A returned binding always
 * holds all three views.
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

public final class ItemRowSubtitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemActionAccessory;

  @NonNull
  public final TextView subtitleDetailedItem;

  @NonNull
  public final TextView titleDetailedItem;

  /**
   * Private, so every instance comes from bind after all three lookups succeeded.
   */
  private ItemRowSubtitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemActionAccessory, @NonNull TextView subtitleDetailedItem,
      @NonNull TextView titleDetailedItem) {
    this.rootView = rootView;
    this.itemActionAccessory = itemActionAccessory;
    this.subtitleDetailedItem = subtitleDetailedItem;
    this.titleDetailedItem = titleDetailedItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRowSubtitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRowSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation; attaching happens separately below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_row_subtitle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRowSubtitleBinding bind(@NonNull View rootView) {
    int missingId;
    // Lookups run in field order and stop at the first miss. If subtitle_detailed_item and
    // title_detailed_item are both absent, only subtitle_detailed_item is reported.
    missingId: {
      TextView itemActionAccessory = ViewBindings.findChildViewById(rootView, R.id.itemActionAccessory);
      if (itemActionAccessory == null) {
        missingId = R.id.itemActionAccessory;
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

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemRowSubtitleBinding((ConstraintLayout) rootView, itemActionAccessory,
          subtitleDetailedItem, titleDetailedItem);
    }
    // getResourceName gives the package:type/entry form, so the message identifies the missing ID
    // by name rather than number.
    String name = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
