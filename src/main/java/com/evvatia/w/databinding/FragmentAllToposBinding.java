/*
 * Wraps fragment_all_topos: a ConstraintLayout root, a RecyclerView and a framework SearchView.
 * Both inflate overloads feed bind, which looks up the two children in order and either returns a
 * complete binding or throws, naming the first absent id.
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

public final class FragmentAllToposBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, obtained by a cast in bind rather than by lookup.
   */
  @NonNull
  public final ConstraintLayout allPacks;

  @NonNull
  public final RecyclerView allToposRecyclerview;

  /**
   * This is android.widget.SearchView, as the import shows, not the AppCompat class used by the
   * search-map binding, so callers must use the framework type's API here.
   */
  @NonNull
  public final SearchView allToposSearchview;

  private FragmentAllToposBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout allPacks, @NonNull RecyclerView allToposRecyclerview,
      @NonNull SearchView allToposSearchview) {
    this.rootView = rootView;
    this.allPacks = allPacks;
    this.allToposRecyclerview = allToposRecyclerview;
    this.allToposSearchview = allToposSearchview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllToposBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllToposBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes layout params only; with attachToParent true it must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.fragment_all_topos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllToposBinding bind(@NonNull View rootView) {
    int id;
    // id holds the resource of the latest lookup, so the break reports whichever child was null
    // first; all_topos_recyclerview is reported ahead of all_topos_searchview when both are
    // missing.
    missingId: {
      // Throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout allPacks = (ConstraintLayout) rootView;

      id = R.id.all_topos_recyclerview;
      RecyclerView allToposRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (allToposRecyclerview == null) {
        break missingId;
      }

      id = R.id.all_topos_searchview;
      SearchView allToposSearchview = ViewBindings.findChildViewById(rootView, id);
      if (allToposSearchview == null) {
        break missingId;
      }

      return new FragmentAllToposBinding((ConstraintLayout) rootView, allPacks,
          allToposRecyclerview, allToposSearchview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
