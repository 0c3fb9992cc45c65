/*
 * Wraps the activity-grade filter layout in a holder giving typed access to its activity-type
 * label, select-all button and filter list. The inflate methods build the tree from the layout
 * resource and pass it to bind, which finds the three children in order and either returns the
 * holder or throws naming the first absent id.
 */
package com.evvatia.w.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvatia.w.R;

public final class ActivityFilterActivityGradeBinding implements ViewBinding {
  /**
   * Root of the tree, typed as ConstraintLayout and returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView activityType;

  @NonNull
  public final Button btnSelectAll;

  @NonNull
  public final RecyclerView filterRecycler;

  private ActivityFilterActivityGradeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView activityType, @NonNull Button btnSelectAll,
      @NonNull RecyclerView filterRecycler) {
    this.rootView = rootView;
    this.activityType = activityType;
    this.btnSelectAll = btnSelectAll;
    this.filterRecycler = filterRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilterActivityGradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilterActivityGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is done below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_filter_activity_grade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilterActivityGradeBinding bind(@NonNull View rootView) {
    int id;
    // Each missing view breaks out with id set to its resource, so the throw names it; for
    // example, a layout lacking the select-all button reports btn_select_all and never checks
    // filter_recycler.
    missingId: {
      id = R.id.activity_type;
      TextView activityType = ViewBindings.findChildViewById(rootView, id);
      if (activityType == null) {
        break missingId;
      }

      id = R.id.btn_select_all;
      Button btnSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectAll == null) {
        break missingId;
      }

      id = R.id.filter_recycler;
      RecyclerView filterRecycler = ViewBindings.findChildViewById(rootView, id);
      if (filterRecycler == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a wrong root type shows up as
      // ClassCastException here.
      return new ActivityFilterActivityGradeBinding((ConstraintLayout) rootView, activityType,
          btnSelectAll, filterRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
