/*
 * Holds typed references to the route picker screen's eight views, with a RelativeLayout as the
 * root. inflate creates the tree from R.layout.activity_route_picker and hands it to bind. bind
 * looks up each view in a fixed order and either returns a complete instance or throws an
 * exception naming the first id not found.
 */
package com.evvatia.w.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvatia.w.R;

public final class ActivityRoutePickerBinding implements ViewBinding {
  /**
   * The RelativeLayout the layout inflates to. There is no separate public root field, so getRoot
   * is the only way to reach it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancelSearch;

  @NonNull
  public final Button btnUseThisName;

  @NonNull
  public final LinearLayout noResult;

  @NonNull
  public final RecyclerView routePickerRecyclerView;

  @NonNull
  public final EditText searchEdittext;

  @NonNull
  public final ProgressBar searchProgress;

  @NonNull
  public final Toolbar searchToolbar;

  @NonNull
  public final LinearLayout searchbarview;

  /**
   * Private so that instances only come from bind, after every view has been found non-null.
   */
  private ActivityRoutePickerBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCancelSearch, @NonNull Button btnUseThisName,
      @NonNull LinearLayout noResult, @NonNull RecyclerView routePickerRecyclerView,
      @NonNull EditText searchEdittext, @NonNull ProgressBar searchProgress,
      @NonNull Toolbar searchToolbar, @NonNull LinearLayout searchbarview) {
    this.rootView = rootView;
    this.btnCancelSearch = btnCancelSearch;
    this.btnUseThisName = btnUseThisName;
    this.noResult = noResult;
    this.routePickerRecyclerView = routePickerRecyclerView;
    this.searchEdittext = searchEdittext;
    this.searchProgress = searchProgress;
    this.searchToolbar = searchToolbar;
    this.searchbarview = searchbarview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoutePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since it is used directly in addView.
   */
  @NonNull
  public static ActivityRoutePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root. With true, the inflater
    // would return parent, and bind would search from the wrong view.
    View root = inflater.inflate(R.layout.activity_route_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the views in field order, so if both no_result and search_progress are absent, the
   * error names no_result. The cast at the end throws ClassCastException unless rootView is a
   * RelativeLayout.
   */
  @NonNull
  public static ActivityRoutePickerBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the error.
    int id;
    // Every successful lookup falls through to the next one. After a break, id still holds the
    // value that failed.
    missingId: {
      id = R.id.btnCancelSearch;
      Button btnCancelSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelSearch == null) {
        break missingId;
      }

      id = R.id.btnUseThisName;
      Button btnUseThisName = ViewBindings.findChildViewById(rootView, id);
      if (btnUseThisName == null) {
        break missingId;
      }

      id = R.id.no_result;
      LinearLayout noResult = ViewBindings.findChildViewById(rootView, id);
      if (noResult == null) {
        break missingId;
      }

      id = R.id.routePickerRecyclerView;
      RecyclerView routePickerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (routePickerRecyclerView == null) {
        break missingId;
      }

      id = R.id.search_edittext;
      EditText searchEdittext = ViewBindings.findChildViewById(rootView, id);
      if (searchEdittext == null) {
        break missingId;
      }

      id = R.id.search_progress;
      ProgressBar searchProgress = ViewBindings.findChildViewById(rootView, id);
      if (searchProgress == null) {
        break missingId;
      }

      id = R.id.search_toolbar;
      Toolbar searchToolbar = ViewBindings.findChildViewById(rootView, id);
      if (searchToolbar == null) {
        break missingId;
      }

      id = R.id.searchbarview;
      LinearLayout searchbarview = ViewBindings.findChildViewById(rootView, id);
      if (searchbarview == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the root is cast here rather than looked up.
      return new ActivityRoutePickerBinding((RelativeLayout) rootView, btnCancelSearch,
          btnUseThisName, noResult, routePickerRecyclerView, searchEdittext, searchProgress,
          searchToolbar, searchbarview);
    }
    // Converts the failing numeric id into a readable package:id/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
