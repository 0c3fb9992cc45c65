/*
 * Gives typed access to the buy banner's title text and purchase button. Whether the views come
 * from inflate or from an existing tree, bind is the single place that looks them up by id, and it
 * throws a NullPointerException naming the first absent one rather than returning a partial
 * binding.
 */
package com.evvatia.w.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvatia.w.R;

/**
 * Binding for banner_buy_topo: a LinearLayout root holding banner_topo_buy_title and
 * purchase_topo_button. Also bound on the root of an include of this layout.
 */
public final class BannerBuyTopoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bannerTopoBuyTitle;

  /**
   * The view with this id must be an AppCompatButton, or the assignment in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final AppCompatButton purchaseTopoButton;

  private BannerBuyTopoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bannerTopoBuyTitle, @NonNull AppCompatButton purchaseTopoButton) {
    this.rootView = rootView;
    this.bannerTopoBuyTitle = bannerTopoBuyTitle;
    this.purchaseTopoButton = purchaseTopoButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerBuyTopoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerBuyTopoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; adding happens below, and only when asked.
    View root = inflater.inflate(R.layout.banner_buy_topo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerBuyTopoBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out leaves id at the failed lookup: with the title present and the button absent,
    // the message names purchase_topo_button.
    missingId: {
      id = R.id.banner_topo_buy_title;
      TextView bannerTopoBuyTitle = ViewBindings.findChildViewById(rootView, id);
      if (bannerTopoBuyTitle == null) {
        break missingId;
      }

      id = R.id.purchase_topo_button;
      AppCompatButton purchaseTopoButton = ViewBindings.findChildViewById(rootView, id);
      if (purchaseTopoButton == null) {
        break missingId;
      }

      return new BannerBuyTopoBinding((LinearLayout) rootView, bannerTopoBuyTitle,
          purchaseTopoButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
