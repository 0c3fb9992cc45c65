/*
 * Binds the card_profile_item layout, whose root is a ConstraintLayout, to three required child
 * views held in final fields. Both inflate overloads end in bind, which looks up imageView2,
 * txtName and txtOnOff in that order and builds the instance only when all three exist. A partly
 * filled binding is therefore never returned.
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

public final class CardProfileItemBinding implements ViewBinding {
  /**
   * Private root exposed by getRoot; it is the cast view passed to bind, so the layout root must
   * be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtOnOff;

  /**
   * Private so that only bind, after its lookups succeed, can create an instance.
   */
  private CardProfileItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView2,
      @NonNull TextView txtName, @NonNull TextView txtOnOff) {
    this.rootView = rootView;
    this.imageView2 = imageView2;
    this.txtName = txtName;
    this.txtOnOff = txtOnOff;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardProfileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardProfileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters, but attach is kept false so the inflater returns the
    // layout root for bind.
    View root = inflater.inflate(R.layout.card_profile_item, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardProfileItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // A failed lookup breaks out of this block to the throw below, with id holding the ID that was
    // not found.
    missingId: {
      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtOnOff;
      TextView txtOnOff = ViewBindings.findChildViewById(rootView, id);
      if (txtOnOff == null) {
        break missingId;
      }

      // The cast runs only after all three children are found, so a wrong root type raises
      // ClassCastException only when no child is missing.
      return new CardProfileItemBinding((ConstraintLayout) rootView, imageView2, txtName, txtOnOff);
    }
    // Example: if txtOnOff is missing, id is R.id.txtOnOff, and the message ends with its full
    // name, of the form package:id/txtOnOff.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
