/*
 * Binds the toolbar_button_search layout, which exposes no child views. The binding only wraps the
 * FrameLayout root. Since bind does no id lookups, its only checks are the explicit null test and
 * the cast.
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

public final class ToolbarButtonSearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ToolbarButtonSearchBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarButtonSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarButtonSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attaching needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.toolbar_button_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarButtonSearchBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException whose message is just "rootView". A root
    // that is not a FrameLayout fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ToolbarButtonSearchBinding((FrameLayout) rootView);
  }
}
