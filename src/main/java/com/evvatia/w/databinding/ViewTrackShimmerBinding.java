/*
 * Binds the view_track_shimmer layout, a LinearLayoutCompat root with four TextViews, to final
 * typed fields. Both inflate overloads inflate without attaching, add the root to the parent only
 * when asked, then call bind. bind searches the four IDs in a fixed order and stops at the first
 * one not found, throwing a NullPointerException that names it. The binding is built only when all
 * four views resolve, so every public field is non-null.
 */
package com.evvatia.w.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvatia.w.R;

public final class ViewTrackShimmerBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView trackDescriptionTxtShimmer;

  @NonNull
  public final TextView trackDescriptionValueShimmer;

  @NonNull
  public final TextView trackNameValueShimmer;

  @NonNull
  public final TextView trackTitleTxtShimmer;

  /**
   * Private, so instances come only from bind, which has already checked each view argument for
   * null.
   */
  private ViewTrackShimmerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView trackDescriptionTxtShimmer,
      @NonNull TextView trackDescriptionValueShimmer, @NonNull TextView trackNameValueShimmer,
      @NonNull TextView trackTitleTxtShimmer) {
    this.rootView = rootView;
    this.trackDescriptionTxtShimmer = trackDescriptionTxtShimmer;
    this.trackDescriptionValueShimmer = trackDescriptionValueShimmer;
    this.trackNameValueShimmer = trackNameValueShimmer;
    this.trackTitleTxtShimmer = trackTitleTxtShimmer;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTrackShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTrackShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_track_shimmer, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it. The view
    // is then added with the layout parameters produced during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTrackShimmerBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its ID in id before the lookup, and a break jumps past the return. For
    // example, if trackNameValueShimmer is absent, the first two lookups succeed and id ends as
    // R.id.trackNameValueShimmer. trackTitleTxtShimmer is then never searched.
    missingId: {
      id = R.id.trackDescriptionTxtShimmer;
      TextView trackDescriptionTxtShimmer = ViewBindings.findChildViewById(rootView, id);
      if (trackDescriptionTxtShimmer == null) {
        break missingId;
      }

      id = R.id.trackDescriptionValueShimmer;
      TextView trackDescriptionValueShimmer = ViewBindings.findChildViewById(rootView, id);
      if (trackDescriptionValueShimmer == null) {
        break missingId;
      }

      id = R.id.trackNameValueShimmer;
      TextView trackNameValueShimmer = ViewBindings.findChildViewById(rootView, id);
      if (trackNameValueShimmer == null) {
        break missingId;
      }

      id = R.id.trackTitleTxtShimmer;
      TextView trackTitleTxtShimmer = ViewBindings.findChildViewById(rootView, id);
      if (trackTitleTxtShimmer == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayoutCompat and throws ClassCastException
      // otherwise.
      return new ViewTrackShimmerBinding((LinearLayoutCompat) rootView, trackDescriptionTxtShimmer,
          trackDescriptionValueShimmer, trackNameValueShimmer, trackTitleTxtShimmer);
    }
    // getResourceName gives the package:type/entry name of the ID that failed, so only the first
    // missing view is reported even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
