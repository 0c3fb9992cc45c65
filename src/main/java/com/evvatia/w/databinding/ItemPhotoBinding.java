/*
 * Wraps the item_photo layout: a ConstraintLayout root with one ImageView. inflate creates the
 * tree and hands it to bind. bind fetches the ImageView by id and either returns the finished
 * binding or throws, naming the missing id.
 */
package com.evvatia.w.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvatia.w.R;

public final class ItemPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under the id item_photo_imageview. It is final and set once in the private constructor,
   * so it always refers to the same view for this binding's lifetime.
   */
  @NonNull
  public final ImageView itemPhotoImageview;

  private ItemPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemPhotoImageview) {
    this.rootView = rootView;
    this.itemPhotoImageview = itemPhotoImageview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the new root, which bind needs, while the parent
    // still informs its layout params.
    View root = inflater.inflate(R.layout.item_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoBinding bind(@NonNull View rootView) {
    // The first missing required view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.item_photo_imageview;
      ImageView itemPhotoImageview = ViewBindings.findChildViewById(rootView, id);
      if (itemPhotoImageview == null) {
        break missingId;
      }

      return new ItemPhotoBinding((ConstraintLayout) rootView, itemPhotoImageview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
