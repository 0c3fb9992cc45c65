/*
 * Wraps the favourite-locations layout, which has a ConstraintLayout root, in a holder with typed
 * references to its search toolbar and bar, search text field, fragment frame, nested scroll view,
 * list and footer hint. The inflate methods build the tree from the layout resource and hand it to
 * bind, which finds the seven children by id in a fixed order. The first absent child ends the
 * lookup with a NullPointerException naming its id; otherwise bind returns the immutable holder
 * and getRoot gives back the root.
 */
package com.evvatia.w.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvatia.w.R;

public final class ActivityFavoriteLocationsBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so bind's final cast fails if the layout's root is of another type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView footerHintText;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText searchEdittext;

  @NonNull
  public final FrameLayout searchFragmentFrame;

  @NonNull
  public final LinearLayoutCompat searchToolbar;

  @NonNull
  public final LinearLayout searchbarview;

  private ActivityFavoriteLocationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView footerHintText, @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView recyclerView, @NonNull EditText searchEdittext,
      @NonNull FrameLayout searchFragmentFrame, @NonNull LinearLayoutCompat searchToolbar,
      @NonNull LinearLayout searchbarview) {
    this.rootView = rootView;
    this.footerHintText = footerHintText;
    this.nestedScrollView = nestedScrollView;
    this.recyclerView = recyclerView;
    this.searchEdittext = searchEdittext;
    this.searchFragmentFrame = searchFragmentFrame;
    this.searchToolbar = searchToolbar;
    this.searchbarview = searchbarview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFavoriteLocationsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container-specific layout parameters and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFavoriteLocationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to build matching layout parameters; attaching is done by
    // hand, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_favorite_locations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFavoriteLocationsBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still naming the view being sought, so one
    // throw below serves all seven checks.
    missingId: {
      // Resource ids use underscored names such as footer_hint_text while the fields carry the
      // camel-case form, so a search for a field name may not find its id.
      id = R.id.footer_hint_text;
      TextView footerHintText = ViewBindings.findChildViewById(rootView, id);
      if (footerHintText == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_edittext;
      EditText searchEdittext = ViewBindings.findChildViewById(rootView, id);
      if (searchEdittext == null) {
        break missingId;
      }

      // Like the other six lookups, this only finds the frame by id; the holder does nothing
      // further with it.
      id = R.id.search_fragment_frame;
      FrameLayout searchFragmentFrame = ViewBindings.findChildViewById(rootView, id);
      if (searchFragmentFrame == null) {
        break missingId;
      }

      id = R.id.search_toolbar;
      LinearLayoutCompat searchToolbar = ViewBindings.findChildViewById(rootView, id);
      if (searchToolbar == null) {
        break missingId;
      }

      id = R.id.searchbarview;
      LinearLayout searchbarview = ViewBindings.findChildViewById(rootView, id);
      if (searchbarview == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after all seven lookups succeed, so a missing view
      // is reported before a wrong root type.
      return new ActivityFavoriteLocationsBinding((ConstraintLayout) rootView, footerHintText,
          nestedScrollView, recyclerView, searchEdittext, searchFragmentFrame, searchToolbar,
          searchbarview);
    }
    // The numeric id of the first missing view becomes its qualified resource name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
