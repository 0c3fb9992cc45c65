/*
 * Binds the character row layout, an image and two text views under a ConstraintLayout root.
 * Inflation always ends in bind, which searches for the image, the name, and then the
 * species-and-status text in that order. Any absent view stops binding with an exception naming
 * its id. An instance is created only when all three views are found.
 */
package com.evvatia.w.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvatia.w.R;

public final class ItemCharacterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView speciesAndStatus;

  private ItemCharacterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView image, @NonNull TextView name,
      @NonNull TextView speciesAndStatus) {
    this.rootView = rootView;
    this.image = image;
    this.name = name;
    this.speciesAndStatus = speciesAndStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCharacterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the row comes back detached, without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCharacterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here. attachToRoot is false so the returned
    // view is the row root, and it is attached below only on request.
    View root = inflater.inflate(R.layout.item_character, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCharacterBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // Each lookup overwrites id before searching. If name is missing, image was found,
    // species_and_status is never searched, and the exception reports name's id.
    missingId: {
      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.species_and_status;
      TextView speciesAndStatus = ViewBindings.findChildViewById(rootView, id);
      if (speciesAndStatus == null) {
        break missingId;
      }

      // Succeeds only if the bound view is a ConstraintLayout; another root type throws
      // ClassCastException.
      return new ItemCharacterBinding((ConstraintLayout) rootView, image, name, speciesAndStatus);
    }
    // Resolves the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
