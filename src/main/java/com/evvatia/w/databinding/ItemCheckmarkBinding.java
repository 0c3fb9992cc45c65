/*
 * Binds the checkmark item, an image and a text view inside a ConstraintLayout root. Each inflate
 * overload creates a detached root, adds it to the parent if asked, and calls bind. bind finds the
 * image, then the text, and throws naming the first id it cannot find. The resulting binding
 * always holds both views and exposes the root through getRoot.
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

public final class ItemCheckmarkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemCheckmarkImage;

  @NonNull
  public final TextView itemCheckmarkText;

  private ItemCheckmarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemCheckmarkImage, @NonNull TextView itemCheckmarkText) {
    this.rootView = rootView;
    this.itemCheckmarkImage = itemCheckmarkImage;
    this.itemCheckmarkText = itemCheckmarkText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckmarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller positions the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the item's own root, which bind needs for its cast;
    // attaching is a separate step.
    View root = inflater.inflate(R.layout.item_checkmark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckmarkBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // Missing the image ends the block before the text is searched, so only the first absent id is
    // ever reported.
    missingId: {
      id = R.id.item_checkmark_image;
      ImageView itemCheckmarkImage = ViewBindings.findChildViewById(rootView, id);
      if (itemCheckmarkImage == null) {
        break missingId;
      }

      id = R.id.item_checkmark_text;
      TextView itemCheckmarkText = ViewBindings.findChildViewById(rootView, id);
      if (itemCheckmarkText == null) {
        break missingId;
      }

      // The item's root must be a ConstraintLayout, or this cast throws before the binding is
      // built.
      return new ItemCheckmarkBinding((ConstraintLayout) rootView, itemCheckmarkImage,
          itemCheckmarkText);
    }
    // The exception text names the absent view's id in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
