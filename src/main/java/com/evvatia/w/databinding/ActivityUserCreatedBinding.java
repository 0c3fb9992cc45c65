/*
 * Binds the activity_user_created layout, a RelativeLayout root holding one RecyclerView. inflate
 * builds the tree and passes it to bind. bind either finds recyclerItems and builds the binding or
 * throws, naming the missing view.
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

public final class ActivityUserCreatedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerItems;

  private ActivityUserCreatedBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityUserCreatedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserCreatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_user_created, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserCreatedBinding bind(@NonNull View rootView) {
    int id;
    // The only lookup; if recyclerItems is not found, control skips the return and goes to the
    // exception.
    missingId: {
      id = R.id.recyclerItems;
      RecyclerView recyclerItems = ViewBindings.findChildViewById(rootView, id);
      if (recyclerItems == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after the lookup succeeds.
      return new ActivityUserCreatedBinding((RelativeLayout) rootView, recyclerItems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
