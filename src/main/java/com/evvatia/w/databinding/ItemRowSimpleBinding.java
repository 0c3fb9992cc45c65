/*
 * Gives typed access to the views of the item_row_simple layout. Each inflate overload builds the
 * layout and hands its root to bind, which looks up the single required TextView and pairs it with
 * the ConstraintLayout root. Callers then use titleDetailedItem and getRoot.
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

public final class ItemRowSimpleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleDetailedItem;

  private ItemRowSimpleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleDetailedItem) {
    this.rootView = rootView;
    this.titleDetailedItem = titleDetailedItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRowSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a container until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRowSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here, so the explicit addView below is the only attach step.
    View root = inflater.inflate(R.layout.item_row_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRowSimpleBinding bind(@NonNull View rootView) {
    int missingId;
    // A missing view stores its ID and jumps past the return to the exception.
    missingId: {
      TextView titleDetailedItem = ViewBindings.findChildViewById(rootView, R.id.title_detailed_item);
      if (titleDetailedItem == null) {
        missingId = R.id.title_detailed_item;
        break missingId;
      }

      return new ItemRowSimpleBinding((ConstraintLayout) rootView, titleDetailedItem);
    }
    // Converts the numeric ID to its full resource name so the message names the view, for example
    // ending in id/title_detailed_item.
    String name = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
