/*
 * Wraps the summit detail screen's inflated layout in an object whose public final fields hold its
 * views, so callers reach each view without their own lookups. Both inflate methods inflate
 * R.layout.summit_detail_activity and pass the result to bind. bind finds every required child by
 * ID and wraps three included sub-layouts in their own binding types. It calls the private
 * constructor only when every view was found, so a built object never has a null field. getRoot
 * returns the CoordinatorLayout at the top of the tree.
 */
package com.evvatia.w.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.evvatia.w.R;

public final class SummitDetailActivityBinding implements ViewBinding {
  /**
   * Top of the inflated tree and the value getRoot returns; bind sets it from the view it was
   * given, cast to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView btnAvalanche;

  @NonNull
  public final LinearLayout btnWeather;

  @NonNull
  public final Toolbar detailToolbar;

  @NonNull
  public final ImageView imgActivityDetailHeader;

  @NonNull
  public final ImageView imgWeather;

  /**
   * Holds a binding for an included sub-layout rather than a raw view, so the views inside that
   * inclusion are reached through its own fields.
   */
  @NonNull
  public final SourceUserInternalBinding layoutSourceInternal;

  @NonNull
  public final SpotlightPoiBinding poiSpotlightInclude;

  /**
   * Holds the same object as rootView, exposed publicly; bind fills it by casting the passed view
   * rather than by a child lookup.
   */
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final ImageButton routeSourceAttributionImageButton;

  @NonNull
  public final ViewPager2 summitDetailViewPager;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final TextView txtSummitName;

  @NonNull
  public final TextView txtType;

  @NonNull
  public final TextView txtWeather;

  @NonNull
  public final WeatherForecastPagerBinding weatherLayout;

