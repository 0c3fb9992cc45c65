/*
 * Holds typed references into the purchased-topos layout: the FrameLayout root, a
 * ShimmerFrameLayout placeholder and the topo RecyclerView. Construction goes through inflate or
 * bind; bind checks the two child views in turn and throws a NullPointerException with the
 * resource name of the first one it does not find.
 */
package com.evvatia.w.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.evvatia.w.R;

/**
 * Binding for activity_user_purchased_topos: a FrameLayout holding the topo list and the shimmer
 * shown while it loads.
 */
public final class ActivityUserPurchasedToposBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final RecyclerView userToposRecyclerview;

  /**
   * Private, so a binding can only come from bind, after every view was found.
   */
  private ActivityUserPurchasedToposBinding(@NonNull FrameLayout rootView,
      @NonNull ShimmerFrameLayout shimmerViewContainer,
      @NonNull RecyclerView userToposRecyclerview) {
    this.rootView = rootView;
    this.shimmerViewContainer = shimmerViewContainer;
    this.userToposRecyclerview = userToposRecyclerview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserPurchasedToposBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserPurchasedToposBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root layout params from that
    // parent; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_user_purchased_topos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserPurchasedToposBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The shimmer container is looked up first, so it is the one named when both views are
      // absent.
      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.user_topos_recyclerview;
      RecyclerView userToposRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (userToposRecyclerview == null) {
        break missingId;
      }

      return new ActivityUserPurchasedToposBinding((FrameLayout) rootView, shimmerViewContainer,
          userToposRecyclerview);
    }
    // Only reached by a break, with id set to the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
