/*
 * Binds the activity_pack_purchase layout, exposing fifteen child views of its ConstraintLayout
 * root as typed final fields, from the pack name and author texts to the purchase button and
 * several image and text views. inflate creates the view tree from the layout resource and passes
 * it to bind, which looks up each child ID in a fixed order. If every lookup succeeds, bind builds
 * the instance through the private constructor; otherwise it throws a NullPointerException naming
 * the first ID not found. Callers read the fields directly and use getRoot as the view to display.
 */
package com.evvatia.w.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvatia.w.R;

/** A ViewBinding for a {@link ConstraintLayout} layout resource. */
public final class ActivityPackPurchaseBinding implements ViewBinding {
  /**
   * Kept apart from the public fields and reachable only through getRoot; bind fills it by casting
   * the view it was given.
   */
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final TextView cguTxt;

  /**
   * Looked up by ID below the root, so it is a different view from rootView even though both have
   * the same type.
   */
  @NonNull public final ConstraintLayout constraintLayout;

  @NonNull public final ImageView imageView6;

  @NonNull public final ImageView imageView7;

  @NonNull public final ImageView imageView8;

  @NonNull public final TextView includedToposCountTxt;

  /**
   * Bound from R.id.pack_author; bind maps each snake_case ID to a camelCase field, as with
   * pack_name and purchase_pack_button.
   */
  @NonNull public final TextView packAuthor;

  @NonNull public final TextView packName;

  @NonNull public final AppCompatButton purchasePackButton;

  @NonNull public final TextView textView11;

  @NonNull public final TextView textView12;

  @NonNull public final TextView textView4;

  @NonNull public final TextView textView5;

  @NonNull public final TextView textView6;

  @NonNull public final TextView topoList;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view;
   * the fields are then fixed for the binding's life.
   */
  private ActivityPackPurchaseBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cguTxt,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView6,
      @NonNull ImageView imageView7, @NonNull ImageView imageView8,
      @NonNull TextView includedToposCountTxt, @NonNull TextView packAuthor,
      @NonNull TextView packName, @NonNull AppCompatButton purchasePackButton,
      @NonNull TextView textView11, @NonNull TextView textView12, @NonNull TextView textView4,
      @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView topoList) {
    this.rootView = rootView;
    this.cguTxt = cguTxt;
    this.constraintLayout = constraintLayout;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.includedToposCountTxt = includedToposCountTxt;
    this.packAuthor = packAuthor;
    this.packName = packName;
    this.purchasePackButton = purchasePackButton;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.topoList = topoList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attaching; the root then gets no layout
   * parameters from a parent until it is added somewhere.
   */
  @NonNull
  public static ActivityPackPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPackPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching is done by addView below so bind runs on the
    // layout's own root rather than on the parent the inflater would otherwise return.
    @NonNull View root = inflater.inflate(R.layout.activity_pack_purchase, parent, false);
    // Requires a non-null parent when attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPackPurchaseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks run in field order from cguTxt to topoList and stop at the first null, so if both
      // cguTxt and topoList are absent only cguTxt is reported.
      id = R.id.cguTxt;
      TextView cguTxt = ViewBindings.findChildViewById(rootView, id);
      if (cguTxt == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.includedToposCountTxt;
      TextView includedToposCountTxt = ViewBindings.findChildViewById(rootView, id);
      if (includedToposCountTxt == null) {
        break missingId;
      }

      id = R.id.pack_author;
      TextView packAuthor = ViewBindings.findChildViewById(rootView, id);
      if (packAuthor == null) {
        break missingId;
      }

      id = R.id.pack_name;
      TextView packName = ViewBindings.findChildViewById(rootView, id);
      if (packName == null) {
        break missingId;
      }

      id = R.id.purchase_pack_button;
      AppCompatButton purchasePackButton = ViewBindings.findChildViewById(rootView, id);
      if (purchasePackButton == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.topoList;
      TextView topoList = ViewBindings.findChildViewById(rootView, id);
      if (topoList == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type fails here with
      // ClassCastException, after all child lookups have succeeded.
      return new ActivityPackPurchaseBinding((ConstraintLayout) rootView, cguTxt, constraintLayout,
          imageView6, imageView7, imageView8, includedToposCountTxt, packAuthor, packName,
          purchasePackButton, textView11, textView12, textView4, textView5, textView6, topoList);
    }
    // getResourceName gives package, type and entry, e.g. "com.evvatia.w:id/purchase_pack_button",
    // so the message shows the layout ID rather than the field name purchasePackButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
