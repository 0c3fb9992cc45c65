/*
 * Binds the activity_user_completed layout, a RelativeLayout root holding a RecyclerView, a
 * ShimmerFrameLayout and a SwipeRefreshLayout. inflate builds the tree and passes it to bind. bind
 * checks the three views in turn and gives them to the private constructor. Any missing view stops
 * binding with an exception.
 */
package com.evvatia.w.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.evvatia.w.R;

public final class ActivityUserCompletedBinding implements ViewBinding {
  /**
   * The root; bind casts it to RelativeLayout after the three lookups succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView mRecycler;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final SwipeRefreshLayout swiper;

  private ActivityUserCompletedBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView mRecycler, @NonNull ShimmerFrameLayout shimmerViewContainer,
      @NonNull SwipeRefreshLayout swiper) {
    this.rootView = rootView;
    this.mRecycler = mRecycler;
    this.shimmerViewContainer = shimmerViewContainer;
    this.swiper = swiper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_user_completed, parent, false);
    // When attachToParent is true, parent must not be null, because it is used unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserCompletedBinding bind(@NonNull View rootView) {
    int id;
    // Stops at the first missing view in the order mRecycler, shimmer_view_container, swiper. For
    // example, if only the swiper is absent, id ends as R.id.swiper and the exception names it.
    missingId: {
      id = R.id.mRecycler;
      RecyclerView mRecycler = ViewBindings.findChildViewById(rootView, id);
      if (mRecycler == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.swiper;
      SwipeRefreshLayout swiper = ViewBindings.findChildViewById(rootView, id);
      if (swiper == null) {
        break missingId;
      }

      return new ActivityUserCompletedBinding((RelativeLayout) rootView, mRecycler,
          shimmerViewContainer, swiper);
    }
    // Looks up the readable name of whichever id was being checked when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
