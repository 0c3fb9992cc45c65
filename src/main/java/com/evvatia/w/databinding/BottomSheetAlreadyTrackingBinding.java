/*
 * Binds the bottom_sheet_already_tracking layout, a ConstraintLayout root with two text items and
 * a divider, to typed fields. inflate creates the tree and passes it to bind. bind checks that all
 * three children exist before it builds the instance, so a layout that lacks one of these ids
 * fails at bind time rather than at first use.
 */
package com.evvatia.w.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvatia.w.R;

public final class BottomSheetAlreadyTrackingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView txtItem1;

  @NonNull
  public final TextView txtItem2;

  private BottomSheetAlreadyTrackingBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull TextView txtItem1, @NonNull TextView txtItem2) {
    this.rootView = rootView;
    this.divider = divider;
    this.txtItem1 = txtItem1;
    this.txtItem2 = txtItem2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetAlreadyTrackingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetAlreadyTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root itself; the optional
    // addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_already_tracking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetAlreadyTrackingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If only txtItem2 is missing, the two earlier lookups succeed, id is left at R.id.txtItem2,
    // and control jumps past the constructor to the throw.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.txtItem1;
      TextView txtItem1 = ViewBindings.findChildViewById(rootView, id);
      if (txtItem1 == null) {
        break missingId;
      }

      id = R.id.txtItem2;
      TextView txtItem2 = ViewBindings.findChildViewById(rootView, id);
      if (txtItem2 == null) {
        break missingId;
      }

      // Needs the layout root to be a ConstraintLayout; otherwise the cast throws
      // ClassCastException.
      return new BottomSheetAlreadyTrackingBinding((ConstraintLayout) rootView, divider, txtItem1,
          txtItem2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
