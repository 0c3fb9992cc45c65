/*
 * Binds the followers fragment layout: a RelativeLayout root that holds a RecyclerView with id
 * recyclerItems. inflate creates the tree from the layout resource and passes it to bind. bind
 * casts the root, looks up the list, and either returns a binding or throws NullPointerException
 * naming the missing id. Both public view fields stay fixed once the binding is built.
 */
package com.evvatia.w.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvatia.w.R;

public final class UserProfileFollowerFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView, since this id belongs to the layout root.
   */
  @NonNull
  public final RelativeLayout fragmentUserFollowers;

  @NonNull
  public final RecyclerView recyclerItems;

  private UserProfileFollowerFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout fragmentUserFollowers, @NonNull RecyclerView recyclerItems) {
    this.rootView = rootView;
    this.fragmentUserFollowers = fragmentUserFollowers;
    this.recyclerItems = recyclerItems;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserProfileFollowerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserProfileFollowerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, parent only supplies layout params. When it is true, parent must
    // be non-null.
    View root = inflater.inflate(R.layout.user_profile_follower_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserProfileFollowerFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is taken by casting because findChildViewById searches only descendants and
      // cannot find it. A root of any other type throws ClassCastException.
      RelativeLayout fragmentUserFollowers = (RelativeLayout) rootView;

      id = R.id.recyclerItems;
      RecyclerView recyclerItems = ViewBindings.findChildViewById(rootView, id);
      if (recyclerItems == null) {
        break missingId;
      }

      return new UserProfileFollowerFragmentBinding((RelativeLayout) rootView, fragmentUserFollowers,
          recyclerItems);
    }
    // Reached only when recyclerItems is absent, so id here is always R.id.recyclerItems.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
