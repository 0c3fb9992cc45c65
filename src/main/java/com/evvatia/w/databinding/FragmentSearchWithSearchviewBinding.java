/*
 * Binds the fragment_search_with_searchview layout: a RelativeLayout root holding a text field,
 * icon, cancel button, progress bar, a LinearLayout, a plain view and a results RecyclerView.
 * Callers either inflate through one of the overloads or wrap an existing tree with bind; both
 * paths reach bind, which resolves seven children in a fixed order. Success yields an immutable
 * holder whose fields are all non-null. A missing child aborts with a NullPointerException naming
 * its resource.
 */
package com.evvatia.w.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvatia.w.R;

public final class FragmentSearchWithSearchviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnCancelSearch;

  /**
   * Typed only as View, so any widget with this id satisfies the lookup, and callers get no
   * subclass methods without a cast.
   */
  @NonNull
  public final View draggableview;

  @NonNull
  public final RecyclerView fragmentSearchRecyclerView;

  @NonNull
  public final EditText searchEdittext;

  @NonNull
  public final ProgressBar searchHeaderProgress;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final LinearLayout searchbarview;

  private FragmentSearchWithSearchviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnCancelSearch, @NonNull View draggableview,
      @NonNull RecyclerView fragmentSearchRecyclerView, @NonNull EditText searchEdittext,
      @NonNull ProgressBar searchHeaderProgress, @NonNull ImageView searchIcon,
      @NonNull LinearLayout searchbarview) {
    this.rootView = rootView;
    this.btnCancelSearch = btnCancelSearch;
    this.draggableview = draggableview;
    this.fragmentSearchRecyclerView = fragmentSearchRecyclerView;
    this.searchEdittext = searchEdittext;
    this.searchHeaderProgress = searchHeaderProgress;
    this.searchIcon = searchIcon;
    this.searchbarview = searchbarview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchWithSearchviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchWithSearchviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when a parent is given, so the parent contributes layout parameters
    // only and the explicit addView below controls attachment.
    View root = inflater.inflate(R.layout.fragment_search_with_searchview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchWithSearchviewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id pointing at the child that failed. For
    // example, a missing search_edittext reports that name; btnCancelSearch, draggableview and the
    // RecyclerView were already found, and the last three children are never searched.
    missingId: {
      id = R.id.btnCancelSearch;
      ImageButton btnCancelSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelSearch == null) {
        break missingId;
      }

      id = R.id.draggableview;
      View draggableview = ViewBindings.findChildViewById(rootView, id);
      if (draggableview == null) {
        break missingId;
      }

      id = R.id.fragment_search_recycler_view;
      RecyclerView fragmentSearchRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSearchRecyclerView == null) {
        break missingId;
      }

      id = R.id.search_edittext;
      EditText searchEdittext = ViewBindings.findChildViewById(rootView, id);
      if (searchEdittext == null) {
        break missingId;
      }

      id = R.id.search_header_progress;
      ProgressBar searchHeaderProgress = ViewBindings.findChildViewById(rootView, id);
      if (searchHeaderProgress == null) {
        break missingId;
      }

      id = R.id.search_icon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.searchbarview;
      LinearLayout searchbarview = ViewBindings.findChildViewById(rootView, id);
      if (searchbarview == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned non-null.
      return new FragmentSearchWithSearchviewBinding((RelativeLayout) rootView, btnCancelSearch,
          draggableview, fragmentSearchRecyclerView, searchEdittext, searchHeaderProgress,
          searchIcon, searchbarview);
    }
    // Converts the numeric id into its full resource name, so the exception message identifies the
    // layout child that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
