/*
 * Holds typed references to the views of the user_profile_fragment layout, so callers reach them
 * as fields instead of looking each one up. Both inflate overloads build the view tree from
 * R.layout.user_profile_fragment and pass its root to bind. bind fetches every required view
 * beneath that root by id, in one fixed order, and hands them all to the private constructor. A
 * binding is created only when every view is found; otherwise bind throws a NullPointerException
 * naming the first absent id. The root must be a FrameLayout, and it is exposed twice: through
 * getRoot and through the contentContainer field.
 */
package com.evvatia.w.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cunoraz.tagview.TagView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.evvatia.w.R;
import com.evvatia.w.utils.ReusableLayoutWrapper;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances never change once built: every field is final and set once by the constructor, and
 * only bind creates them. A binding therefore always refers to a single inflated tree and keeps
 * strong references to its views for as long as the binding itself is held.
 */
@SuppressWarnings("all")
public final class UserProfileFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value getRoot returns; bind passes the same object as
   * contentContainer, so both fields point at one FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Taken from R.id.app_bar; the id is spelled differently from the field, so search the layout
   * for app_bar when tracing this view.
   */
  @NonNull
  public final AppBarLayout appBar;

  /**
   * Declared as AppCompatButton, while btnSwitch and btnTryPremium are plain Button, so the view
   * under this id must be an AppCompatButton or a subclass or bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final AppCompatButton btnFollowUnfollow;

  @NonNull
  public final Button btnSwitch;

  @NonNull
  public final Button btnTryPremium;

  /**
   * Not looked up by id: bind casts the root itself into this field, so it is the same instance as
   * rootView and as the result of getRoot.
   */
  @NonNull
  public final FrameLayout contentContainer;

  /**
   * Bound from R.id.detail_toolbar, a view separate from toolbarLayout.
   */
  @NonNull
  public final Toolbar detailToolbar;

  @NonNull
  public final TextView headerPOIs;

  @NonNull
  public final TextView headerRoutes;

  @NonNull
  public final TextView headerTracks;

  @NonNull
  public final ImageView imgPremium;

  @NonNull
  public final CircleImageView imgProfile;

  /**
   * This and the following item fields through itemWishlist each hold a ReusableLayoutWrapper
   * found under an id of the same name; all are required, so removing any one from the layout
   * makes bind throw.
   */
  @NonNull
  public final ReusableLayoutWrapper itemAccountInformation;

  @NonNull
  public final ReusableLayoutWrapper itemCompleted;

  @NonNull
  public final ReusableLayoutWrapper itemCreated;

  @NonNull
  public final ReusableLayoutWrapper itemFollowers;

  @NonNull
  public final ReusableLayoutWrapper itemFollowing;

  @NonNull
  public final ReusableLayoutWrapper itemImportedGPX;

  @NonNull
  public final ReusableLayoutWrapper itemOfflineRoutes;

  @NonNull
  public final ReusableLayoutWrapper itemOfflineTracks;

  @NonNull
  public final ReusableLayoutWrapper itemPOIsCreated;

  @NonNull
  public final ReusableLayoutWrapper itemRoutesCreated;

  @NonNull
  public final ReusableLayoutWrapper itemTopos;

  @NonNull
  public final ReusableLayoutWrapper itemWishlist;

  /**
   * layoutNoMatchingData is a LinearLayout, while the three layouts after it are RelativeLayouts;
   * changing a view's class in the XML requires changing the matching field type here and in bind.
   */
  @NonNull
  public final LinearLayout layoutNoMatchingData;

  @NonNull
  public final RelativeLayout layoutNoOutings;

  @NonNull
  public final RelativeLayout layoutNoTracked;

  @NonNull
  public final RelativeLayout layoutNotPremium;

  /**
   * Bound from R.id.layout_profile_header, whose spelling differs from the field name.
   */
  @NonNull
  public final LinearLayout layoutProfileHeader;

  @NonNull
  public final LinearLayout layoutStatistics;

  /**
   * Bound from R.id.paragraph_1; paragraph2 likewise comes from R.id.paragraph_2.
   */
  @NonNull
  public final TextView paragraph1;

  @NonNull
  public final TextView paragraph2;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView spacerAccountInformation;

  @NonNull
  public final Spinner spinnerDuration;

  /**
   * tableRow1 through tableRow4 are each found by id anywhere below the root, not read from the
   * children of tableStatistics, so bind does not check where they sit in the table.
   */
  @NonNull
  public final TableRow tableRow1;

  @NonNull
  public final TableRow tableRow2;

  @NonNull
  public final TableRow tableRow3;

  @NonNull
  public final TableRow tableRow4;

  @NonNull
  public final TableLayout tableStatistics;

  @NonNull
  public final TagView tagViewActivities;

  /**
   * Bound from R.id.toolbar_layout.
   */
  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final TextView txtDisplayName;

  @NonNull
  public final TextView txtFollowers;

  @NonNull
  public final TextView txtFollowersLabel;

  @NonNull
  public final TextView txtFollowing;

  @NonNull
  public final TextView txtFollowingLabel;

  @NonNull
  public final TextView txtGainValue;

  @NonNull
  public final TextView txtLabel1;

  @NonNull
  public final TextView txtLabel2;

  @NonNull
  public final TextView txtLabel4;

  @NonNull
  public final TextView txtLabel5;

  @NonNull
  public final TextView txtLocation;

  @NonNull
  public final TextView txtLossValue;

  @NonNull
  public final TextView txtMovedValue;

  @NonNull
  public final TextView txtNoOutings;

  @NonNull
  public final TextView txtNoTracked;

  @NonNull
  public final TextView txtTimeValue;

  /**
   * Found by R.id.viewRoot below the root, so despite the name it is a descendant LinearLayout and
   * not the object getRoot returns.
   */
  @NonNull
  public final LinearLayout viewRoot;

  /**
   * Only bind calls this, with views it has already checked for null. Arguments are matched by
   * position, and many share the type TextView, so reordering these parameters without reordering
   * the call in bind would wire fields to the wrong views with no compile error.
   */
  private UserProfileFragmentBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull AppCompatButton btnFollowUnfollow, @NonNull Button btnSwitch,
      @NonNull Button btnTryPremium, @NonNull FrameLayout contentContainer,
      @NonNull Toolbar detailToolbar, @NonNull TextView headerPOIs, @NonNull TextView headerRoutes,
      @NonNull TextView headerTracks, @NonNull ImageView imgPremium,
      @NonNull CircleImageView imgProfile,
      @NonNull ReusableLayoutWrapper itemAccountInformation,
      @NonNull ReusableLayoutWrapper itemCompleted, @NonNull ReusableLayoutWrapper itemCreated,
      @NonNull ReusableLayoutWrapper itemFollowers,
      @NonNull ReusableLayoutWrapper itemFollowing,
      @NonNull ReusableLayoutWrapper itemImportedGPX,
      @NonNull ReusableLayoutWrapper itemOfflineRoutes,
      @NonNull ReusableLayoutWrapper itemOfflineTracks,
      @NonNull ReusableLayoutWrapper itemPOIsCreated,
      @NonNull ReusableLayoutWrapper itemRoutesCreated, @NonNull ReusableLayoutWrapper itemTopos,
      @NonNull ReusableLayoutWrapper itemWishlist, @NonNull LinearLayout layoutNoMatchingData,
      @NonNull RelativeLayout layoutNoOutings, @NonNull RelativeLayout layoutNoTracked,
      @NonNull RelativeLayout layoutNotPremium, @NonNull LinearLayout layoutProfileHeader,
      @NonNull LinearLayout layoutStatistics, @NonNull TextView paragraph1,
      @NonNull TextView paragraph2, @NonNull RecyclerView recyclerView,
      @NonNull TextView spacerAccountInformation, @NonNull Spinner spinnerDuration,
      @NonNull TableRow tableRow1, @NonNull TableRow tableRow2, @NonNull TableRow tableRow3,
      @NonNull TableRow tableRow4, @NonNull TableLayout tableStatistics,
      @NonNull TagView tagViewActivities, @NonNull CollapsingToolbarLayout toolbarLayout,
      @NonNull TextView txtDisplayName, @NonNull TextView txtFollowers,
      @NonNull TextView txtFollowersLabel, @NonNull TextView txtFollowing,
      @NonNull TextView txtFollowingLabel, @NonNull TextView txtGainValue,
      @NonNull TextView txtLabel1, @NonNull TextView txtLabel2, @NonNull TextView txtLabel4,
      @NonNull TextView txtLabel5, @NonNull TextView txtLocation, @NonNull TextView txtLossValue,
      @NonNull TextView txtMovedValue, @NonNull TextView txtNoOutings,
      @NonNull TextView txtNoTracked, @NonNull TextView txtTimeValue,
      @NonNull LinearLayout viewRoot) {
    // Plain assignments with no checks of their own; the @NonNull promise on every field depends
    // on the null tests in bind.
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnFollowUnfollow = btnFollowUnfollow;
    this.btnSwitch = btnSwitch;
    this.btnTryPremium = btnTryPremium;
    this.contentContainer = contentContainer;
    this.detailToolbar = detailToolbar;
    this.headerPOIs = headerPOIs;
    this.headerRoutes = headerRoutes;
    this.headerTracks = headerTracks;
    this.imgPremium = imgPremium;
    this.imgProfile = imgProfile;
    this.itemAccountInformation = itemAccountInformation;
    this.itemCompleted = itemCompleted;
    this.itemCreated = itemCreated;
    this.itemFollowers = itemFollowers;
    this.itemFollowing = itemFollowing;
    this.itemImportedGPX = itemImportedGPX;
    this.itemOfflineRoutes = itemOfflineRoutes;
    this.itemOfflineTracks = itemOfflineTracks;
    this.itemPOIsCreated = itemPOIsCreated;
    this.itemRoutesCreated = itemRoutesCreated;
    this.itemTopos = itemTopos;
    this.itemWishlist = itemWishlist;
    this.layoutNoMatchingData = layoutNoMatchingData;
    this.layoutNoOutings = layoutNoOutings;
    this.layoutNoTracked = layoutNoTracked;
    this.layoutNotPremium = layoutNotPremium;
    this.layoutProfileHeader = layoutProfileHeader;
    this.layoutStatistics = layoutStatistics;
    this.paragraph1 = paragraph1;
    this.paragraph2 = paragraph2;
    this.recyclerView = recyclerView;
    this.spacerAccountInformation = spacerAccountInformation;
    this.spinnerDuration = spinnerDuration;
    this.tableRow1 = tableRow1;
    this.tableRow2 = tableRow2;
    this.tableRow3 = tableRow3;
    this.tableRow4 = tableRow4;
    this.tableStatistics = tableStatistics;
    this.tagViewActivities = tagViewActivities;
    this.toolbarLayout = toolbarLayout;
    this.txtDisplayName = txtDisplayName;
    this.txtFollowers = txtFollowers;
    this.txtFollowersLabel = txtFollowersLabel;
    this.txtFollowing = txtFollowing;
    this.txtFollowingLabel = txtFollowingLabel;
    this.txtGainValue = txtGainValue;
    this.txtLabel1 = txtLabel1;
    this.txtLabel2 = txtLabel2;
    this.txtLabel4 = txtLabel4;
    this.txtLabel5 = txtLabel5;
    this.txtLocation = txtLocation;
    this.txtLossValue = txtLossValue;
    this.txtMovedValue = txtMovedValue;
    this.txtNoOutings = txtNoOutings;
    this.txtNoTracked = txtNoTracked;
    this.txtTimeValue = txtTimeValue;
    this.viewRoot = viewRoot;
  }

  /**
   * Does no work per call and returns the stored root required by ViewBinding, the same
   * FrameLayout held in contentContainer.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, LayoutInflater has nothing to build
   * layout params from, so the root's layout_width and layout_height attributes from the XML are
   * not applied at inflation.
   */
  @NonNull
  public static UserProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, supplies layout params only. Precondition: parent must be non-null
   * whenever attachToParent is true, or the addView call throws NullPointerException.
   */
  @NonNull
  public static UserProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned View as the layout's own root; with true, LayoutInflater
    // would return parent instead, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.user_profile_fragment, parent, false);
    if (attachToParent) {
      // The view is added before bind runs, so if bind throws, the inflated root is left attached
      // to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere, as long as its root is a FrameLayout and every id
   * below exists somewhere under it. Lookups run in the order written, so when several views are
   * absent the exception names only the earliest; if both app_bar and viewRoot are missing, the
   * message names app_bar.
   */
  @NonNull
  public static UserProfileFragmentBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Each break jumps past the return to the code after the block, with id still holding the id
    // that failed; the return is reached only if no lookup broke out.
    missingId: {
      id = R.id.app_bar;
      // findChildViewById searches the views below rootView. Its generic return type puts a cast
      // at this assignment, so a view that exists under the id but is not an AppBarLayout raises
      // ClassCastException here, not the missing-view exception; every lookup below behaves the
      // same way.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btnFollowUnfollow;
      AppCompatButton btnFollowUnfollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollowUnfollow == null) {
        break missingId;
      }

      id = R.id.btnSwitch;
      Button btnSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitch == null) {
        break missingId;
      }

      id = R.id.btnTryPremium;
      Button btnTryPremium = ViewBindings.findChildViewById(rootView, id);
      if (btnTryPremium == null) {
        break missingId;
      }

      // The root itself is bound by cast rather than by id. A root that is not a FrameLayout fails
      // here with ClassCastException, after the four lookups above have already succeeded.
      FrameLayout contentContainer = (FrameLayout) rootView;

      id = R.id.detail_toolbar;
      Toolbar detailToolbar = ViewBindings.findChildViewById(rootView, id);
      if (detailToolbar == null) {
        break missingId;
      }

      id = R.id.headerPOIs;
      TextView headerPOIs = ViewBindings.findChildViewById(rootView, id);
      if (headerPOIs == null) {
        break missingId;
      }

      id = R.id.headerRoutes;
      TextView headerRoutes = ViewBindings.findChildViewById(rootView, id);
      if (headerRoutes == null) {
        break missingId;
      }

      id = R.id.headerTracks;
      TextView headerTracks = ViewBindings.findChildViewById(rootView, id);
      if (headerTracks == null) {
        break missingId;
      }

      id = R.id.imgPremium;
      ImageView imgPremium = ViewBindings.findChildViewById(rootView, id);
      if (imgPremium == null) {
        break missingId;
      }

      id = R.id.imgProfile;
      CircleImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.itemAccountInformation;
      ReusableLayoutWrapper itemAccountInformation = ViewBindings.findChildViewById(rootView, id);
      if (itemAccountInformation == null) {
        break missingId;
      }

      id = R.id.itemCompleted;
      ReusableLayoutWrapper itemCompleted = ViewBindings.findChildViewById(rootView, id);
      if (itemCompleted == null) {
        break missingId;
      }

      id = R.id.itemCreated;
      ReusableLayoutWrapper itemCreated = ViewBindings.findChildViewById(rootView, id);
      if (itemCreated == null) {
        break missingId;
      }

      id = R.id.itemFollowers;
      ReusableLayoutWrapper itemFollowers = ViewBindings.findChildViewById(rootView, id);
      if (itemFollowers == null) {
        break missingId;
      }

      id = R.id.itemFollowing;
      ReusableLayoutWrapper itemFollowing = ViewBindings.findChildViewById(rootView, id);
      if (itemFollowing == null) {
        break missingId;
      }

      id = R.id.itemImportedGPX;
      ReusableLayoutWrapper itemImportedGPX = ViewBindings.findChildViewById(rootView, id);
      if (itemImportedGPX == null) {
        break missingId;
      }

      id = R.id.itemOfflineRoutes;
      ReusableLayoutWrapper itemOfflineRoutes = ViewBindings.findChildViewById(rootView, id);
      if (itemOfflineRoutes == null) {
        break missingId;
      }

      id = R.id.itemOfflineTracks;
      ReusableLayoutWrapper itemOfflineTracks = ViewBindings.findChildViewById(rootView, id);
      if (itemOfflineTracks == null) {
        break missingId;
      }

      id = R.id.itemPOIsCreated;
      ReusableLayoutWrapper itemPOIsCreated = ViewBindings.findChildViewById(rootView, id);
      if (itemPOIsCreated == null) {
        break missingId;
      }

      id = R.id.itemRoutesCreated;
      ReusableLayoutWrapper itemRoutesCreated = ViewBindings.findChildViewById(rootView, id);
      if (itemRoutesCreated == null) {
        break missingId;
      }

      id = R.id.itemTopos;
      ReusableLayoutWrapper itemTopos = ViewBindings.findChildViewById(rootView, id);
      if (itemTopos == null) {
        break missingId;
      }

      id = R.id.itemWishlist;
      ReusableLayoutWrapper itemWishlist = ViewBindings.findChildViewById(rootView, id);
      if (itemWishlist == null) {
        break missingId;
      }

      id = R.id.layoutNoMatchingData;
      LinearLayout layoutNoMatchingData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoMatchingData == null) {
        break missingId;
      }

      id = R.id.layoutNoOutings;
      RelativeLayout layoutNoOutings = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoOutings == null) {
        break missingId;
      }

      id = R.id.layoutNoTracked;
      RelativeLayout layoutNoTracked = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoTracked == null) {
        break missingId;
      }

      id = R.id.layoutNotPremium;
      RelativeLayout layoutNotPremium = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotPremium == null) {
        break missingId;
      }

      id = R.id.layout_profile_header;
      LinearLayout layoutProfileHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfileHeader == null) {
        break missingId;
      }

      id = R.id.layoutStatistics;
      LinearLayout layoutStatistics = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatistics == null) {
        break missingId;
      }

      id = R.id.paragraph_1;
      TextView paragraph1 = ViewBindings.findChildViewById(rootView, id);
      if (paragraph1 == null) {
        break missingId;
      }

      id = R.id.paragraph_2;
      TextView paragraph2 = ViewBindings.findChildViewById(rootView, id);
      if (paragraph2 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.spacerAccountInformation;
      TextView spacerAccountInformation = ViewBindings.findChildViewById(rootView, id);
      if (spacerAccountInformation == null) {
        break missingId;
      }

      id = R.id.spinnerDuration;
      Spinner spinnerDuration = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDuration == null) {
        break missingId;
      }

      id = R.id.tableRow1;
      // Checked like every other lookup: a table row removed from the XML makes bind throw even if
      // no code reads that field.
      TableRow tableRow1 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow1 == null) {
        break missingId;
      }

      id = R.id.tableRow2;
      TableRow tableRow2 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow2 == null) {
        break missingId;
      }

      id = R.id.tableRow3;
      TableRow tableRow3 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow3 == null) {
        break missingId;
      }

      id = R.id.tableRow4;
      TableRow tableRow4 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow4 == null) {
        break missingId;
      }

      id = R.id.tableStatistics;
      TableLayout tableStatistics = ViewBindings.findChildViewById(rootView, id);
      if (tableStatistics == null) {
        break missingId;
      }

      id = R.id.tagViewActivities;
      TagView tagViewActivities = ViewBindings.findChildViewById(rootView, id);
      if (tagViewActivities == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.txtDisplayName;
      TextView txtDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (txtDisplayName == null) {
        break missingId;
      }

      id = R.id.txtFollowers;
      TextView txtFollowers = ViewBindings.findChildViewById(rootView, id);
      if (txtFollowers == null) {
        break missingId;
      }

      id = R.id.txtFollowersLabel;
      TextView txtFollowersLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtFollowersLabel == null) {
        break missingId;
      }

      id = R.id.txtFollowing;
      TextView txtFollowing = ViewBindings.findChildViewById(rootView, id);
      if (txtFollowing == null) {
        break missingId;
      }

      id = R.id.txtFollowingLabel;
      TextView txtFollowingLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtFollowingLabel == null) {
        break missingId;
      }

      id = R.id.txtGainValue;
      TextView txtGainValue = ViewBindings.findChildViewById(rootView, id);
      if (txtGainValue == null) {
        break missingId;
      }

      id = R.id.txtLabel1;
      TextView txtLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (txtLabel1 == null) {
        break missingId;
      }

      id = R.id.txtLabel2;
      TextView txtLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (txtLabel2 == null) {
        break missingId;
      }

      id = R.id.txtLabel4;
      TextView txtLabel4 = ViewBindings.findChildViewById(rootView, id);
      if (txtLabel4 == null) {
        break missingId;
      }

      id = R.id.txtLabel5;
      TextView txtLabel5 = ViewBindings.findChildViewById(rootView, id);
      if (txtLabel5 == null) {
        break missingId;
      }

      id = R.id.txtLocation;
      TextView txtLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtLocation == null) {
        break missingId;
      }

      id = R.id.txtLossValue;
      TextView txtLossValue = ViewBindings.findChildViewById(rootView, id);
      if (txtLossValue == null) {
        break missingId;
      }

      id = R.id.txtMovedValue;
      TextView txtMovedValue = ViewBindings.findChildViewById(rootView, id);
      if (txtMovedValue == null) {
        break missingId;
      }

      id = R.id.txtNoOutings;
      TextView txtNoOutings = ViewBindings.findChildViewById(rootView, id);
      if (txtNoOutings == null) {
        break missingId;
      }

      id = R.id.txtNoTracked;
      TextView txtNoTracked = ViewBindings.findChildViewById(rootView, id);
      if (txtNoTracked == null) {
        break missingId;
      }

      id = R.id.txtTimeValue;
      TextView txtTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (txtTimeValue == null) {
        break missingId;
      }

      // Last lookup; getting past it is the only way to reach the return below.
      id = R.id.viewRoot;
      LinearLayout viewRoot = ViewBindings.findChildViewById(rootView, id);
      if (viewRoot == null) {
        break missingId;
      }

      // rootView is cast again for the first argument and is the same object already passed as
      // contentContainer, so getRoot() == contentContainer holds for every binding.
      return new UserProfileFragmentBinding((FrameLayout) rootView, appBar, btnFollowUnfollow,
          btnSwitch, btnTryPremium, contentContainer, detailToolbar, headerPOIs, headerRoutes,
          headerTracks, imgPremium, imgProfile, itemAccountInformation, itemCompleted, itemCreated,
          itemFollowers, itemFollowing, itemImportedGPX, itemOfflineRoutes, itemOfflineTracks,
          itemPOIsCreated, itemRoutesCreated, itemTopos, itemWishlist, layoutNoMatchingData,
          layoutNoOutings, layoutNoTracked, layoutNotPremium, layoutProfileHeader, layoutStatistics,
          paragraph1, paragraph2, recyclerView, spacerAccountInformation, spinnerDuration, tableRow1,
          tableRow2, tableRow3, tableRow4, tableStatistics, tagViewActivities, toolbarLayout,
          txtDisplayName, txtFollowers, txtFollowersLabel, txtFollowing, txtFollowingLabel,
          txtGainValue, txtLabel1, txtLabel2, txtLabel4, txtLabel5, txtLocation, txtLossValue,
          txtMovedValue, txtNoOutings, txtNoTracked, txtTimeValue, viewRoot);
    }
    // Reached only through a break. getResourceName turns the int id into its full
    // package:type/name form, so the message names the absent view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Because this propagates out of both inflate overloads as well, no caller ever receives a
    // partly filled binding; the only way to tell which view was absent is the message text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
