/*
 * Wraps the user_profile_fragment_shimmer layout, whose root is itself a ShimmerFrameLayout, so
 * callers reach that view through a typed field instead of looking it up. Both inflate overloads
 * inflate the layout and end in bind. Callers that already hold an inflated root can call bind
 * directly.
 */
package com.evvatia.w.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.evvatia.w.R;

public final class UserProfileFragmentShimmerBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  /**
   * Same object as rootView, because bind passes the cast root for both arguments. The layout's
   * container is the root itself, not a child.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  private UserProfileFragmentShimmerBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShimmerFrameLayout shimmerViewContainer) {
    this.rootView = rootView;
    this.shimmerViewContainer = shimmerViewContainer;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserProfileFragmentShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserProfileFragmentShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach false, and attaching is done by hand below. With
    // attachToParent true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.user_profile_fragment_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserProfileFragmentShimmerBinding bind(@NonNull View rootView) {
    // The explicit check gives a NullPointerException named after the argument, even though the
    // parameter is annotated NonNull.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is made here. The cast throws ClassCastException if the root is not a
    // ShimmerFrameLayout.
    ShimmerFrameLayout shimmerViewContainer = (ShimmerFrameLayout) rootView;

    return new UserProfileFragmentShimmerBinding((ShimmerFrameLayout) rootView,
        shimmerViewContainer);
  }
}
