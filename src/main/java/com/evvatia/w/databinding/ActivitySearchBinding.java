/*
 * Wraps the activity_search layout, whose root is a ConstraintLayout, in an object with one field
 * per required view. inflate builds the tree and defers to bind. bind takes the root itself as
 * container, then looks up the results list, the message text, the bottom navigation and the
 * search view by id. The first lookup that comes back null stops bind with a NullPointerException
 * carrying that view's resource name.
 */
package com.evvatia.w.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.evvatia.w.R;

/**
 * A view binding class for the layout file `activity_search.xml`.
 */
public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root itself, cast in bind; it is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ListView lstSearchResults;

  @NonNull
  public final TextView message;

  @NonNull
  public final BottomNavigationView navigation;

  @NonNull
  public final SearchView searchView;

  private ActivitySearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ListView lstSearchResults,
      @NonNull TextView message, @NonNull BottomNavigationView navigation,
      @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.container = container;
    this.lstSearchResults = lstSearchResults;
    this.message = message;
    this.navigation = navigation;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching happens below and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // On any missing child view, falls through to report its resource name.
    int id;
    missingId: {
      // Runs before any lookup, so a root of the wrong type fails with ClassCastException before a
      // missing child could be reported.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.lstSearchResults;
      ListView lstSearchResults = ViewBindings.findChildViewById(rootView, id);
      if (lstSearchResults == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.navigation;
      BottomNavigationView navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // Reached only after all four lookups returned non-null views.
      return new ActivitySearchBinding((ConstraintLayout) rootView, container, lstSearchResults,
          message, navigation, searchView);
    }
    // Reports whichever id was assigned last; for example, a layout lacking searchView yields the
    // resource name of R.id.searchView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
