/*
 * Wraps the item_row_description layout, a ConstraintLayout root with one TextView for the
 * description text. inflate builds the views and passes the root to bind. bind looks up that
 * TextView by id and throws, naming it, when it is absent.
 */
package com.evvatia.w.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvatia.w.R;

public final class ItemRowDescriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtItemDescription;

  private ItemRowDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView txtItemDescription) {
    this.rootView = rootView;
    this.txtItemDescription = txtItemDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRowDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRowDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the next step so the call returns this layout's root instead of the
    // parent, which bind requires.
    View root = inflater.inflate(R.layout.item_row_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRowDescriptionBinding bind(@NonNull View rootView) {
    // The first missing required view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.txtItemDescription;
      // A view with this id that is not a TextView causes ClassCastException on assignment, not
      // the missing-view message.
      TextView txtItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtItemDescription == null) {
        break missingId;
      }

      return new ItemRowDescriptionBinding((ConstraintLayout) rootView, txtItemDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
