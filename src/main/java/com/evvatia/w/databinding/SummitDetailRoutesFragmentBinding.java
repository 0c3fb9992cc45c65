/*
 * Binds the summit routes fragment's layout, a RelativeLayout holding a RecyclerView of routes and
 * a ShimmerFrameLayout. inflate inflates R.layout.summit_detail_routes_fragment and passes it to
 * bind. bind requires both children and throws naming the first one not found. Callers reach the
 * list and the shimmer container through the two public fields.
 */
package com.evvatia.w.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.evvatia.w.R;

public final class SummitDetailRoutesFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerRoutes;

  /**
   * Shimmer container from the com.facebook.shimmer library; bind requires it as strictly as the
   * list, so the layout cannot drop it.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  private SummitDetailRoutesFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerRoutes,
      @NonNull ShimmerFrameLayout shimmerViewContainer) {
    this.rootView = rootView;
    this.recyclerRoutes = recyclerRoutes;
    this.shimmerViewContainer = shimmerViewContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SummitDetailRoutesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SummitDetailRoutesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.summit_detail_routes_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SummitDetailRoutesFragmentBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out to the error below.
    int id;
    // recyclerRoutes is checked first, so if both views are absent the error names recyclerRoutes.
    missingId: {
      id = R.id.recyclerRoutes;
      RecyclerView recyclerRoutes = ViewBindings.findChildViewById(rootView, id);
      if (recyclerRoutes == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast; a different top-level type throws
      // ClassCastException.
      return new SummitDetailRoutesFragmentBinding((RelativeLayout) rootView, recyclerRoutes,
          shimmerViewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing child by resource name, derived from the id left over from the failed
    // lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