  /**
   * Private, so bind is the only way to get an instance and every field is already checked
   * non-null when it is stored.
   */
  private SummitDetailActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ImageView btnAvalanche,
      @NonNull LinearLayout btnWeather, @NonNull Toolbar detailToolbar,
      @NonNull ImageView imgActivityDetailHeader, @NonNull ImageView imgWeather,
      @NonNull SourceUserInternalBinding layoutSourceInternal,
      @NonNull SpotlightPoiBinding poiSpotlightInclude, @NonNull CoordinatorLayout root,
      @NonNull ImageButton routeSourceAttributionImageButton,
      @NonNull ViewPager2 summitDetailViewPager, @NonNull TabLayout tabs,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull TextView txtSummitName,
      @NonNull TextView txtType, @NonNull TextView txtWeather,
      @NonNull WeatherForecastPagerBinding weatherLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnAvalanche = btnAvalanche;
    this.btnWeather = btnWeather;
    this.detailToolbar = detailToolbar;
    this.imgActivityDetailHeader = imgActivityDetailHeader;
    this.imgWeather = imgWeather;
    this.layoutSourceInternal = layoutSourceInternal;
    this.poiSpotlightInclude = poiSpotlightInclude;
    this.root = root;
    this.routeSourceAttributionImageButton = routeSourceAttributionImageButton;
    this.summitDetailViewPager = summitDetailViewPager;
    this.tabs = tabs;
    this.toolbarLayout = toolbarLayout;
    this.txtSummitName = txtSummitName;
    this.txtType = txtType;
    this.txtWeather = txtWeather;
    this.weatherLayout = weatherLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SummitDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is not attached and gets no layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SummitDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; parent is only used to build layout parameters.
    // Attaching is done by the addView below instead, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.summit_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs bind whether or not the root was attached. A layout lacking any required view therefore
    // fails here, after it may already have been added to parent.
    return bind(root);
  }

  @NonNull
  public static SummitDetailActivityBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out to the error below.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the ID that came back
    // null. Lookups run in the written order and the first miss ends the block, so only one view
    // is reported: if both tabs and txtType are absent, the message names tabs.
    missingId: {
      id = R.id.app_bar;
      // ViewBindings.findChildViewById searches beneath rootView and returns null when nothing
      // matches. Its generic result is cast to AppBarLayout here, so a view of another class under
      // this ID throws ClassCastException instead of breaking out.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btnAvalanche;
      ImageView btnAvalanche = ViewBindings.findChildViewById(rootView, id);
      if (btnAvalanche == null) {
        break missingId;
      }

      id = R.id.btnWeather;
      LinearLayout btnWeather = ViewBindings.findChildViewById(rootView, id);
      if (btnWeather == null) {
        break missingId;
      }

      id = R.id.detail_toolbar;
      Toolbar detailToolbar = ViewBindings.findChildViewById(rootView, id);
      if (detailToolbar == null) {
        break missingId;
      }

      id = R.id.imgActivityDetailHeader;
      ImageView imgActivityDetailHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgActivityDetailHeader == null) {
        break missingId;
      }

      id = R.id.imgWeather;
      ImageView imgWeather = ViewBindings.findChildViewById(rootView, id);
      if (imgWeather == null) {
        break missingId;
      }

      id = R.id.layout_source_internal;
      // Included layouts are found as a plain View first, because only the wrapper binding knows
      // their inner structure.
      View layoutSourceInternal = ViewBindings.findChildViewById(rootView, id);
      if (layoutSourceInternal == null) {
        break missingId;
      }
      // The nested binding is built right after its view is found, before any later lookup runs.
      SourceUserInternalBinding binding_layoutSourceInternal = SourceUserInternalBinding.bind(layoutSourceInternal);

      id = R.id.poiSpotlightInclude;
      View poiSpotlightInclude = ViewBindings.findChildViewById(rootView, id);
      if (poiSpotlightInclude == null) {
        break missingId;
      }
      SpotlightPoiBinding binding_poiSpotlightInclude = SpotlightPoiBinding.bind(poiSpotlightInclude);

      // Needs no lookup because the root is the passed view itself; a root that is not a
      // CoordinatorLayout throws ClassCastException at this cast.
      CoordinatorLayout root = (CoordinatorLayout) rootView;

      id = R.id.routeSourceAttributionImageButton;
      ImageButton routeSourceAttributionImageButton = ViewBindings.findChildViewById(rootView, id);
      if (routeSourceAttributionImageButton == null) {
        break missingId;
      }

      id = R.id.summitDetailViewPager;
      ViewPager2 summitDetailViewPager = ViewBindings.findChildViewById(rootView, id);
      if (summitDetailViewPager == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.txtSummitName;
      TextView txtSummitName = ViewBindings.findChildViewById(rootView, id);
      if (txtSummitName == null) {
        break missingId;
      }

      id = R.id.txtType;
      TextView txtType = ViewBindings.findChildViewById(rootView, id);
      if (txtType == null) {
        break missingId;
      }

      id = R.id.txtWeather;
      TextView txtWeather = ViewBindings.findChildViewById(rootView, id);
      if (txtWeather == null) {
        break missingId;
      }

      id = R.id.weatherLayout;
      View weatherLayout = ViewBindings.findChildViewById(rootView, id);
      if (weatherLayout == null) {
        break missingId;
      }
      WeatherForecastPagerBinding binding_weatherLayout = WeatherForecastPagerBinding.bind(weatherLayout);

      // Reached only when all lookups succeeded; the same rootView object fills both rootView and
      // root.
      return new SummitDetailActivityBinding((CoordinatorLayout) rootView, appBar, btnAvalanche,
          btnWeather, detailToolbar, imgActivityDetailHeader, imgWeather,
          binding_layoutSourceInternal, binding_poiSpotlightInclude, root,
          routeSourceAttributionImageButton, summitDetailViewPager, tabs, toolbarLayout,
          txtSummitName, txtType, txtWeather, binding_weatherLayout);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name so the message
    // says which view is missing. It throws Resources.NotFoundException if these resources do not
    // know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException reports the missing view by its full resource name; no partly
    // filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
