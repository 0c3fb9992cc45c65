/*
 * Binds a layout whose only exposed view is its FrameLayout root, with no child fields. inflate
 * inflates R.layout.toolbar_button_apply_text and passes it to bind, which rejects null and casts
 * the view. Callers reach the content only through getRoot.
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

public final class ToolbarButtonApplyTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ToolbarButtonApplyTextBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarButtonApplyTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarButtonApplyTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that attaching stays under attachToParent; with that flag true,
    // parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.toolbar_button_apply_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarButtonApplyTextBinding bind(@NonNull View rootView) {
    // With no child lookups to fail first, this is the only guard against a null root, since
    // casting null to FrameLayout would not throw.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any class other than FrameLayout throws ClassCastException here.
    return new ToolbarButtonApplyTextBinding((FrameLayout) rootView);
  }
}
