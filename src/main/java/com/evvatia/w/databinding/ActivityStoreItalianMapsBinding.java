/*
 * Binds the activity_store_italian_maps layout, whose only exposed view is its FrameLayout root.
 * bind does no child lookups. It rejects a null root with a NullPointerException and otherwise
 * casts the root, storing it as both rootView and container.
 */
package com.evvatia.w.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvatia.w.R;

/**
 * A view binding class for the layout file `activity_store_italian_maps.xml`.
 */
public final class ActivityStoreItalianMapsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final FrameLayout container;

  private ActivityStoreItalianMapsBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreItalianMapsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreItalianMapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_store_italian_maps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreItalianMapsBinding bind(@NonNull View rootView) {
    // Needed because casting null succeeds silently, which would leave both fields null despite
    // @NonNull.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root is not a FrameLayout.
    FrameLayout container = (FrameLayout) rootView;

    return new ActivityStoreItalianMapsBinding((FrameLayout) rootView, container);
  }
}
