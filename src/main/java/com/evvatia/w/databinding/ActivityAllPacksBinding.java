/*
 * Inflates or wraps the all-packs layout and hands out typed references to its root, search view
 * and list. inflate builds the view tree and passes it to bind, which looks each required view up
 * by id and throws if one is absent, so a binding only ever exists with all of its views present.
 */
package com.evvatia.w.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvatia.w.R;

/** Binding for activity_all_packs: a ConstraintLayout holding the search view and the pack list. */
public final class ActivityAllPacksBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SearchView allPacksSearchview;

  @NonNull
  public final RecyclerView allpacksRecyclerview;

  private ActivityAllPacksBinding(@NonNull ConstraintLayout rootView,
      @NonNull SearchView allPacksSearchview, @NonNull RecyclerView allpacksRecyclerview) {
    this.rootView = rootView;
    this.allPacksSearchview = allPacksSearchview;
    this.allpacksRecyclerview = allpacksRecyclerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllPacksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllPacksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root layout params from it; attaching
    // is done separately below, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_all_packs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllPacksBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up, so breaking out of this block leaves it naming the
    // view that was not found.
    missingId: {
      id = R.id.all_packs_searchview;
      SearchView allPacksSearchview = ViewBindings.findChildViewById(rootView, id);
      if (allPacksSearchview == null) {
        break missingId;
      }

      id = R.id.allpacks_recyclerview;
      RecyclerView allpacksRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (allpacksRecyclerview == null) {
        break missingId;
      }

      // The cast requires bind to be given the root of this layout, a ConstraintLayout.
      return new ActivityAllPacksBinding((ConstraintLayout) rootView, allPacksSearchview,
          allpacksRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
