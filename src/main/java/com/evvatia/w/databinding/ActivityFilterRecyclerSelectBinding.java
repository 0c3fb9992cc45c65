/*
 * Wraps the recycler-select filter layout, rooted in a LinearLayout, in a holder giving typed
 * access to its select-all button, filter list and selection-insight text. The inflate methods
 * build the tree from the layout resource and pass it to bind, which finds the three children in
 * that order. It shares the button and list ids used by the activity-grade filter layout but
 * differs in root type and third child.
 */
package com.evvatia.w.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvatia.w.R;

public final class ActivityFilterRecyclerSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSelectAll;

  @NonNull
  public final RecyclerView filterRecycler;

  @NonNull
  public final TextView listSelectionInsight;

  private ActivityFilterRecyclerSelectBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSelectAll, @NonNull RecyclerView filterRecycler,
      @NonNull TextView listSelectionInsight) {
    this.rootView = rootView;
    this.btnSelectAll = btnSelectAll;
    this.filterRecycler = filterRecycler;
    this.listSelectionInsight = listSelectionInsight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilterRecyclerSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilterRecyclerSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters; the manual attach below needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_filter_recycler_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilterRecyclerSelectBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still holding the sought resource, so one throw reports
    // whichever view was missing first.
    missingId: {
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

      id = R.id.list_selection_insight;
      TextView listSelectionInsight = ViewBindings.findChildViewById(rootView, id);
      if (listSelectionInsight == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all three lookups pass.
      return new ActivityFilterRecyclerSelectBinding((LinearLayout) rootView, btnSelectAll,
          filterRecycler, listSelectionInsight);
    }
    // Converts the missing numeric id to its package:type/name form so the error names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
