/*
 * Binds the simple_spinner_dropdown layout, whose root is a single CheckedTextView exposed both as
 * the root and as text1; no child lookups happen, so bind only checks for null and casts.
 */
package com.evvatia.w.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvatia.w.R;

public final class SimpleSpinnerDropdownBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  @NonNull
  public final CheckedTextView text1;

  private SimpleSpinnerDropdownBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleSpinnerDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleSpinnerDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.simple_spinner_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleSpinnerDropdownBinding bind(@NonNull View rootView) {
    // Explicit check because, with no child lookup, nothing else here would touch rootView before
    // the cast, and a cast of null succeeds silently.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // text1 and the root are the same object; a root of another view type fails here with
    // ClassCastException.
    CheckedTextView text1 = (CheckedTextView) rootView;

    return new SimpleSpinnerDropdownBinding((CheckedTextView) rootView, text1);
  }
}
