/*
 * Binds the activity_filters_deprecated layout, whose only required child is the RecyclerView
 * recyclerFilters under a ConstraintLayout root. inflate builds the tree and passes its root to
 * bind, which looks the RecyclerView up by id and constructs the binding. If that view is missing,
 * bind throws a NullPointerException carrying the id's resource name.
 */
package com.evvatia.w.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvatia.w.R;

public final class ActivityFiltersDeprecatedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerFilters;

  private ActivityFiltersDeprecatedBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerFilters) {
    this.rootView = rootView;
    this.recyclerFilters = recyclerFilters;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFiltersDeprecatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFiltersDeprecatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the layout's own top view; when attachToParent is true,
    // parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.activity_filters_deprecated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFiltersDeprecatedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.recyclerFilters;
      RecyclerView recyclerFilters = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFilters == null) {
        break missingId;
      }

      // The cast requires the layout's top-level view to be a ConstraintLayout; otherwise a
      // ClassCastException follows even though the lookup succeeded.
      return new ActivityFiltersDeprecatedBinding((ConstraintLayout) rootView, recyclerFilters);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
