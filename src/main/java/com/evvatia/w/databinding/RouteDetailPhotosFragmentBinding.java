/*
 * Holds typed references into the route_detail_photos_fragment layout: its photo grid, a credits
 * container with its RecyclerView, and two included sub-layouts that are each wrapped in their own
 * binding. Either inflate builds the view tree and passes its root to bind, or bind is called
 * directly on a tree that already exists. bind resolves the required children in a fixed order and
 * throws on the first one it cannot find, so any instance it returns has every looked-up view
 * present. The root LinearLayout itself also serves as fragmentRouteDetailDescription.
 */
package com.evvatia.w.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvatia.w.R;

public final class RouteDetailPhotosFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fragmentRouteDetailDescription;

  @NonNull
  public final GridLayout gridRoutePhotos;

  @NonNull
  public final ItemSourceAttributionBinding itemSourceDescription;

  @NonNull
  public final ItemRowReportContentBinding reportContentLayout;

  @NonNull
  public final LinearLayout routePhotoCredits;

  @NonNull
  public final RecyclerView routePhotosCreditsRecyclerview;

  private RouteDetailPhotosFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fragmentRouteDetailDescription, @NonNull GridLayout gridRoutePhotos,
      @NonNull ItemSourceAttributionBinding itemSourceDescription,
      @NonNull ItemRowReportContentBinding reportContentLayout,
      @NonNull LinearLayout routePhotoCredits, @NonNull RecyclerView routePhotosCreditsRecyclerview) {
    this.rootView = rootView;
    this.fragmentRouteDetailDescription = fragmentRouteDetailDescription;
    this.gridRoutePhotos = gridRoutePhotos;
    this.itemSourceDescription = itemSourceDescription;
    this.reportContentLayout = reportContentLayout;
    this.routePhotoCredits = routePhotoCredits;
    this.routePhotosCreditsRecyclerview = routePhotosCreditsRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RouteDetailPhotosFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RouteDetailPhotosFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the new layout root; with true it would return
    // parent, and bind would then search the wrong tree, so attaching is done by hand below.
    View root = inflater.inflate(R.layout.route_detail_photos_fragment, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RouteDetailPhotosFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching; a null result breaks out of this block past the
    // return, leaving id naming the missing view.
    missingId: {
      LinearLayout fragmentRouteDetailDescription = (LinearLayout) rootView;

      id = R.id.grid_route_photos;
      GridLayout gridRoutePhotos = ViewBindings.findChildViewById(rootView, id);
      if (gridRoutePhotos == null) {
        break missingId;
      }

      id = R.id.itemSourceDescription;
      View itemSourceDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemSourceDescription == null) {
        break missingId;
      }
      ItemSourceAttributionBinding binditemSourceDescription = ItemSourceAttributionBinding.bind(itemSourceDescription);

      id = R.id.report_content_layout;
      View reportContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (reportContentLayout == null) {
        break missingId;
      }
      ItemRowReportContentBinding bindreportContentLayout = ItemRowReportContentBinding.bind(reportContentLayout);

      id = R.id.route_photo_credits;
      LinearLayout routePhotoCredits = ViewBindings.findChildViewById(rootView, id);
      if (routePhotoCredits == null) {
        break missingId;
      }

      id = R.id.route_photos_credits_recyclerview;
      RecyclerView routePhotosCreditsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (routePhotosCreditsRecyclerview == null) {
        break missingId;
      }

      return new RouteDetailPhotosFragmentBinding((LinearLayout) rootView,
          fragmentRouteDetailDescription, gridRoutePhotos, binditemSourceDescription,
          bindreportContentLayout, routePhotoCredits, routePhotosCreditsRecyclerview);
    }
    // Example: if the grid is found but itemSourceDescription is not, id still holds
    // R.id.itemSourceDescription and the message ends with its full resource name, of the form
    // package:id/itemSourceDescription; only the first missing view in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
