/*
 * Binds the activity_tracks layout, whose root is a LinearLayoutCompat. The layout holds two text
 * headers, two RecyclerViews, a ShimmerFrameLayout and a SearchView. inflate builds the tree and
 * passes it to bind. bind finds all six views or throws, and the private constructor stores them.
 */
package com.evvatia.w.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.evvatia.w.R;

public final class ActivityTracksBinding implements ViewBinding {
  /**
   * The layout's root; bind casts to LinearLayoutCompat only after every child lookup has passed.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView headerPrivateTracks;

  @NonNull
  public final TextView headerPublicTracks;

  @NonNull
  public final RecyclerView privateTracksRecycler;

  @NonNull
  public final RecyclerView publicTracksRecycler;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  @NonNull
  public final SearchView tracksSearchview;

  private ActivityTracksBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView headerPrivateTracks, @NonNull TextView headerPublicTracks,
      @NonNull RecyclerView privateTracksRecycler, @NonNull RecyclerView publicTracksRecycler,
      @NonNull ShimmerFrameLayout shimmerFrameLayout, @NonNull SearchView tracksSearchview) {
    // Stores views already checked by bind; nothing is validated here.
    this.rootView = rootView;
    this.headerPrivateTracks = headerPrivateTracks;
    this.headerPublicTracks = headerPublicTracks;
    this.privateTracksRecycler = privateTracksRecycler;
    this.publicTracksRecycler = publicTracksRecycler;
    this.shimmerFrameLayout = shimmerFrameLayout;
    this.tracksSearchview = tracksSearchview;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTracksBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither given container layout parameters nor
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTracksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent, if any, only shapes the layout parameters.
    View root = inflater.inflate(R.layout.activity_tracks, parent, false);
    // A true attachToParent needs a non-null parent, because parent is used unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTracksBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go in a fixed order, and the first one not found ends the block. id then still holds
    // that view's id, which the code after the block reports.
    missingId: {
      id = R.id.headerPrivateTracks;
      TextView headerPrivateTracks = ViewBindings.findChildViewById(rootView, id);
      if (headerPrivateTracks == null) {
        break missingId;
      }

      id = R.id.headerPublicTracks;
      TextView headerPublicTracks = ViewBindings.findChildViewById(rootView, id);
      if (headerPublicTracks == null) {
        break missingId;
      }

      id = R.id.privateTracksRecycler;
      RecyclerView privateTracksRecycler = ViewBindings.findChildViewById(rootView, id);
      if (privateTracksRecycler == null) {
        break missingId;
      }

      id = R.id.publicTracksRecycler;
      RecyclerView publicTracksRecycler = ViewBindings.findChildViewById(rootView, id);
      if (publicTracksRecycler == null) {
        break missingId;
      }

      // The resource id uses underscores while the field uses camel case, so searching by one name
      // will not find the other.
      id = R.id.shimmer_frame_layout;
      ShimmerFrameLayout shimmerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFrameLayout == null) {
        break missingId;
      }

      id = R.id.tracksSearchview;
      SearchView tracksSearchview = ViewBindings.findChildViewById(rootView, id);
      if (tracksSearchview == null) {
        break missingId;
      }

      // The root cast comes last here, so a wrong root type surfaces as a ClassCastException only
      // when all six children exist.
      return new ActivityTracksBinding((LinearLayoutCompat) rootView, headerPrivateTracks,
          headerPublicTracks, privateTracksRecycler, publicTracksRecycler, shimmerFrameLayout,
          tracksSearchview);
    }
    // Turns the id left by the failed lookup into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
