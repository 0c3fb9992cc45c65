/*
 * Holds typed references into the route_topo_photos_fragment layout, whose root is a
 * NestedScrollView: a photo grid, a blur view, a title text, a report container and an included
 * banner wrapped in its own binding. inflate builds the tree without attaching it through the
 * inflater, optionally adds it to a parent, and hands the root to bind. bind looks up the five
 * children in declaration order and throws a NullPointerException naming the first absent one, so
 * a returned instance never holds a null view.
 */
package com.evvatia.w.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvatia.w.R;

import eightbitlab.com.blurview.BlurView;

public final class RouteTopoPhotosFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final BannerBuyTopoBinding bannerLayout;

  @NonNull
  public final GridLayout gridRoutePhotos;

  @NonNull
  public final BlurView photoBlurview;

  @NonNull
  public final LinearLayout reportContentLayout;

  @NonNull
  public final TextView titleDetailedItem;

  private RouteTopoPhotosFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull BannerBuyTopoBinding bannerLayout, @NonNull GridLayout gridRoutePhotos,
      @NonNull BlurView photoBlurview, @NonNull LinearLayout reportContentLayout,
      @NonNull TextView titleDetailedItem) {
    this.rootView = rootView;
    this.bannerLayout = bannerLayout;
    this.gridRoutePhotos = gridRoutePhotos;
    this.photoBlurview = photoBlurview;
    this.reportContentLayout = reportContentLayout;
    this.titleDetailedItem = titleDetailedItem;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RouteTopoPhotosFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RouteTopoPhotosFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the inflated root rather than parent,
    // which is what bind needs.
    View root = inflater.inflate(R.layout.route_topo_photos_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RouteTopoPhotosFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.banner_layout;
      View bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }
      // The banner's own children are resolved by BannerBuyTopoBinding.bind; this class only
      // checks that the included view itself exists.
      BannerBuyTopoBinding bindbannerLayout = BannerBuyTopoBinding.bind(bannerLayout);

      id = R.id.grid_route_photos;
      GridLayout gridRoutePhotos = ViewBindings.findChildViewById(rootView, id);
      if (gridRoutePhotos == null) {
        break missingId;
      }

      id = R.id.photo_blurview;
      BlurView photoBlurview = ViewBindings.findChildViewById(rootView, id);
      if (photoBlurview == null) {
        break missingId;
      }

      id = R.id.reportContentLayout;
      LinearLayout reportContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (reportContentLayout == null) {
        break missingId;
      }

      id = R.id.title_detailed_item;
      TextView titleDetailedItem = ViewBindings.findChildViewById(rootView, id);
      if (titleDetailedItem == null) {
        break missingId;
      }

      // The root is cast, not searched for; a layout whose root is not a NestedScrollView fails
      // here with ClassCastException.
      return new RouteTopoPhotosFragmentBinding((NestedScrollView) rootView, bindbannerLayout,
          gridRoutePhotos, photoBlurview, reportContentLayout, titleDetailedItem);
    }
    // Example: with every view present except the blur view, id is R.id.photo_blurview when the
    // block is left, and that id's resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
