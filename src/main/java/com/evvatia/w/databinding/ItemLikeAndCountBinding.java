/*
 * Binds the item_like_and_count layout, a LinearLayoutCompat root holding an ImageView and a
 * TextView. The inflate methods build the tree and pass it to bind. bind looks up btnLike, takes
 * the root itself as likeActionAndCountLinearlayout, then looks up txtLikeCount. Any missing id
 * makes it throw, so every returned binding has all four fields set.
 */
package com.evvatia.w.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvatia.w.R;

public final class ItemLikeAndCountBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView btnLike;

  /**
   * Not a child view: it is the root, so this field and getRoot() return the same object.
   */
  @NonNull
  public final LinearLayoutCompat likeActionAndCountLinearlayout;

  @NonNull
  public final TextView txtLikeCount;

  private ItemLikeAndCountBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView btnLike,
      @NonNull LinearLayoutCompat likeActionAndCountLinearlayout,
      @NonNull TextView txtLikeCount) {
    this.rootView = rootView;
    this.btnLike = btnLike;
    this.likeActionAndCountLinearlayout = likeActionAndCountLinearlayout;
    this.txtLikeCount = txtLikeCount;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLikeAndCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLikeAndCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it after
    // inflating.
    View root = inflater.inflate(R.layout.item_like_and_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLikeAndCountBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btnLike;
      ImageView btnLike = ViewBindings.findChildViewById(rootView, id);
      if (btnLike == null) {
        break missingId;
      }

      // No lookup and no id change here; if rootView is not a LinearLayoutCompat this cast throws
      // ClassCastException, after btnLike was already found.
      LinearLayoutCompat likeActionAndCountLinearlayout = (LinearLayoutCompat) rootView;

      id = R.id.txtLikeCount;
      TextView txtLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (txtLikeCount == null) {
        break missingId;
      }

      return new ItemLikeAndCountBinding((LinearLayoutCompat) rootView, btnLike,
          likeActionAndCountLinearlayout, txtLikeCount);
    }
    // id is whichever of btnLike or txtLikeCount failed, so the message names exactly one of them.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
