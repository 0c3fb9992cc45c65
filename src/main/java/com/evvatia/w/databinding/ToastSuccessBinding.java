/*
 * Binds a layout whose only exposed view is its ConstraintLayout root, with no child fields.
 * inflate inflates R.layout.toast_success and passes it to bind, which checks for null and casts.
 * getRoot is therefore the only access to the inflated views.
 */
package com.evvatia.w.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evvatia.w.R;

public final class ToastSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Takes only the root, so an instance holds nothing but the casted view passed to bind.
   */
  private ToastSuccessBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toast_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastSuccessBinding bind(@NonNull View rootView) {
    // Needed because no child lookup touches rootView here, and casting null succeeds silently in
    // Java; without the check a null root would be stored and returned by getRoot.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout throws ClassCastException at this cast.
    return new ToastSuccessBinding((ConstraintLayout) rootView);
  }
}
