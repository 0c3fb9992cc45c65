/*
 * Binds a small LinearLayout pairing an image with a text label, exposed as img and txt. inflate
 * inflates R.layout.switcher_layout and passes the result to bind, which looks up both children
 * and constructs the binding only when both exist. A missing child ends in a NullPointerException
 * naming its resource ID.
 */
package com.evvatia.w.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvatia.w.R;

public final class SwitcherLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView txt;

  private SwitcherLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView img,
      @NonNull TextView txt) {
    this.rootView = rootView;
    this.img = img;
    this.txt = txt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitcherLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitcherLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does, only when attachToParent is true, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.switcher_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitcherLayoutBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out to the error below.
    int id;
    // img is looked up before txt, so when both are missing the error names img.
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a non-LinearLayout root throws
      // ClassCastException here.
      return new SwitcherLayoutBinding((LinearLayout) rootView, img, txt);
    }
    // id is the one whose lookup returned null, since each lookup overwrites it first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
