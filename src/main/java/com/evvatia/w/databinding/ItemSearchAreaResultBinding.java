/*
 * Gives typed access to the two TextViews of the item_search_area_result layout under a
 * LinearLayoutCompat root. The inflate overloads build the view tree and delegate to bind. bind
 * finds item_search_area_details and then item_search_area_name, throwing on the first one absent,
 * so a returned binding always holds both.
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

public final class ItemSearchAreaResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView itemSearchAreaDetails;

  @NonNull
  public final TextView itemSearchAreaName;

  /**
   * Private, so only bind can create an instance, after both lookups succeed.
   */
  private ItemSearchAreaResultBinding(@NonNull LinearLayoutCompat rootView,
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
  public static ItemSearchAreaResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchAreaResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; the parent contributes only layout params unless
    // attachToParent triggers addView, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_search_area_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchAreaResultBinding bind(@NonNull View rootView) {
    int missingId;
    // A failed lookup breaks to the throw. If both IDs are missing, only item_search_area_details
    // is reported, because it is checked first.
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

      // A root that is not a LinearLayoutCompat fails this cast.
      return new ItemSearchAreaResultBinding((LinearLayoutCompat) rootView, itemSearchAreaDetails,
          itemSearchAreaName);
    }
    // Builds the message from the resource name, not the raw integer ID.
    String name = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
