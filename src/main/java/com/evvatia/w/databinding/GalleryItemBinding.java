/*
 * Binds the gallery item layout, exposing a frame and two image views beneath a LinearLayout root.
 * Inflation and binding follow one path. Each inflate overload produces a detached root, attaches
 * it to the parent only when asked, and hands it to bind. bind resolves the three ids in order and
 * throws on the first absent one, naming that id.
 */
package com.evvatia.w.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvatia.w.R;

public final class GalleryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frmQueue;

  @NonNull
  public final ImageView imgQueue;

  @NonNull
  public final ImageView imgQueueMultiSelected;

  private GalleryItemBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frmQueue,
      @NonNull ImageView imgQueue, @NonNull ImageView imgQueueMultiSelected) {
    this.rootView = rootView;
    this.frmQueue = frmQueue;
    this.imgQueue = imgQueue;
    this.imgQueueMultiSelected = imgQueueMultiSelected;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach. The returned root is detached and must be added to a
    // container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the returned view is this layout's root. Attaching, when
    // wanted, is done separately so bind still receives that root.
    View root = inflater.inflate(R.layout.gallery_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // Each null result breaks out of the labeled block with id set to the view just sought. If
    // imgQueue were absent, the exception would name imgQueue, and imgQueueMultiSelected would not
    // be looked up.
    missingId: {
      id = R.id.frmQueue;
      FrameLayout frmQueue = ViewBindings.findChildViewById(rootView, id);
      if (frmQueue == null) {
        break missingId;
      }

      id = R.id.imgQueue;
      ImageView imgQueue = ViewBindings.findChildViewById(rootView, id);
      if (imgQueue == null) {
        break missingId;
      }

      id = R.id.imgQueueMultiSelected;
      ImageView imgQueueMultiSelected = ViewBindings.findChildViewById(rootView, id);
      if (imgQueueMultiSelected == null) {
        break missingId;
      }

      // The bound view must itself be a LinearLayout, or this cast fails before any missing-view
      // message can be built.
      return new GalleryItemBinding((LinearLayout) rootView, frmQueue, imgQueue,
          imgQueueMultiSelected);
    }
    // Resolves the failing numeric id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
