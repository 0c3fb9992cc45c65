/*
 * Wraps the item_mapbox layout, whose ConstraintLayout root contains one FragmentContainerView.
 * The binding holds only that container. inflate creates the views and delegates to bind, which
 * checks that the container exists before it creates the binding.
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

public final class ItemMapboxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by the id itemMapContainer; it is the view a fragment can be placed into, not a fragment
   * itself.
   */
  @NonNull
  public final FragmentContainerView itemMapContainer;

  private ItemMapboxBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView itemMapContainer) {
    this.rootView = rootView;
    this.itemMapContainer = itemMapContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMapboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMapboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the returned view is the layout root; it is attached by
    // hand only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_mapbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMapboxBinding bind(@NonNull View rootView) {
    // The first missing required view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.itemMapContainer;
      FragmentContainerView itemMapContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemMapContainer == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose root is not a ConstraintLayout
      // throws ClassCastException here.
      return new ItemMapboxBinding((ConstraintLayout) rootView, itemMapContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
