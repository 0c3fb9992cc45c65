/*
 * Holds typed references to the views of the fragment_notifications_list layout, so callers reach
 * its root and its RecyclerView without repeated lookups. Both inflate overloads end in bind. bind
 * confirms the RecyclerView child exists and builds the holder; if the child is absent, it throws
 * a NullPointerException naming that resource. All fields are final and set once by the private
 * constructor, so instances come only from inflate or bind.
 */
package com.evvatia.w.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvatia.w.R;

public final class FragmentNotificationsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself rather than searching for a child, so both
   * fields point at one ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout notificationsList;

  @NonNull
  public final RecyclerView notificationsListRecyclerView;

  private FragmentNotificationsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout notificationsList,
      @NonNull RecyclerView notificationsListRecyclerView) {
    this.rootView = rootView;
    this.notificationsList = notificationsList;
    this.notificationsListRecyclerView = notificationsListRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout parameters; attaching, if
    // asked, happens next.
    View root = inflater.inflate(R.layout.fragment_notifications_list, parent, false);
    // A true value requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Throws ClassCastException unless the layout's root is a ConstraintLayout.
      ConstraintLayout notificationsList = (ConstraintLayout) rootView;
      id = R.id.notifications_list_recycler_view;
      RecyclerView notificationsListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (notificationsListRecyclerView == null) {
        break missingId;
      }

      return new FragmentNotificationsListBinding((ConstraintLayout) rootView, notificationsList,
          notificationsListRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
