/*
 * Gives typed access to the item_search_history layout: a LinearLayoutCompat root holding one
 * TextView found by item_search_area_name. Each inflate overload builds the layout and hands the
 * root to bind, which either returns a binding with that view or throws naming the missing ID.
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

public final class ItemSearchHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView itemSearchAreaName;

  /**
   * Private, so every instance comes from a successful bind.
   */
  private ItemSearchHistoryBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView itemSearchAreaName) {
    this.rootView = rootView;
    this.itemSearchAreaName = itemSearchAreaName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; attaching is done only by the addView below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchHistoryBinding bind(@NonNull View rootView) {
    int missingId;
    // On a failed lookup, the ID is stored and control breaks to the throw.
    missingId: {
      TextView itemSearchAreaName = ViewBindings.findChildViewById(rootView, R.id.item_search_area_name);
      if (itemSearchAreaName == null) {
        missingId = R.id.item_search_area_name;
        break missingId;
      }

      // The cast fails if the layout root is not a LinearLayoutCompat.
      return new ItemSearchHistoryBinding((LinearLayoutCompat) rootView, itemSearchAreaName);
    }
    // Uses the resource name in the error message so the missing view can be found in the layout.
    String name = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
