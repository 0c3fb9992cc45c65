/*
 * Wraps the dialog_search_map_bottomsheet layout so callers reach its LinearLayout root, the frame
 * and the search view through typed fields instead of repeated lookups. Either inflate overload
 * ends in bind, which resolves each child once and throws if one is absent, so a returned instance
 * holds only non-null views.
 */
package com.evvatia.w.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvatia.w.R;

public final class DialogSearchMapBottomsheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind takes it by casting the root rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final FrameLayout searchFragmentFrame;

  @NonNull
  public final SearchView searchSearchview;

  private DialogSearchMapBottomsheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull FrameLayout searchFragmentFrame,
      @NonNull SearchView searchSearchview) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.searchFragmentFrame = searchFragmentFrame;
    this.searchSearchview = searchSearchview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSearchMapBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSearchMapBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout parameters; attaching
    // is then done by hand below, so when attachToParent is true parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_search_map_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSearchMapBottomsheetBinding bind(@NonNull View rootView) {
    int id;
    // id is set just before each lookup, so when a lookup returns null the break leaves id naming
    // that view; with both views absent, search_fragment_frame is reported because it is tried
    // first.
    missingId: {
      // The cast throws ClassCastException if the layout's root is not a LinearLayout, and that
      // exception skips the missing-id message below.
      LinearLayout bottomSheet = (LinearLayout) rootView;

      id = R.id.search_fragment_frame;
      FrameLayout searchFragmentFrame = ViewBindings.findChildViewById(rootView, id);
      if (searchFragmentFrame == null) {
        break missingId;
      }

      id = R.id.search_searchview;
      SearchView searchSearchview = ViewBindings.findChildViewById(rootView, id);
      if (searchSearchview == null) {
        break missingId;
      }

      return new DialogSearchMapBottomsheetBinding((LinearLayout) rootView, bottomSheet,
          searchFragmentFrame, searchSearchview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
