/*
 * Wraps the item_photo_uploader layout, a RelativeLayout root carrying a delete ImageButton and an
 * ImageView for the photo. inflate builds the views and calls bind. bind looks up the button and
 * then the image, stopping at the first absent one, so both fields are set whenever a binding is
 * returned.
 */
package com.evvatia.w.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvatia.w.R;

public final class ItemPhotoUploaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton deleteBtn;

  @NonNull
  public final ImageView photoToUpload;

  private ItemPhotoUploaderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton deleteBtn, @NonNull ImageView photoToUpload) {
    this.rootView = rootView;
    this.deleteBtn = deleteBtn;
    this.photoToUpload = photoToUpload;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoUploaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoUploaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with the parent for layout params but not attached, so the view handed
    // to bind is this layout's root.
    View root = inflater.inflate(R.layout.item_photo_uploader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoUploaderBinding bind(@NonNull View rootView) {
    // The first missing required view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.deleteBtn;
      ImageButton deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      // Reached only once deleteBtn was found. If photoToUpload is missing, id now holds
      // R.id.photoToUpload and that is the name reported.
      id = R.id.photoToUpload;
      ImageView photoToUpload = ViewBindings.findChildViewById(rootView, id);
      if (photoToUpload == null) {
        break missingId;
      }

      // Casting the root rather than looking it up means a root that is not a RelativeLayout fails
      // with ClassCastException.
      return new ItemPhotoUploaderBinding((RelativeLayout) rootView, deleteBtn, photoToUpload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
