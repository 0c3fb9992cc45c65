/*
 * Binds the item_footer_hint layout, a ConstraintLayout root with one required TextView. The
 * inflate methods build the tree and pass it to bind, which looks up txtItemDescription by id. It
 * then either builds the binding through the private constructor or throws naming that id, so
 * every instance has both fields set.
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

public final class ItemFooterHintBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtItemDescription;

  private ItemFooterHintBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemFooterHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the parent only shapes the root's layout params, then adds the
   * root by hand when asked; attachToParent true requires a non-null parent.
   */
  @NonNull
  public static ItemFooterHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_footer_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFooterHintBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.txtItemDescription;
      TextView txtItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtItemDescription == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemFooterHintBinding((ConstraintLayout) rootView, txtItemDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
