/*
 * Binds the activity selection row, a text label and a checkbox inside a LinearLayout root. Both
 * inflate overloads produce a detached root, optionally add it to the parent, and delegate to
 * bind. bind resolves the label first, then the checkbox, and throws on the first one missing. A
 * returned instance therefore always holds both views.
 */
package com.evvatia.w.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvatia.w.R;

public final class ItemActivitySelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTextView;

  @NonNull
  public final CheckBox actvityCheckbox;

  private ItemActivitySelectionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTextView, @NonNull CheckBox actvityCheckbox) {
    this.rootView = rootView;
    this.activityTextView = activityTextView;
    this.actvityCheckbox = actvityCheckbox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivitySelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the row is detached and has no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActivitySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the row's own root comes back for binding; attaching to the
    // parent is done only when requested.
    View root = inflater.inflate(R.layout.item_activity_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActivitySelectionBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // If the label is missing, the checkbox is never searched and the exception names the label's
    // id. The checkbox is checked only after the label succeeds.
    missingId: {
      id = R.id.activityTextView;
      TextView activityTextView = ViewBindings.findChildViewById(rootView, id);
      if (activityTextView == null) {
        break missingId;
      }

      id = R.id.actvityCheckbox;
      CheckBox actvityCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (actvityCheckbox == null) {
        break missingId;
      }

      // The cast requires the row's root to be a LinearLayout, or a ClassCastException is thrown.
      return new ItemActivitySelectionBinding((LinearLayout) rootView, activityTextView,
          actvityCheckbox);
    }
    // Converts the numeric id of the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
