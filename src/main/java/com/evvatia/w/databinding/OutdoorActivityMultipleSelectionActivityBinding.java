/*
 * Binds the outdoor_activity_multiple_selection_activity layout, exposing its LinearLayout root, a
 * RecyclerView and a Button. inflate produces the view tree and passes its root to bind. bind
 * requires both children and fails with the name of whichever is absent first.
 */
package com.evvatia.w.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvatia.w.R;

public final class OutdoorActivityMultipleSelectionActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id only; the binding attaches no adapter or layout manager, so those remain the
   * caller's job.
   */
  @NonNull
  public final RecyclerView activitiesRecyclerView;

  @NonNull
  public final Button outdoorActivitySelectionButton;

  private OutdoorActivityMultipleSelectionActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView activitiesRecyclerView,
      @NonNull Button outdoorActivitySelectionButton) {
    this.rootView = rootView;
    this.activitiesRecyclerView = activitiesRecyclerView;
    this.outdoorActivitySelectionButton = outdoorActivitySelectionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OutdoorActivityMultipleSelectionActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment; the root then has no parent layout params
    // until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutdoorActivityMultipleSelectionActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.outdoor_activity_multiple_selection_activity, parent, false);
    // When this is true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OutdoorActivityMultipleSelectionActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The labeled block lets each failed lookup jump past the constructor call to the single throw
    // below, with id still set.
    missingId: {
      id = R.id.activitiesRecyclerView;
      RecyclerView activitiesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (activitiesRecyclerView == null) {
        break missingId;
      }

      id = R.id.outdoorActivitySelectionButton;
      Button outdoorActivitySelectionButton = ViewBindings.findChildViewById(rootView, id);
      if (outdoorActivitySelectionButton == null) {
        break missingId;
      }

      // Only reached once both lookups succeed; the root must be a LinearLayout for the cast.
      return new OutdoorActivityMultipleSelectionActivityBinding((LinearLayout) rootView,
          activitiesRecyclerView, outdoorActivitySelectionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
