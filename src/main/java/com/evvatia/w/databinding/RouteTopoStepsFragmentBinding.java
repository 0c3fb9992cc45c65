/*
 * Holds typed references into the route_topo_steps_fragment layout: a RecyclerView of steps, a
 * blur view and an included banner wrapped in BannerBuyTopoBinding, under a ConstraintLayout root.
 * Instances come from inflate, which inflates and optionally attaches the layout before calling
 * bind, or from bind on an existing tree. bind fails with a NullPointerException naming the first
 * required view it cannot find.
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

import eightbitlab.com.blurview.BlurView;

public final class RouteTopoStepsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BannerBuyTopoBinding bannerLayout;

  @NonNull
  public final RecyclerView topoSteps;

  @NonNull
  public final BlurView topoStepsBlurview;

  private RouteTopoStepsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerBuyTopoBinding bannerLayout, @NonNull RecyclerView topoSteps,
      @NonNull BlurView topoStepsBlurview) {
    this.rootView = rootView;
    this.bannerLayout = bannerLayout;
    this.topoSteps = topoSteps;
    this.topoStepsBlurview = topoStepsBlurview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RouteTopoStepsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RouteTopoStepsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.route_topo_steps_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RouteTopoStepsFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run banner, steps list, blur view; this order decides which id is reported when
      // several are missing.
      id = R.id.banner_layout;
      View bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }
      // A missing banner is caught before this call, so the nested bind only ever receives a
      // non-null view.
      BannerBuyTopoBinding bindbannerLayout = BannerBuyTopoBinding.bind(bannerLayout);

      id = R.id.topo_steps;
      RecyclerView topoSteps = ViewBindings.findChildViewById(rootView, id);
      if (topoSteps == null) {
        break missingId;
      }

      id = R.id.topo_steps_blurview;
      BlurView topoStepsBlurview = ViewBindings.findChildViewById(rootView, id);
      if (topoStepsBlurview == null) {
        break missingId;
      }

      return new RouteTopoStepsFragmentBinding((ConstraintLayout) rootView, bindbannerLayout,
          topoSteps, topoStepsBlurview);
    }
    // Reached only via break; id holds the id that was being searched for at that moment, for
    // example R.id.topo_steps if the banner was found but the list was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
