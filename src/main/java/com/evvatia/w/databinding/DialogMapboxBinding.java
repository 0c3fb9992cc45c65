/*
 * Binds the dialog_mapbox layout: a ConstraintLayout root with one FragmentContainerView child.
 * inflate creates the root unattached, optionally adds it to the parent, and hands it to bind.
 * bind finds the container by ID or throws a NullPointerException naming it.
 */
package com.evvatia.w.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvatia.w.R;

public final class DialogMapboxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The binding holds the container view only, not any fragment placed in it.
   */
  @NonNull
  public final FragmentContainerView mapFullScreen;

  private DialogMapboxBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView mapFullScreen) {
    this.rootView = rootView;
    this.mapFullScreen = mapFullScreen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMapboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMapboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the layout's own root, which bind casts to ConstraintLayout. The
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_mapbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMapboxBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup, id can only be R.id.mapFullScreen when the break is taken.
    missingId: {
      id = R.id.mapFullScreen;
      FragmentContainerView mapFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (mapFullScreen == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new DialogMapboxBinding((ConstraintLayout) rootView, mapFullScreen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
