/*
 * Binds the activity_search_list layout: a RelativeLayout root holding a cancel button, a
 * container, a text field, a toolbar and a linear layout. Both inflate overloads build the tree
 * and call bind, which finds the five children by id in field order. Every field except rootView
 * comes from a lookup, and the root is cast only when the binding is built. A missing child ends
 * bind with a NullPointerException naming its id.
 */
package com.evvatia.w.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvatia.w.R;

/**
 * A view binding class for the layout file `activity_search_list.xml`.
 */
public final class ActivitySearchListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnCancelSearch;

  /**
   * Found by id under the root, unlike the container fields in other bindings here, which are the
   * root itself.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final EditText searchEdittext;

  @NonNull
  public final Toolbar searchToolbar;

  @NonNull
  public final LinearLayout searchbarview;

  private ActivitySearchListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnCancelSearch, @NonNull FrameLayout container,
      @NonNull EditText searchEdittext, @NonNull Toolbar searchToolbar,
      @NonNull LinearLayout searchbarview) {
    this.rootView = rootView;
    this.btnCancelSearch = btnCancelSearch;
    this.container = container;
    this.searchEdittext = searchEdittext;
    this.searchToolbar = searchToolbar;
    this.searchbarview = searchbarview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search_list, parent, false);
    // Requires a non-null parent when true; otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchListBinding bind(@NonNull View rootView) {
    // On any missing child view, falls through to report its resource name.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing only the first is reported,
      // btnCancelSearch ahead of container and so on.
      id = R.id.btnCancelSearch;
      ImageButton btnCancelSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelSearch == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.search_edittext;
      EditText searchEdittext = ViewBindings.findChildViewById(rootView, id);
      if (searchEdittext == null) {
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

      // The root is cast only here, after all five lookups; a root that is not a RelativeLayout
      // but has all five children throws ClassCastException.
      return new ActivitySearchListBinding((RelativeLayout) rootView, btnCancelSearch, container,
          searchEdittext, searchToolbar, searchbarview);
    }
    // Gives the failing id as its full resource name; for example, it ends in id/search_toolbar
    // when the toolbar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
