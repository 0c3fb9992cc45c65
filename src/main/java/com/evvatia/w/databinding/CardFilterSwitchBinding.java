/*
 * Binds the card_filter_switch layout, a ConstraintLayout row with a Switch and a name label, to
 * typed fields. inflate produces the tree and bind checks that both children exist, throwing with
 * the missing view's resource name when one is absent.
 */
package com.evvatia.w.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvatia.w.R;

public final class CardFilterSwitchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the framework android.widget.Switch, so callers use that class's API directly.
   */
  @NonNull
  public final Switch switchPoi;

  @NonNull
  public final TextView txtName;

  private CardFilterSwitchBinding(@NonNull ConstraintLayout rootView, @NonNull Switch switchPoi,
      @NonNull TextView txtName) {
    this.rootView = rootView;
    this.switchPoi = switchPoi;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardFilterSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardFilterSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root; if attachToParent is
    // true, addView then needs a non-null parent.
    View root = inflater.inflate(R.layout.card_filter_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardFilterSwitchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // switchPoi is checked first, so a layout missing both children reports switchPoi, and the
    // name label is never looked up.
    missingId: {
      id = R.id.switchPoi;
      Switch switchPoi = ViewBindings.findChildViewById(rootView, id);
      if (switchPoi == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      return new CardFilterSwitchBinding((ConstraintLayout) rootView, switchPoi, txtName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
