/*
 * Binds a LinearLayout with a title and a message TextView, held in snackbarTitle and
 * snackbarMessage. inflate inflates R.layout.title_description_snackbar and hands the tree to
 * bind. bind requires both text views and throws naming the first missing one. The binding's views
 * are fixed once it is built.
 */
package com.evvatia.w.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvatia.w.R;

public final class TitleDescriptionSnackbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView snackbarMessage;

  @NonNull
  public final TextView snackbarTitle;

  private TitleDescriptionSnackbarBinding(@NonNull LinearLayout rootView,
      @NonNull TextView snackbarMessage, @NonNull TextView snackbarTitle) {
    this.rootView = rootView;
    this.snackbarMessage = snackbarMessage;
    this.snackbarTitle = snackbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleDescriptionSnackbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleDescriptionSnackbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only to size the root and never lets the inflater attach; the optional addView
    // covers that step, and it needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.title_description_snackbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleDescriptionSnackbarBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out to the error below.
    int id;
    // The message is looked up before the title, so with both absent the error names
    // snackbar_message, not snackbar_title.
    missingId: {
      id = R.id.snackbar_message;
      TextView snackbarMessage = ViewBindings.findChildViewById(rootView, id);
      if (snackbarMessage == null) {
        break missingId;
      }

      id = R.id.snackbar_title;
      TextView snackbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (snackbarTitle == null) {
        break missingId;
      }

      // Only reached after both lookups succeed; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new TitleDescriptionSnackbarBinding((LinearLayout) rootView, snackbarMessage,
          snackbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id still holds the failed lookup's value, which getResourceName turns into the name shown in
    // the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
