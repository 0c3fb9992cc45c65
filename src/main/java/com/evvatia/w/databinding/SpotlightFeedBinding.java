/*
 * Binds the spotlight_feed layout, whose MotionLayout root is also exposed as feedSpotlightLayout,
 * holding two arrow images and two text views. inflate builds the tree, attaches it to parent only
 * when asked, and passes the root to bind. bind looks up the four children in the order nav arrow,
 * navigation text, search arrow, search text, and throws a NullPointerException naming the first
 * one absent, so every field of a returned binding refers to a real view.
 */
package com.evvatia.w.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvatia.w.R;

public final class SpotlightFeedBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final MotionLayout feedSpotlightLayout;

  @NonNull
  public final ImageView navArrowImageView;

  @NonNull
  public final TextView navigationBarTextView;

  @NonNull
  public final ImageView searchArrowImageView;

  @NonNull
  public final TextView searchTextView;

  private SpotlightFeedBinding(@NonNull MotionLayout rootView,
      @NonNull MotionLayout feedSpotlightLayout, @NonNull ImageView navArrowImageView,
      @NonNull TextView navigationBarTextView, @NonNull ImageView searchArrowImageView,
      @NonNull TextView searchTextView) {
    this.rootView = rootView;
    this.feedSpotlightLayout = feedSpotlightLayout;
    this.navArrowImageView = navArrowImageView;
    this.navigationBarTextView = navigationBarTextView;
    this.searchArrowImageView = searchArrowImageView;
    this.searchTextView = searchTextView;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpotlightFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpotlightFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the MotionLayout root rather than parent; with
    // attachToParent true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.spotlight_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpotlightFeedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root by cast, before any lookup; a root that is not a MotionLayout fails
      // here with ClassCastException.
      MotionLayout feedSpotlightLayout = (MotionLayout) rootView;

      id = R.id.navArrowImageView;
      // Returns null when no descendant has this id; the root itself is never matched.
      ImageView navArrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (navArrowImageView == null) {
        break missingId;
      }

      id = R.id.navigationBarTextView;
      TextView navigationBarTextView = ViewBindings.findChildViewById(rootView, id);
      if (navigationBarTextView == null) {
        break missingId;
      }

      id = R.id.searchArrowImageView;
      ImageView searchArrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (searchArrowImageView == null) {
        break missingId;
      }

      id = R.id.searchTextView;
      TextView searchTextView = ViewBindings.findChildViewById(rootView, id);
      if (searchTextView == null) {
        break missingId;
      }

      return new SpotlightFeedBinding((MotionLayout) rootView, feedSpotlightLayout,
          navArrowImageView, navigationBarTextView, searchArrowImageView, searchTextView);
    }
    // Example: if navArrowImageView and navigationBarTextView are found but searchArrowImageView
    // is not, id holds R.id.searchArrowImageView and the message names it; searchTextView is never
    // checked in that case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
