/*
 * Holds typed references to the route detail screen's views so callers can reach them without
 * repeated lookups. inflate builds the view tree from R.layout.activity_route_detail and passes it
 * to bind, and bind can also be called on a tree inflated elsewhere. bind resolves each required
 * id in a fixed order and wraps two included sub-layouts in their own bindings. It then either
 * returns a fully populated instance or throws an exception naming the first id it could not find.
 * The constructor is private and every field is final, so bind is the only way to get an instance,
 * and its references never change afterwards.
 */
package com.evvatia.w.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.evvatia.w.R;

public final class ActivityRouteDetailBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; bind passes the same object here and to
   * root, so both fields refer to one CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView btnAvalanche;

  @NonNull
  public final AppCompatButton btnDoneIt;

  @NonNull
  public final AppCompatButton btnFollowGPSTrack;

  @NonNull
  public final AppCompatButton btnFollowUnfollowRoute;

  @NonNull
  public final LinearLayout btnWeather;

  @NonNull
  public final ViewPager2 container;

  @NonNull
  public final Toolbar detailToolbar;

  /**
   * Typed as a plain View, so the lookup in bind accepts whatever widget class the layout uses for
   * this id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imgActivityDetailHeader;

  @NonNull
  public final ImageView imgWeather;

  @NonNull
  public final LinearLayoutCompat layoutFooter;

  /**
   * A nested binding for an included sub-layout rather than a raw view; its fields are filled by
   * SourceUserInternalBinding.bind while this binding is built.
   */
  @NonNull
  public final SourceUserInternalBinding layoutSourceInternal;

  @NonNull
  public final LinearLayout offlineInProgressLayout;

  @NonNull
  public final FrameLayout offlineLayout;

  @NonNull
  public final ConstraintLayout packAvailableLayout;

  /**
   * The same object as rootView, obtained in bind by casting the tree it was given rather than by
   * an id lookup, so it can never be reported as missing.
   */
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final AppCompatButton routeBuyTopo;

  @NonNull
  public final LinearLayout routeDetailLinearLayout;

  @NonNull
  public final AppCompatButton routeSeeTopoButton;

  @NonNull
  public final ImageButton routeSourceAttributionImageButton;

  @NonNull
  public final SwitchCompat switchOfflineRoute;

  @NonNull
  public final LinearLayoutCompat switchOptions;

  @NonNull
  public final SwitchCompat switchWishlistRoute;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final ConstraintLayout topoAvailableLayout;

  @NonNull
  public final AppCompatButton topoSeePacksButton;

  @NonNull
  public final TextView txtActivityType;

  @NonNull
  public final TextView txtLocale;

  @NonNull
  public final TextView txtRouteName;

  @NonNull
  public final TextView txtWeather;

  /**
   * Like layoutSourceInternal, a nested binding wrapped around the view found under
   * R.id.weatherLayout.
   */
  @NonNull
  public final WeatherForecastPagerBinding weatherLayout;

  /**
   * Private so that instances only come from bind, which has already checked every argument for
   * null; the constructor only stores them.
   */
  private ActivityRouteDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ImageView btnAvalanche,
      @NonNull AppCompatButton btnDoneIt, @NonNull AppCompatButton btnFollowGPSTrack,
      @NonNull AppCompatButton btnFollowUnfollowRoute, @NonNull LinearLayout btnWeather,
      @NonNull ViewPager2 container, @NonNull Toolbar detailToolbar, @NonNull View divider,
      @NonNull ImageView imgActivityDetailHeader, @NonNull ImageView imgWeather,
      @NonNull LinearLayoutCompat layoutFooter,
      @NonNull SourceUserInternalBinding layoutSourceInternal,
      @NonNull LinearLayout offlineInProgressLayout, @NonNull FrameLayout offlineLayout,
      @NonNull ConstraintLayout packAvailableLayout, @NonNull CoordinatorLayout root,
      @NonNull AppCompatButton routeBuyTopo, @NonNull LinearLayout routeDetailLinearLayout,
      @NonNull AppCompatButton routeSeeTopoButton,
      @NonNull ImageButton routeSourceAttributionImageButton,
      @NonNull SwitchCompat switchOfflineRoute, @NonNull LinearLayoutCompat switchOptions,
      @NonNull SwitchCompat switchWishlistRoute, @NonNull TabLayout tabs,
      @NonNull CollapsingToolbarLayout toolbarLayout,
      @NonNull ConstraintLayout topoAvailableLayout,
      @NonNull AppCompatButton topoSeePacksButton, @NonNull TextView txtActivityType,
      @NonNull TextView txtLocale, @NonNull TextView txtRouteName, @NonNull TextView txtWeather,
      @NonNull WeatherForecastPagerBinding weatherLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnAvalanche = btnAvalanche;
    this.btnDoneIt = btnDoneIt;
    this.btnFollowGPSTrack = btnFollowGPSTrack;
    this.btnFollowUnfollowRoute = btnFollowUnfollowRoute;
    this.btnWeather = btnWeather;
    this.container = container;
    this.detailToolbar = detailToolbar;
    this.divider = divider;
    this.imgActivityDetailHeader = imgActivityDetailHeader;
    this.imgWeather = imgWeather;
    this.layoutFooter = layoutFooter;
    this.layoutSourceInternal = layoutSourceInternal;
    this.offlineInProgressLayout = offlineInProgressLayout;
    this.offlineLayout = offlineLayout;
    this.packAvailableLayout = packAvailableLayout;
    this.root = root;
    this.routeBuyTopo = routeBuyTopo;
    this.routeDetailLinearLayout = routeDetailLinearLayout;
    this.routeSeeTopoButton = routeSeeTopoButton;
    this.routeSourceAttributionImageButton = routeSourceAttributionImageButton;
    this.switchOfflineRoute = switchOfflineRoute;
    this.switchOptions = switchOptions;
    this.switchWishlistRoute = switchWishlistRoute;
    this.tabs = tabs;
    this.toolbarLayout = toolbarLayout;
    this.topoAvailableLayout = topoAvailableLayout;
    this.topoSeePacksButton = topoSeePacksButton;
    this.txtActivityType = txtActivityType;
    this.txtLocale = txtLocale;
    this.txtRouteName = txtRouteName;
    this.txtWeather = txtWeather;
    this.weatherLayout = weatherLayout;
  }

  /**
   * Satisfies ViewBinding by returning the same CoordinatorLayout that the public root field
   * holds.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attachment; the caller decides where the returned root view
   * goes.
   */
  @NonNull
  public static ActivityRouteDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it. When attachToParent is true, parent must be non-null,
   * because it is used directly to add the view.
   */
  @NonNull
  public static ActivityRouteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that the parent only supplies layout parameters for the root.
    // Attaching here would make the inflater return the parent instead of the layout's root, and
    // bind would then start its lookups from the wrong view.
    View root = inflater.inflate(R.layout.activity_route_detail, parent, false);
    // Attachment is done by hand after inflation, so the view is added with the layout parameters
    // already computed from parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required id within rootView in a fixed order and builds the binding from the
   * results. rootView must be a CoordinatorLayout, or the casts below throw ClassCastException.
   * When several views are absent, only the first in this order is reported. For example, if both
   * tabs and txtLocale are missing, the error names tabs because its check comes earlier.
   */
  @NonNull
  public static ActivityRouteDetailBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the error.
    int id;
    // Each id is stored before its lookup, so a break leaves it set to the id that failed. The
    // return at the end of the block is its only exit that is not a break.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btnAvalanche;
      ImageView btnAvalanche = ViewBindings.findChildViewById(rootView, id);
      if (btnAvalanche == null) {
        break missingId;
      }

      id = R.id.btnDoneIt;
      AppCompatButton btnDoneIt = ViewBindings.findChildViewById(rootView, id);
      if (btnDoneIt == null) {
        break missingId;
      }

      id = R.id.btnFollowGPSTrack;
      AppCompatButton btnFollowGPSTrack = ViewBindings.findChildViewById(rootView, id);
      if (btnFollowGPSTrack == null) {
        break missingId;
      }

      id = R.id.btnFollowUnfollowRoute;
      AppCompatButton btnFollowUnfollowRoute = ViewBindings.findChildViewById(rootView, id);
      if (btnFollowUnfollowRoute == null) {
        break missingId;
      }

      id = R.id.btnWeather;
      LinearLayout btnWeather = ViewBindings.findChildViewById(rootView, id);
      if (btnWeather == null) {
        break missingId;
      }

      id = R.id.container;
      ViewPager2 container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.detail_toolbar;
      Toolbar detailToolbar = ViewBindings.findChildViewById(rootView, id);
      if (detailToolbar == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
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

      id = R.id.layout_footer;
      LinearLayoutCompat layoutFooter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFooter == null) {
        break missingId;
      }

      id = R.id.layout_source_internal;
      // Found first as a plain View so that a missing include is reported under this layout's own
      // id before the nested bind runs.
      View layoutSourceInternal = ViewBindings.findChildViewById(rootView, id);
      if (layoutSourceInternal == null) {
        break missingId;
      }
      // Any exception thrown inside the nested bind is not caught here and reaches the caller of
      // this method unchanged.
      SourceUserInternalBinding binding_layoutSourceInternal = SourceUserInternalBinding.bind(layoutSourceInternal);

      id = R.id.offlineInProgressLayout;
      LinearLayout offlineInProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (offlineInProgressLayout == null) {
        break missingId;
      }

      id = R.id.offlineLayout;
      FrameLayout offlineLayout = ViewBindings.findChildViewById(rootView, id);
      if (offlineLayout == null) {
        break missingId;
      }

      id = R.id.pack_available_layout;
      ConstraintLayout packAvailableLayout = ViewBindings.findChildViewById(rootView, id);
      if (packAvailableLayout == null) {
        break missingId;
      }

      // Taken by cast instead of by lookup, so this entry has no null check. A rootView of another
      // type throws ClassCastException at this line.
      CoordinatorLayout root = (CoordinatorLayout) rootView;

      id = R.id.route_buy_topo;
      AppCompatButton routeBuyTopo = ViewBindings.findChildViewById(rootView, id);
      if (routeBuyTopo == null) {
        break missingId;
      }

      id = R.id.routeDetailLinearLayout;
      LinearLayout routeDetailLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (routeDetailLinearLayout == null) {
        break missingId;
      }

      id = R.id.route_see_topo_button;
      AppCompatButton routeSeeTopoButton = ViewBindings.findChildViewById(rootView, id);
      if (routeSeeTopoButton == null) {
        break missingId;
      }

      id = R.id.routeSourceAttributionImageButton;
      ImageButton routeSourceAttributionImageButton = ViewBindings.findChildViewById(rootView, id);
      if (routeSourceAttributionImageButton == null) {
        break missingId;
      }

      id = R.id.switchOfflineRoute;
      SwitchCompat switchOfflineRoute = ViewBindings.findChildViewById(rootView, id);
      if (switchOfflineRoute == null) {
        break missingId;
      }

      id = R.id.switch_options;
      LinearLayoutCompat switchOptions = ViewBindings.findChildViewById(rootView, id);
      if (switchOptions == null) {
        break missingId;
      }

      id = R.id.switchWishlistRoute;
      SwitchCompat switchWishlistRoute = ViewBindings.findChildViewById(rootView, id);
      if (switchWishlistRoute == null) {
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

      id = R.id.topo_available_layout;
      ConstraintLayout topoAvailableLayout = ViewBindings.findChildViewById(rootView, id);
      if (topoAvailableLayout == null) {
        break missingId;
      }

      id = R.id.topo_see_packs_button;
      AppCompatButton topoSeePacksButton = ViewBindings.findChildViewById(rootView, id);
      if (topoSeePacksButton == null) {
        break missingId;
      }

      id = R.id.txtActivityType;
      TextView txtActivityType = ViewBindings.findChildViewById(rootView, id);
      if (txtActivityType == null) {
        break missingId;
      }

      id = R.id.txtLocale;
      TextView txtLocale = ViewBindings.findChildViewById(rootView, id);
      if (txtLocale == null) {
        break missingId;
      }

      id = R.id.txtRouteName;
      TextView txtRouteName = ViewBindings.findChildViewById(rootView, id);
      if (txtRouteName == null) {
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
      // Same pattern as layoutSourceInternal: the include is located by id, then wrapped by its
      // own binding.
      WeatherForecastPagerBinding binding_weatherLayout = WeatherForecastPagerBinding.bind(weatherLayout);

      // Reached only when every lookup succeeded. The argument order must match the constructor's
      // parameter order, and rootView appears twice: once as the private rootView and once as the
      // public root.
      return new ActivityRouteDetailBinding((CoordinatorLayout) rootView, appBar, btnAvalanche,
          btnDoneIt, btnFollowGPSTrack, btnFollowUnfollowRoute, btnWeather, container,
          detailToolbar, divider, imgActivityDetailHeader, imgWeather, layoutFooter,
          binding_layoutSourceInternal, offlineInProgressLayout, offlineLayout, packAvailableLayout,
          root, routeBuyTopo, routeDetailLinearLayout, routeSeeTopoButton,
          routeSourceAttributionImageButton, switchOfflineRoute, switchOptions, switchWishlistRoute,
          tabs, toolbarLayout, topoAvailableLayout, topoSeePacksButton, txtActivityType, txtLocale,
          txtRouteName, txtWeather, binding_weatherLayout);
    }
    // getResourceName turns the numeric id back into its full name, of the form package:id/entry,
    // ending in id/tabs when the tabs lookup failed. This way the message names the view instead
    // of showing an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Every view found before the failure is discarded, and no partial binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
