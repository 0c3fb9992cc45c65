/*
 * Maps the bottom_sheet_not_tracking layout onto typed fields: four text items and three divider
 * views under a ConstraintLayout root. The view tree comes from inflate, or from a caller that
 * passes an existing root to bind. bind builds an instance only when all seven children are found,
 * and otherwise reports the first absent one by resource name.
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

public final class BottomSheetNotTrackingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three dividers are typed as plain View, so callers get only generic View methods such as
   * visibility and layout on them.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final TextView txtItem1;

  @NonNull
  public final TextView txtItem2;

  @NonNull
  public final TextView txtItem3;

  @NonNull
  public final TextView txtItem4;

  private BottomSheetNotTrackingBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider1, @NonNull View divider2, @NonNull View divider3,
      @NonNull TextView txtItem1, @NonNull TextView txtItem2, @NonNull TextView txtItem3,
      @NonNull TextView txtItem4) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.txtItem1 = txtItem1;
    this.txtItem2 = txtItem2;
    this.txtItem3 = txtItem3;
    this.txtItem4 = txtItem4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetNotTrackingBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new root unattached and without layout parameters from a parent; the caller must
    // place getRoot() into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetNotTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_not_tracking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetNotTrackingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Dividers are looked up before the text items, so a layout missing both divider_3 and
    // txtItem1 reports only divider_3. When a break occurs, id holds the id of the lookup that
    // just failed.
    missingId: {
      id = R.id.divider_1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider_2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider_3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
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

      id = R.id.txtItem3;
      TextView txtItem3 = ViewBindings.findChildViewById(rootView, id);
      if (txtItem3 == null) {
        break missingId;
      }

      id = R.id.txtItem4;
      TextView txtItem4 = ViewBindings.findChildViewById(rootView, id);
      if (txtItem4 == null) {
        break missingId;
      }

      return new BottomSheetNotTrackingBinding((ConstraintLayout) rootView, divider1, divider2,
          divider3, txtItem1, txtItem2, txtItem3, txtItem4);
    }
    // The message joins a fixed prefix to the entry's full resource name. The exception is a
    // NullPointerException whichever view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
