/*
 * Binds the activity_user_followers layout, a RelativeLayout root holding one RecyclerView.
 * inflate builds the tree and passes it to bind. bind exposes the root both through getRoot and
 * through fragmentUserFollowers, and it requires recyclerItems to exist.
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

public final class ActivityUserFollowersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView; bind takes it from the root by a cast instead of a lookup.
   */
  @NonNull
  public final RelativeLayout fragmentUserFollowers;

  @NonNull
  public final RecyclerView recyclerItems;

  private ActivityUserFollowersBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityUserFollowersBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserFollowersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_user_followers, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserFollowersBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a RelativeLayout fails with a
    // ClassCastException before recyclerItems is checked.
    RelativeLayout fragmentUserFollowers = (RelativeLayout) rootView;
    int id;
    // If recyclerItems is missing, id keeps its value and the code after the block reports it.
    missingId: {
      id = R.id.recyclerItems;
      RecyclerView recyclerItems = ViewBindings.findChildViewById(rootView, id);
      if (recyclerItems == null) {
        break missingId;
      }

      return new ActivityUserFollowersBinding((RelativeLayout) rootView, fragmentUserFollowers,
          recyclerItems);
    }
    // Converts the id of the missing view into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
