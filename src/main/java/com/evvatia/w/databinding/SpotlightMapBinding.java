/*
 * Wraps the spotlight_map layout in typed fields, so callers get its MotionLayout root and its
 * arrow images, labels and route image without repeated id lookups. Both inflate overloads build
 * the view tree and pass its root to bind. bind looks up each child by id in a fixed order and
 * either builds the holder or throws, naming the first id it could not find. All fields are final,
 * so a holder stays tied to the one tree it was bound to.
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

/**
 * A view binding class for the layout file spotlight_map. An instance can be created by calling {@link #inflate(LayoutInflater)},
 * {@link #inflate(LayoutInflater, ViewGroup, boolean)}, or {@link #bind(View)}
 */
public final class SpotlightMapBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as feedSpotlightLayout because bind passes the one
   * cast view for both.
   */
  private final MotionLayout rootView;

  @NonNull
  public final MotionLayout feedSpotlightLayout;

  @NonNull
  public final ImageView filterArrowImageView;

  @NonNull
  public final TextView filterTextView;

  @NonNull
  public final ImageView mapsArrowImageView;

  @NonNull
  public final TextView mapsTextView;

  @NonNull
  public final ImageView poiArrowImageView;

  @NonNull
  public final TextView poiTextView;

  @NonNull
  public final ImageView routeImageView;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private SpotlightMapBinding(@NonNull MotionLayout rootView,
      @NonNull MotionLayout feedSpotlightLayout, @NonNull ImageView filterArrowImageView,
      @NonNull TextView filterTextView, @NonNull ImageView mapsArrowImageView,
      @NonNull TextView mapsTextView, @NonNull ImageView poiArrowImageView,
      @NonNull TextView poiTextView, @NonNull ImageView routeImageView) {
    this.rootView = rootView;
    this.feedSpotlightLayout = feedSpotlightLayout;
    this.filterArrowImageView = filterArrowImageView;
    this.filterTextView = filterTextView;
    this.mapsArrowImageView = mapsArrowImageView;
    this.mapsTextView = mapsTextView;
    this.poiArrowImageView = poiArrowImageView;
    this.poiTextView = poiTextView;
    this.routeImageView = routeImageView;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpotlightMapBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpotlightMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because inflating with attach set would return the parent
    // instead of the new root that bind needs; parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.spotlight_map, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Casts rootView to MotionLayout before any lookup, so a root of another type fails with
   * ClassCastException rather than a missing-id error.
   */
  @NonNull
  public static SpotlightMapBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    MotionLayout feedSpotlightLayout = (MotionLayout) rootView;

    // Keeps the id of the latest lookup, so after a break it names the view that was not found.
    int id;
    // A break skips the return and falls through to the error path; lookups stop at the first
    // null, so later ids are never checked.
    missingId: {
      id = R.id.filterArrowImageView;
      ImageView filterArrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (filterArrowImageView == null) {
        break missingId;
      }

      id = R.id.filterTextView;
      TextView filterTextView = ViewBindings.findChildViewById(rootView, id);
      if (filterTextView == null) {
        break missingId;
      }

      id = R.id.mapsArrowImageView;
      ImageView mapsArrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (mapsArrowImageView == null) {
        break missingId;
      }

      id = R.id.mapsTextView;
      TextView mapsTextView = ViewBindings.findChildViewById(rootView, id);
      if (mapsTextView == null) {
        break missingId;
      }

      id = R.id.poiArrowImageView;
      ImageView poiArrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (poiArrowImageView == null) {
        break missingId;
      }

      id = R.id.poiTextView;
      TextView poiTextView = ViewBindings.findChildViewById(rootView, id);
      if (poiTextView == null) {
        break missingId;
      }

      id = R.id.routeImageView;
      ImageView routeImageView = ViewBindings.findChildViewById(rootView, id);
      if (routeImageView == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view.
      return new SpotlightMapBinding((MotionLayout) rootView, feedSpotlightLayout,
          filterArrowImageView, filterTextView, mapsArrowImageView, mapsTextView, poiArrowImageView,
          poiTextView, routeImageView);
    }
    // getResourceName turns the numeric id into a package:type/entry name, so if mapsTextView is
    // absent the message ends in id/mapsTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
