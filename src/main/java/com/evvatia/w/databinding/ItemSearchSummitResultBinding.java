/*
 * Gives typed access to the item_search_summit_result layout. It looks up the same two IDs as the
 * area-result binding, under a LinearLayoutCompat root. Each inflate overload builds the tree and
 * passes it to bind, which checks item_search_area_details first and then item_search_area_name. A
 * binding is returned only when both are present.
 */
package com.evvatia.w.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvatia.w.R;

public final class ItemSearchSummitResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView itemSearchAreaDetails;

  @NonNull
  public final TextView itemSearchAreaName;

  /**
   * Private, so bind is the only way to obtain an instance, and both fields are non-null.
   */
  private ItemSearchSummitResultBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView itemSearchAreaDetails, @NonNull TextView itemSearchAreaName) {
    this.rootView = rootView;
    this.itemSearchAreaDetails = itemSearchAreaDetails;
    this.itemSearchAreaName = itemSearchAreaName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchSummitResultBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchSummitResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This inflates a different layout file from the area-result binding, even though the IDs
    // match; attaching happens only through addView below.
    View root = inflater.inflate(R.layout.item_search_summit_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchSummitResultBinding bind(@NonNull View rootView) {
    int missingId;
    // A missing ID breaks to the throw, so only the first absent view is reported.
    missingId: {
      TextView itemSearchAreaDetails = ViewBindings.findChildViewById(rootView, R.id.item_search_area_details);
      if (itemSearchAreaDetails == null) {
        missingId = R.id.item_search_area_details;
        break missingId;
      }

      TextView itemSearchAreaName = ViewBindings.findChildViewById(rootView, R.id.item_search_area_name);
      if (itemSearchAreaName == null) {
        missingId = R.id.item_search_area_name;
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayoutCompat.
      return new ItemSearchSummitResultBinding((LinearLayoutCompat) rootView, itemSearchAreaDetails,
          itemSearchAreaName);
    }
    // Looks up the resource name so the message names the missing view.
    String name = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
