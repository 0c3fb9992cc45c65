/*
 * Binds the activity_tracking_preview layout. It expects the same ids and view types as the
 * tracking screen, so each field has the same name and type there. inflate builds the tree and
 * hands it to bind. bind checks each required view and passes them to the private constructor,
 * which stores them unchanged. Callers can also bind an existing tree. Every field refers into the
 * one tree whose root getRoot returns.
 */
package com.evvatia.w.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvatia.w.R;

public final class ActivityTrackingPreviewBinding implements ViewBinding {
  /**
   * bind casts the view it is given to CoordinatorLayout, so a layout whose root is another type
   * cannot be bound.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnFinish;

  @NonNull
  public final Button btnHide;

  @NonNull
  public final Button btnPause;

  @NonNull
  public final Button btnResume;

  @NonNull
  public final Button btnStart;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Guideline hGuidelineSplit;

  @NonNull
  public final FrameLayout layoutFooter;

  @NonNull
  public final LinearLayout linearLayoutFooter;

  @NonNull
  public final LinearLayout linearTopRow;

  @NonNull
  public final FrameLayout mapBottomsheet;

  @NonNull
  public final FragmentContainerView mapContainer;

  /**
   * Refers to the same view as rootView; it is taken straight from the root, because no lookup is
   * done for it.
   */
  @NonNull
  public final CoordinatorLayout mapRoot;

  @NonNull
  public final Guideline vGuidelineRight;

  private ActivityTrackingPreviewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnFinish, @NonNull Button btnHide,
      @NonNull Button btnPause, @NonNull Button btnResume, @NonNull Button btnStart,
      @NonNull ConstraintLayout container, @NonNull Guideline hGuidelineSplit,
      @NonNull FrameLayout layoutFooter, @NonNull LinearLayout linearLayoutFooter,
      @NonNull LinearLayout linearTopRow, @NonNull FrameLayout mapBottomsheet,
      @NonNull FragmentContainerView mapContainer, @NonNull CoordinatorLayout mapRoot,
      @NonNull Guideline vGuidelineRight) {
    // No validation happens here; the only caller, bind, passes views it has already found.
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnFinish = btnFinish;
    this.btnHide = btnHide;
    this.btnPause = btnPause;
    this.btnResume = btnResume;
    this.btnStart = btnStart;
    this.container = container;
    this.hGuidelineSplit = hGuidelineSplit;
    this.layoutFooter = layoutFooter;
    this.linearLayoutFooter = linearLayoutFooter;
    this.linearTopRow = linearTopRow;
    this.mapBottomsheet = mapBottomsheet;
    this.mapContainer = mapContainer;
    this.mapRoot = mapRoot;
    this.vGuidelineRight = vGuidelineRight;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Gives back the CoordinatorLayout that bind was given, identical to mapRoot.
    return rootView;
  }

  @NonNull
  public static ActivityTrackingPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrackingPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attachToRoot stays false, and any attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.activity_tracking_preview, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs the view checks on the new tree before the binding is returned.
    return bind(root);
  }

  @NonNull
  public static ActivityTrackingPreviewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup jumps past the return, leaving id set to the view that was not found. The
    // first gap in lookup order is the one named: with the six buttons present but container
    // absent, id holds R.id.container.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnFinish;
      Button btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.btnHide;
      Button btnHide = ViewBindings.findChildViewById(rootView, id);
      if (btnHide == null) {
        break missingId;
      }

      id = R.id.btnPause;
      Button btnPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPause == null) {
        break missingId;
      }

      id = R.id.btnResume;
      Button btnResume = ViewBindings.findChildViewById(rootView, id);
      if (btnResume == null) {
        break missingId;
      }

      id = R.id.btnStart;
      Button btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.h_guideline_split;
      Guideline hGuidelineSplit = ViewBindings.findChildViewById(rootView, id);
      if (hGuidelineSplit == null) {
        break missingId;
      }

      id = R.id.layout_footer;
      FrameLayout layoutFooter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFooter == null) {
        break missingId;
      }

      id = R.id.linearLayoutFooter;
      LinearLayout linearLayoutFooter = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutFooter == null) {
        break missingId;
      }

      id = R.id.linearTopRow;
      LinearLayout linearTopRow = ViewBindings.findChildViewById(rootView, id);
      if (linearTopRow == null) {
        break missingId;
      }

      id = R.id.map_bottomsheet;
      FrameLayout mapBottomsheet = ViewBindings.findChildViewById(rootView, id);
      if (mapBottomsheet == null) {
        break missingId;
      }

      id = R.id.mapContainer;
      FragmentContainerView mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      // The root becomes mapRoot by a cast instead of a search; this cast throws a
      // ClassCastException if the root is not a CoordinatorLayout.
      CoordinatorLayout mapRoot = (CoordinatorLayout) rootView;

      id = R.id.v_guideline_right;
      Guideline vGuidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (vGuidelineRight == null) {
        break missingId;
      }

      // Runs only after all fourteen lookups succeed, so no argument is null.
      return new ActivityTrackingPreviewBinding((CoordinatorLayout) rootView, btnCancel, btnFinish,
          btnHide, btnPause, btnResume, btnStart, container, hGuidelineSplit, layoutFooter,
          linearLayoutFooter, linearTopRow, mapBottomsheet, mapContainer, mapRoot, vGuidelineRight);
    }
    // The numeric id is turned into its resource name so that the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Ends binding instead of returning a binding that has a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
