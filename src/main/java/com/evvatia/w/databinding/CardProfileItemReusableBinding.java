/*
 * Binds the card_profile_item_reusable layout to three required child views, with a
 * CustomisableLayoutElement as the root. Inflation goes through inflate and then bind; bind finds
 * imgChevron, txtItemName and txtNumber by ID, in that order, before the private constructor runs.
 * Any missing child makes bind throw, so the public fields of a returned binding are never null.
 */
package com.evvatia.w.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvatia.w.R;
import com.evvatia.w.utils.CustomisableLayoutElement;

public final class CardProfileItemReusableBinding implements ViewBinding {
  /**
   * The root type is CustomisableLayoutElement, so bind only works on a layout whose root element
   * is that class; getRoot returns the view as given to bind.
   */
  @NonNull
  private final CustomisableLayoutElement rootView;

  @NonNull
  public final ImageView imgChevron;

  @NonNull
  public final TextView txtItemName;

  @NonNull
  public final TextView txtNumber;

  /**
   * Stores references found by bind and performs no checks of its own.
   */
  private CardProfileItemReusableBinding(@NonNull CustomisableLayoutElement rootView,
      @NonNull ImageView imgChevron, @NonNull TextView txtItemName, @NonNull TextView txtNumber) {
    this.rootView = rootView;
    this.imgChevron = imgChevron;
    this.txtItemName = txtItemName;
    this.txtNumber = txtNumber;
  }

  @Override
  @NonNull
  public CustomisableLayoutElement getRoot() {
    return rootView;
  }

  @NonNull
  public static CardProfileItemReusableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardProfileItemReusableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the root its layout parameters while still
    // returning the root view itself.
    View root = inflater.inflate(R.layout.card_profile_item_reusable, parent, false);
    // When attachToParent is true, parent must be non-null, and it holds the view even if the bind
    // call that follows throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardProfileItemReusableBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // break missingId skips the return and falls through to the throw, leaving id at the failed
    // lookup's ID.
    missingId: {
      id = R.id.imgChevron;
      // Returns null when no view with this ID exists below rootView, and throws
      // ClassCastException if a view with this ID is not an ImageView.
      ImageView imgChevron = ViewBindings.findChildViewById(rootView, id);
      if (imgChevron == null) {
        break missingId;
      }

      id = R.id.txtItemName;
      TextView txtItemName = ViewBindings.findChildViewById(rootView, id);
      if (txtItemName == null) {
        break missingId;
      }

      id = R.id.txtNumber;
      TextView txtNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtNumber == null) {
        break missingId;
      }

      // The root cast happens last and fails with ClassCastException only when all three children
      // are present.
      return new CardProfileItemReusableBinding((CustomisableLayoutElement) rootView, imgChevron,
          txtItemName, txtNumber);
    }
    // Example: a missing txtNumber leaves id at R.id.txtNumber, and the message names it in the
    // form package:id/txtNumber.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
