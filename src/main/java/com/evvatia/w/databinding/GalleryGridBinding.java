/*
 * Binds the gallery grid layout: a grid, an image shown in place of media, a bottom container and
 * OK and Cancel buttons, all hung under a LinearLayout root. Callers either inflate the layout
 * through one of the inflate overloads or pass an existing view to bind. Both paths end in the
 * same ordered lookup of five ids. The first id that cannot be found stops the work with an
 * exception naming it, so a returned binding never holds a null view.
 */
package com.evvatia.w.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvatia.w.R;

public final class GalleryGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnGalleryCancel;

  @NonNull
  public final Button btnGalleryOk;

  @NonNull
  public final GridView gridGallery;

  @NonNull
  public final ImageView imgNoMedia;

  @NonNull
  public final LinearLayout llBottomContainer;

  private GalleryGridBinding(@NonNull LinearLayout rootView, @NonNull Button btnGalleryCancel,
      @NonNull Button btnGalleryOk, @NonNull GridView gridGallery, @NonNull ImageView imgNoMedia,
      @NonNull LinearLayout llBottomContainer) {
    this.rootView = rootView;
    this.btnGalleryCancel = btnGalleryCancel;
    this.btnGalleryOk = btnGalleryOk;
    this.gridGallery = gridGallery;
    this.imgNoMedia = imgNoMedia;
    this.llBottomContainer = llBottomContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself instead of the parent. bind
    // below depends on that, because it searches under and casts the view it receives.
    View root = inflater.inflate(R.layout.gallery_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryGridBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // The lookups run in field order and share one id variable. If btnGalleryOk were absent, the
    // cancel button would already have been found, id would hold the OK button's id, and the grid,
    // image and container would never be searched.
    missingId: {
      id = R.id.btnGalleryCancel;
      Button btnGalleryCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnGalleryCancel == null) {
        break missingId;
      }

      id = R.id.btnGalleryOk;
      Button btnGalleryOk = ViewBindings.findChildViewById(rootView, id);
      if (btnGalleryOk == null) {
        break missingId;
      }

      id = R.id.gridGallery;
      GridView gridGallery = ViewBindings.findChildViewById(rootView, id);
      if (gridGallery == null) {
        break missingId;
      }

      id = R.id.imgNoMedia;
      ImageView imgNoMedia = ViewBindings.findChildViewById(rootView, id);
      if (imgNoMedia == null) {
        break missingId;
      }

      id = R.id.llBottomContainer;
      LinearLayout llBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBottomContainer == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast. The llBottomContainer found above is a
      // separate child and not the root.
      return new GalleryGridBinding((LinearLayout) rootView, btnGalleryCancel, btnGalleryOk,
          gridGallery, imgNoMedia, llBottomContainer);
    }
    // Only reached through a break, with id still holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
