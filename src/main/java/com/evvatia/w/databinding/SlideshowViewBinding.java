/*
 * Binds the slideshow_view layout: a LinearLayout root, also exposed as main, holding a
 * TouchImageView that bind requires. inflate inflates and optionally attaches the layout, then
 * passes the root to bind. bind throws a NullPointerException naming imageView's id when that
 * child is absent.
 */
package com.evvatia.w.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ortiz.touchview.TouchImageView;
import com.evvatia.w.R;

public final class SlideshowViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TouchImageView imageView;

  @NonNull
  public final LinearLayout main;

  private SlideshowViewBinding(@NonNull LinearLayout rootView, @NonNull TouchImageView imageView,
      @NonNull LinearLayout main) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.main = main;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlideshowViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlideshowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.slideshow_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlideshowViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageView;
      // Searched only among the root's descendants, so a TouchImageView placed as the root would
      // not be found.
      TouchImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // main needs no lookup or null check because it is the root itself, cast to LinearLayout.
      LinearLayout main = (LinearLayout) rootView;

      return new SlideshowViewBinding((LinearLayout) rootView, imageView, main);
    }
    // The only break comes from the imageView lookup, so the reported id is always R.id.imageView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
