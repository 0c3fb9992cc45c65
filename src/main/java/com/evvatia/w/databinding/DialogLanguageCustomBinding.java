/*
 * Wraps the dialog_language_custom layout, which exposes only its LinearLayout root. bind
 * therefore performs no child lookups and cannot fail on a missing view.
 */
package com.evvatia.w.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvatia.w.R;

public final class DialogLanguageCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DialogLanguageCustomBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLanguageCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLanguageCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_language_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLanguageCustomBinding bind(@NonNull View rootView) {
    // An explicit null guard, since there is no child lookup to fail first. A null argument throws
    // a NullPointerException with the message rootView instead of reaching the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a LinearLayout.
    return new DialogLanguageCustomBinding((LinearLayout) rootView);
  }
}
