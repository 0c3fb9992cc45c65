/*
 * Inflates or wraps the full-screen image layout and holds typed references to its zoomable image
 * view, toolbar, info text and guideline. Both inflate overloads end in bind. bind looks up each
 * required child by id in a fixed order and stops with an exception at the first one that is
 * absent, so any instance it returns has all four references set. The constructor is private and
 * the fields are final, so bind is the only way to get an instance and its references never
 * change.
 */
package com.evvatia.w.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ortiz.touchview.TouchImageView;
import com.evvatia.w.R;

public final class FullscreenImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TouchImageView imageView;

  @NonNull
  public final Toolbar toolbarMain;

  @NonNull
  public final TextView txtInfo;

  @NonNull
  public final Guideline vGuideline1;

  private FullscreenImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TouchImageView imageView, @NonNull Toolbar toolbarMain, @NonNull TextView txtInfo,
      @NonNull Guideline vGuideline1) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.toolbarMain = toolbarMain;
    this.txtInfo = txtInfo;
    this.vGuideline1 = vGuideline1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullscreenImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the result detached, so the caller must add the returned
    // root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullscreenImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so the inflater can take layout parameters
    // from the parent without attaching the view; attaching happens just below, and only on
    // request.
    View root = inflater.inflate(R.layout.fullscreen_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullscreenImageBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // A failed lookup jumps out of the labeled block while id still holds the id that failed,
    // which the code after the block reports; reaching the return means every lookup succeeded.
    missingId: {
      id = R.id.imageView;
      TouchImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.toolbar_main;
      Toolbar toolbarMain = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMain == null) {
        break missingId;
      }

      id = R.id.txtInfo;
      TextView txtInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtInfo == null) {
        break missingId;
      }

      id = R.id.v_guideline1;
      Guideline vGuideline1 = ViewBindings.findChildViewById(rootView, id);
      if (vGuideline1 == null) {
        break missingId;
      }

      // The cast needs the bound view itself to be a ConstraintLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new FullscreenImageBinding((ConstraintLayout) rootView, imageView, toolbarMain,
          txtInfo, vGuideline1);
    }
    // getResourceName turns the numeric id into its readable resource name, so the message names
    // the absent view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
