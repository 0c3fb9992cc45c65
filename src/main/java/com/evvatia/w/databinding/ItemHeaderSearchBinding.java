/*
 * Binds the item_header_search layout, whose LinearLayoutCompat root holds a Button and a
 * TextView. The inflate methods build the tree and pass it to bind, which looks the Button up
 * first and then the TextView. Only when both are found does it call the private constructor;
 * otherwise it throws naming the first missing id.
 */
package com.evvatia.w.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvatia.w.R;

public final class ItemHeaderSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button itemHeaderSeeAllButton;

  @NonNull
  public final TextView itemHeaderTitle;

  private ItemHeaderSearchBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button itemHeaderSeeAllButton, @NonNull TextView itemHeaderTitle) {
    this.rootView = rootView;
    this.itemHeaderSeeAllButton = itemHeaderSeeAllButton;
    this.itemHeaderTitle = itemHeaderTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent only decides whether the root is added to parent after inflating; it must come
   * with a non-null parent, since addView is called on it.
   */
  @NonNull
  public static ItemHeaderSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_header_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderSearchBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Checked first, so with both views missing the error names item_header_see_all_button, not
      // item_header_title.
      id = R.id.item_header_see_all_button;
      Button itemHeaderSeeAllButton = ViewBindings.findChildViewById(rootView, id);
      if (itemHeaderSeeAllButton == null) {
        break missingId;
      }

      id = R.id.item_header_title;
      TextView itemHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemHeaderTitle == null) {
        break missingId;
      }

      // rootView must be a LinearLayoutCompat; any other root type makes this cast throw
      // ClassCastException after both lookups succeeded.
      return new ItemHeaderSearchBinding((LinearLayoutCompat) rootView, itemHeaderSeeAllButton,
          itemHeaderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
