/*
 * Binds the fragment_search layout, under a ConstraintLayout root, to typed fields for its
 * RecyclerView, search image, progress bar, tips text and tips container. The inflate overloads
 * inflate detached, optionally add the result to a parent, then hand it to bind. bind finds each
 * child in a fixed order and either builds the holder or throws a NullPointerException naming the
 * first missing resource. The holder is immutable once constructed.
 */
package com.evvatia.w.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvatia.w.R;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView fragmentSearchRecyclerView;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final ProgressBar searchProgress;

  @NonNull
  public final TextView tipsTxt;

  @NonNull
  public final LinearLayout tipsView;

  private FragmentSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView fragmentSearchRecyclerView, @NonNull ImageView imgSearch,
      @NonNull ProgressBar searchProgress, @NonNull TextView tipsTxt,
      @NonNull LinearLayout tipsView) {
    this.rootView = rootView;
    this.fragmentSearchRecyclerView = fragmentSearchRecyclerView;
    this.imgSearch = imgSearch;
    this.searchProgress = searchProgress;
    this.tipsTxt = tipsTxt;
    this.tipsView = tipsView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching is left to the check below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // Tracks the id of the lookup in progress, so the error path after the labeled block can name
    // it.
    int id;
    // Lookups run in field order and stop at the first null. If tipsTxt is missing, id still holds
    // R.id.tipsTxt when the break happens, tipsView is never searched, and the views already found
    // are dropped.
    missingId: {
      id = R.id.fragment_search_recycler_view;
      RecyclerView fragmentSearchRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSearchRecyclerView == null) {
        break missingId;
      }

      id = R.id.imgSearch;
      ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.search_progress;
      ProgressBar searchProgress = ViewBindings.findChildViewById(rootView, id);
      if (searchProgress == null) {
        break missingId;
      }

      id = R.id.tipsTxt;
      TextView tipsTxt = ViewBindings.findChildViewById(rootView, id);
      if (tipsTxt == null) {
        break missingId;
      }

      id = R.id.tipsView;
      LinearLayout tipsView = ViewBindings.findChildViewById(rootView, id);
      if (tipsView == null) {
        break missingId;
      }

      return new FragmentSearchBinding((ConstraintLayout) rootView, fragmentSearchRecyclerView,
          imgSearch, searchProgress, tipsTxt, tipsView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
