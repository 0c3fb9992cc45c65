/*
 * Wraps the spotlight_poi layout in typed fields for its MotionLayout root, route images and
 * label, and weather images and label. The inflate overloads create the tree and hand its root to
 * bind. bind resolves the six children by id, one after another, and either builds the holder or
 * throws a NullPointerException naming the first id it could not find. The fields are final, so
 * the holder never points at views outside the tree it was bound to.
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
 * A view binding class for the layout file spotlight_poi. An instance can be created by calling {@link #inflate(LayoutInflater)},
 * {@link #inflate(LayoutInflater, ViewGroup, boolean)}, or {@link #bind(View)}
 */
public final class SpotlightPoiBinding implements ViewBinding {
  /**
   * Returned by getRoot and identical to feedSpotlightLayout, since bind passes the same cast view
   * for both.
   */
  private final MotionLayout rootView;

  @NonNull
  public final MotionLayout feedSpotlightLayout;

  @NonNull
  public final ImageView routeArrowImageView;

  @NonNull
  public final ImageView routeImageView;

  @NonNull
  public final TextView routeTextView;

  @NonNull
  public final ImageView weatherArrowImageView;

  @NonNull
  public final ImageView weatherSampleView;

  @NonNull
  public final TextView weatherTextView;

  /**
   * Private; only bind calls it, and only after all six lookups returned a view.
   */
  private SpotlightPoiBinding(@NonNull MotionLayout rootView,
      @NonNull MotionLayout feedSpotlightLayout, @NonNull ImageView routeArrowImageView,
      @NonNull ImageView routeImageView, @NonNull TextView routeTextView,
      @NonNull ImageView weatherArrowImageView, @NonNull ImageView weatherSampleView,
      @NonNull TextView weatherTextView) {
    this.rootView = rootView;
    this.feedSpotlightLayout = feedSpotlightLayout;
    this.routeArrowImageView = routeArrowImageView;
    this.routeImageView = routeImageView;
    this.routeTextView = routeTextView;
    this.weatherArrowImageView = weatherArrowImageView;
    this.weatherSampleView = weatherSampleView;
    this.weatherTextView = weatherTextView;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpotlightPoiBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the inflated root has no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpotlightPoiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, because inflating with attach set returns the parent, not the
    // root that bind needs; parent is still used for layout params.
    View root = inflater.inflate(R.layout.spotlight_poi, parent, false);
    // Requires a non-null parent whenever attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The MotionLayout cast comes first, so a root of another type throws ClassCastException before
   * any id is looked up.
   */
  @NonNull
  public static SpotlightPoiBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    MotionLayout feedSpotlightLayout = (MotionLayout) rootView;

    // Holds the id last looked up, which the error path turns into the name of the missing view.
    int id;
    // Each null lookup breaks out past the return, so only the first missing id is reported.
    missingId: {
      id = R.id.routeArrowImageView;
      ImageView routeArrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (routeArrowImageView == null) {
        break missingId;
      }

      id = R.id.routeImageView;
      ImageView routeImageView = ViewBindings.findChildViewById(rootView, id);
      if (routeImageView == null) {
        break missingId;
      }

      id = R.id.routeTextView;
      TextView routeTextView = ViewBindings.findChildViewById(rootView, id);
      if (routeTextView == null) {
        break missingId;
      }

      id = R.id.weatherArrowImageView;
      ImageView weatherArrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (weatherArrowImageView == null) {
        break missingId;
      }

      id = R.id.weatherSampleView;
      ImageView weatherSampleView = ViewBindings.findChildViewById(rootView, id);
      if (weatherSampleView == null) {
        break missingId;
      }

      id = R.id.weatherTextView;
      TextView weatherTextView = ViewBindings.findChildViewById(rootView, id);
      if (weatherTextView == null) {
        break missingId;
      }

      // Reached only once every child lookup succeeded.
      return new SpotlightPoiBinding((MotionLayout) rootView, feedSpotlightLayout,
          routeArrowImageView, routeImageView, routeTextView, weatherArrowImageView,
          weatherSampleView, weatherTextView);
    }
    // For an absent weatherTextView, getResourceName yields a package:type/entry name ending in
    // id/weatherTextView, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
