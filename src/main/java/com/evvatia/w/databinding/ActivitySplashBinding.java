/*
 * Collects the views of the splash layout: the ConstraintLayout root, three guidelines and two
 * images. bind treats the root as container, then finds each guideline and image by id. It stops
 * at the first null with a NullPointerException that names the missing id.
 */
package com.evvatia.w.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvatia.w.R;

/**
 * A view binding class for the layout file `activity_splash.xml`.
 */
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Alias of rootView rather than a child found by id.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Filled from the id h_guideline1; the underscored id maps to this camel-case field name.
   */
  @NonNull
  public final Guideline hGuideline1;

  @NonNull
  public final Guideline hGuideline2;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView imgOnePercent;

  @NonNull
  public final Guideline vGuideline1;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull Guideline hGuideline1,
      @NonNull Guideline hGuideline2, @NonNull ImageView imgLogo,
      @NonNull ImageView imgOnePercent, @NonNull Guideline vGuideline1) {
    this.rootView = rootView;
    this.container = container;
    this.hGuideline1 = hGuideline1;
    this.hGuideline2 = hGuideline2;
    this.imgLogo = imgLogo;
    this.imgOnePercent = imgOnePercent;
    this.vGuideline1 = vGuideline1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root's layout params are left to whatever later adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; the attach step below needs it non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // On any missing child view, falls through to report its resource name.
    int id;
    missingId: {
      // Cast first, so a root of the wrong type fails with ClassCastException before any child is
      // checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Guidelines are required too: a layout without h_guideline1 makes bind throw, even though a
      // guideline draws nothing.
      id = R.id.h_guideline1;
      Guideline hGuideline1 = ViewBindings.findChildViewById(rootView, id);
      if (hGuideline1 == null) {
        break missingId;
      }

      id = R.id.h_guideline2;
      Guideline hGuideline2 = ViewBindings.findChildViewById(rootView, id);
      if (hGuideline2 == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.imgOnePercent;
      ImageView imgOnePercent = ViewBindings.findChildViewById(rootView, id);
      if (imgOnePercent == null) {
        break missingId;
      }

      id = R.id.v_guideline1;
      Guideline vGuideline1 = ViewBindings.findChildViewById(rootView, id);
      if (vGuideline1 == null) {
        break missingId;
      }

      // All five lookups succeeded; the root is passed as both rootView and container.
      return new ActivitySplashBinding((ConstraintLayout) rootView, container, hGuideline1,
          hGuideline2, imgLogo, imgOnePercent, vGuideline1);
    }
    // For example, with imgLogo missing, id holds R.id.imgLogo, and imgOnePercent and v_guideline1
    // are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
