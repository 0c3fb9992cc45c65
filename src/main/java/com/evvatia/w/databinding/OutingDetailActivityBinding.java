/*
 * Binds the outing_detail_activity screen, a CoordinatorLayout root holding an app bar, a
 * collapsing toolbar, header images, a scrolling detail container, text views and two included
 * sub-layouts. bind walks the ids in a fixed order, and each lookup either yields a view or breaks
 * to a single throw that names the id. The two included layouts are found as plain views and then
 * wrapped by their own binding classes' bind. The constructor receives the root plus sixteen views
 * and nested bindings, and the fields stay fixed for the binding's lifetime.
 */
package com.evvatia.w.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.evvatia.w.R;

public final class OutingDetailActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout authorAndLikeLayout;

  /**
   * Holds a nested binding rather than a View; the author_layout contents are reached through its
   * fields.
   */
  @NonNull
  public final ItemAuthorSourceBinding authorLayout;

  @NonNull
  public final AppCompatButton btnViewRoute;

  /**
   * Refers to the same CoordinatorLayout as getRoot(), since bind assigns the cast root here
   * without any lookup.
   */
  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final Toolbar detailToolbar;

  @NonNull
  public final ImageView imgActivityDetailHeader;

  @NonNull
  public final ImageView imgActivityDetailHeaderOverlay;

  @NonNull
  public final NestedScrollView itemDetailContainer;

  @NonNull
  public final ItemLikeAndCountBinding likeLayout;

  @NonNull
  public final LinearLayoutCompat linearLayoutToolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtOutingLocale;

  @NonNull
  public final TextView txtRouteName;

  /**
   * Typed as plain View, so callers needing a specific widget type must cast it themselves.
   */
  @NonNull
  public final View view3;

  private OutingDetailActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ConstraintLayout authorAndLikeLayout,
      @NonNull ItemAuthorSourceBinding authorLayout, @NonNull AppCompatButton btnViewRoute,
      @NonNull CoordinatorLayout container, @NonNull Toolbar detailToolbar,
      @NonNull ImageView imgActivityDetailHeader, @NonNull ImageView imgActivityDetailHeaderOverlay,
      @NonNull NestedScrollView itemDetailContainer, @NonNull ItemLikeAndCountBinding likeLayout,
      @NonNull LinearLayoutCompat linearLayoutToolbar,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull TextView txtDate,
      @NonNull TextView txtOutingLocale, @NonNull TextView txtRouteName, @NonNull View view3) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.authorAndLikeLayout = authorAndLikeLayout;
    this.authorLayout = authorLayout;
    this.btnViewRoute = btnViewRoute;
    this.container = container;
    this.detailToolbar = detailToolbar;
    this.imgActivityDetailHeader = imgActivityDetailHeader;
    this.imgActivityDetailHeaderOverlay = imgActivityDetailHeaderOverlay;
    this.itemDetailContainer = itemDetailContainer;
    this.likeLayout = likeLayout;
    this.linearLayoutToolbar = linearLayoutToolbar;
    this.toolbarLayout = toolbarLayout;
    this.txtDate = txtDate;
    this.txtOutingLocale = txtOutingLocale;
    this.txtRouteName = txtRouteName;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OutingDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutingDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.outing_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OutingDetailActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups follow field order; a missing detail_toolbar, for instance, is reported only if
    // app_bar, author_and_like_layout, author_layout and btnViewRoute were all found.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.author_and_like_layout;
      ConstraintLayout authorAndLikeLayout = ViewBindings.findChildViewById(rootView, id);
      if (authorAndLikeLayout == null) {
        break missingId;
      }

      id = R.id.author_layout;
      // Fetched as a plain View because it is an included layout; this null check covers only the
      // include's root, not the views inside it.
      View authorLayout = ViewBindings.findChildViewById(rootView, id);
      if (authorLayout == null) {
        break missingId;
      }
      // The nested bind runs immediately, so the included layout is resolved before the outer
      // lookups continue.
      ItemAuthorSourceBinding binding_authorLayout = ItemAuthorSourceBinding.bind(authorLayout);

      id = R.id.btnViewRoute;
      AppCompatButton btnViewRoute = ViewBindings.findChildViewById(rootView, id);
      if (btnViewRoute == null) {
        break missingId;
      }

      // There is no id lookup here: the container field is the root itself, which is why it has no
      // failure path.
      CoordinatorLayout container = (CoordinatorLayout) rootView;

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

      id = R.id.imgActivityDetailHeaderOverlay;
      ImageView imgActivityDetailHeaderOverlay = ViewBindings.findChildViewById(rootView, id);
      if (imgActivityDetailHeaderOverlay == null) {
        break missingId;
      }

      id = R.id.item_detail_container;
      NestedScrollView itemDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailContainer == null) {
        break missingId;
      }

      id = R.id.like_layout;
      // Follows the same include pattern as author_layout and is wrapped below by
      // ItemLikeAndCountBinding.
      View likeLayout = ViewBindings.findChildViewById(rootView, id);
      if (likeLayout == null) {
        break missingId;
      }
      ItemLikeAndCountBinding binding_likeLayout = ItemLikeAndCountBinding.bind(likeLayout);

      id = R.id.linearLayoutToolbar;
      LinearLayoutCompat linearLayoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutToolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtOutingLocale;
      TextView txtOutingLocale = ViewBindings.findChildViewById(rootView, id);
      if (txtOutingLocale == null) {
        break missingId;
      }

      id = R.id.txtRouteName;
      TextView txtRouteName = ViewBindings.findChildViewById(rootView, id);
      if (txtRouteName == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // Argument order must line up with the constructor; the root is passed twice, once as
      // rootView and once as container.
      return new OutingDetailActivityBinding((CoordinatorLayout) rootView, appBar,
          authorAndLikeLayout, binding_authorLayout, btnViewRoute, container, detailToolbar,
          imgActivityDetailHeader, imgActivityDetailHeaderOverlay, itemDetailContainer,
          binding_likeLayout, linearLayoutToolbar, toolbarLayout, txtDate, txtOutingLocale,
          txtRouteName, view3);
    }
    // id belongs to the last attempted lookup, for example R.id.view3 if every earlier view was
    // present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
