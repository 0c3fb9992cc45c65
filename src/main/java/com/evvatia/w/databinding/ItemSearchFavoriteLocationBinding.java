/*
 * Gives typed access to the item_search_favorite_location layout: a LinearLayout root with two
 * TextViews. The inflate overloads build the tree and pass its root to bind, which checks
 * item_subtitle before item_title. A binding is returned only when both views exist.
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

public final class ItemSearchFavoriteLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemSubtitle;

  @NonNull
  public final TextView itemTitle;

  /**
   * Only bind constructs instances, so both TextViews are guaranteed non-null.
   */
  private ItemSearchFavoriteLocationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemSubtitle, @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.itemSubtitle = itemSubtitle;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchFavoriteLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is not attached and gets no layout params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchFavoriteLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only shapes layout params; addView below then needs parent
    // to be non-null.
    View root = inflater.inflate(R.layout.item_search_favorite_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchFavoriteLocationBinding bind(@NonNull View rootView) {
    int missingId;
    // Checks run in order and stop at the first absent ID, which is then reported.
    missingId: {
      TextView itemSubtitle = ViewBindings.findChildViewById(rootView, R.id.item_subtitle);
      if (itemSubtitle == null) {
        missingId = R.id.item_subtitle;
        break missingId;
      }

      TextView itemTitle = ViewBindings.findChildViewById(rootView, R.id.item_title);
      if (itemTitle == null) {
        missingId = R.id.item_title;
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ItemSearchFavoriteLocationBinding((LinearLayout) rootView, itemSubtitle,
          itemTitle);
    }
    // Resolves the missing ID to its resource name for the message.
    String name = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
