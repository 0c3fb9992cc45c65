/*
 * Wraps the item_list_content layout so callers get its LinearLayout root and two TextViews as
 * typed final fields instead of repeated id lookups. You can either let inflate create the layout
 * and pass the new root to bind, or call bind on a root that already exists. bind checks every
 * required child before it builds the object, so it never returns a half-filled binding.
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

public final class ItemListContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView idText;

  private ItemListContentBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull TextView idText) {
    this.rootView = rootView;
    this.content = content;
    this.idText = idText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root. Attachment is
    // left false so the call returns the layout root itself, which bind needs; the next step adds
    // it to the parent only when asked.
    View root = inflater.inflate(R.layout.item_list_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListContentBinding bind(@NonNull View rootView) {
    // The first missing required view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.id_text;
      TextView idText = ViewBindings.findChildViewById(rootView, id);
      if (idText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here instead of the
      // missing-view message.
      return new ItemListContentBinding((LinearLayout) rootView, content, idText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
