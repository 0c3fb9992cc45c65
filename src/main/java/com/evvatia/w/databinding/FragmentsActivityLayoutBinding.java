/*
 * Wraps the fragments_activity_layout view tree, whose root is a FrameLayout used directly as the
 * fragment container. Unlike layouts with required children, bind performs no child lookups, so
 * its only failures are a null root or a root that is not a FrameLayout.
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

public final class FragmentsActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Points at the same FrameLayout as rootView; no separate child is looked up.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  private FragmentsActivityLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentsActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentsActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragments_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentsActivityLayoutBinding bind(@NonNull View rootView) {
    // Needed because casting null succeeds silently, so without this check a null root would be
    // stored in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout fragmentContainer = (FrameLayout) rootView;

    return new FragmentsActivityLayoutBinding((FrameLayout) rootView, fragmentContainer);
  }
}
