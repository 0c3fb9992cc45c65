/*
 * Binds the slideshow layout: a RelativeLayout root holding a close image and a carousel. bind
 * finds the two children by id and treats the root itself as linearSlideshow. It throws a
 * NullPointerException naming the first child it cannot find.
 */
package com.evvatia.w.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synnapps.carouselview.CarouselView;
import com.evvatia.w.R;

/**
 * A view binding class for the layout file `activity_slideshow.xml`.
 */
public final class ActivitySlideshowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final CarouselView carouselView;

  /**
   * Same object as rootView; bind fills it by casting the root, not by a lookup.
   */
  @NonNull
  public final RelativeLayout linearSlideshow;

  private ActivitySlideshowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnClose,
      @NonNull CarouselView carouselView, @NonNull RelativeLayout linearSlideshow) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.carouselView = carouselView;
    this.linearSlideshow = linearSlideshow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySlideshowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySlideshowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params only; attaching, when requested, needs it to be non-null.
    View root = inflater.inflate(R.layout.activity_slideshow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySlideshowBinding bind(@NonNull View rootView) {
    // On any missing child view, falls through to report its resource name.
    int id;
    missingId: {
      // btnClose is checked before carouselView, so with both missing the message names btnClose.
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.carouselView;
      CarouselView carouselView = ViewBindings.findChildViewById(rootView, id);
      if (carouselView == null) {
        break missingId;
      }

      // Cast after both lookups; a root that is not a RelativeLayout throws ClassCastException
      // here.
      RelativeLayout linearSlideshow = (RelativeLayout) rootView;

      return new ActivitySlideshowBinding((RelativeLayout) rootView, btnClose, carouselView,
          linearSlideshow);
    }
    // id is always assigned by this point, because every break follows an assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
