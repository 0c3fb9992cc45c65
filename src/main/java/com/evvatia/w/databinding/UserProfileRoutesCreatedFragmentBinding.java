/*
 * Binds the user_profile_routes_created_fragment layout, a RelativeLayout root holding one
 * RecyclerView, to typed fields. The inflate overloads inflate the layout and pass its root to
 * bind. bind looks the list up by ID and fails fast when it is absent, so a returned binding
 * always has a non-null recyclerItems.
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

public final class UserProfileRoutesCreatedFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerItems;

  private UserProfileRoutesCreatedFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerItems) {
    this.rootView = rootView;
    this.recyclerItems = recyclerItems;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserProfileRoutesCreatedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserProfileRoutesCreatedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout parameters. With attachToParent true it must be non-null,
    // because addView is called on it below.
    View root = inflater.inflate(R.layout.user_profile_routes_created_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserProfileRoutesCreatedFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each lookup stores its ID in id before searching. A break therefore skips the
    // return and leaves id holding the ID of the view that was not found, for the error below.
    missingId: {
      id = R.id.recyclerItems;
      RecyclerView recyclerItems = ViewBindings.findChildViewById(rootView, id);
      if (recyclerItems == null) {
        break missingId;
      }

      // The root cast assumes a RelativeLayout root and throws ClassCastException for any other
      // type.
      return new UserProfileRoutesCreatedFragmentBinding((RelativeLayout) rootView, recyclerItems);
    }
    // Turns the numeric ID into its full resource name, in package:type/entry form, so the
    // exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
