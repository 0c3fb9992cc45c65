/*
 * Wraps the item_row_locked layout: a ConstraintLayout root with a banner title TextView and an
 * AppCompatButton. inflate creates the views and passes the root to bind. bind looks up the title
 * and then the button by id and throws on the first one absent.
 */
package com.evvatia.w.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvatia.w.R;

public final class ItemRowLockedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bannerTopoBuyTitle;

  /**
   * Typed as AppCompatButton, so the view under purchase_topo_button must be that class or a
   * subclass; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatButton purchaseTopoButton;

  private ItemRowLockedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bannerTopoBuyTitle, @NonNull AppCompatButton purchaseTopoButton) {
    this.rootView = rootView;
    this.bannerTopoBuyTitle = bannerTopoBuyTitle;
    this.purchaseTopoButton = purchaseTopoButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRowLockedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRowLockedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step so the inflater returns this layout's root for bind.
    View root = inflater.inflate(R.layout.item_row_locked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRowLockedBinding bind(@NonNull View rootView) {
    // The first missing required view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.banner_topo_buy_title;
      TextView bannerTopoBuyTitle = ViewBindings.findChildViewById(rootView, id);
      if (bannerTopoBuyTitle == null) {
        break missingId;
      }

      // Reached only after the banner title was found. If the button is missing, id holds
      // R.id.purchase_topo_button and the message names it.
      id = R.id.purchase_topo_button;
      AppCompatButton purchaseTopoButton = ViewBindings.findChildViewById(rootView, id);
      if (purchaseTopoButton == null) {
        break missingId;
      }

      return new ItemRowLockedBinding((ConstraintLayout) rootView, bannerTopoBuyTitle,
          purchaseTopoButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
