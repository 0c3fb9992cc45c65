/*
 * Binds the card_search_result_user layout: its nine named children and its CardView root become
 * final public fields of one object. inflate builds the layout and delegates to bind, which can
 * also be called on an existing tree. bind looks up each id in turn and throws at the first one
 * missing, naming it by resource name, so callers get either a fully populated binding or an
 * exception. The field set matches the summit card's.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvatia.w.R;

public final class CardSearchResultUserBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout activityMain;

  /**
   * Set from the root by a cast in bind rather than by id, so it is the very object getRoot
   * returns.
   */
  @NonNull
  public final CardView cardSearchResult;

  @NonNull
  public final Guideline hGuideline100;

  @NonNull
  public final ImageView imgSearchResultImage;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView txtHeadline;

  @NonNull
  public final TextView txtResult;

  @NonNull
  public final Guideline vGuideline0;

  @NonNull
  public final Guideline vGuideline100;

  @NonNull
  public final Guideline vGuideline40;

  /**
   * Private, so bind is the only path to an instance and the only place where the non-null
   * annotations are upheld.
   */
  private CardSearchResultUserBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout activityMain, @NonNull CardView cardSearchResult,
      @NonNull Guideline hGuideline100, @NonNull ImageView imgSearchResultImage,
      @NonNull LinearLayout linearLayout, @NonNull TextView txtHeadline,
      @NonNull TextView txtResult, @NonNull Guideline vGuideline0, @NonNull Guideline vGuideline100,
      @NonNull Guideline vGuideline40) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.cardSearchResult = cardSearchResult;
    this.hGuideline100 = hGuideline100;
    this.imgSearchResultImage = imgSearchResultImage;
    this.linearLayout = linearLayout;
    this.txtHeadline = txtHeadline;
    this.txtResult = txtResult;
    this.vGuideline0 = vGuideline0;
    this.vGuideline100 = vGuideline100;
    this.vGuideline40 = vGuideline40;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardSearchResultUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false): the root is neither attached nor given layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardSearchResultUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_search_result_user, parent, false);
    if (attachToParent) {
      // addView is called on parent directly, so attachToParent true needs a non-null parent. This
      // add happens before bind, so it stands even if bind then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardSearchResultUserBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Breaking out of this block is the only way to reach the code after it, and every break
    // follows a failed lookup whose id is still held in id.
    missingId: {
      id = R.id.activity_main;
      // The assignment casts the result to ConstraintLayout, so a view of the wrong class under
      // this id throws ClassCastException, not the missing-view error.
      ConstraintLayout activityMain = ViewBindings.findChildViewById(rootView, id);
      if (activityMain == null) {
        break missingId;
      }

      CardView cardSearchResult = (CardView) rootView;

      id = R.id.h_guideline100;
      Guideline hGuideline100 = ViewBindings.findChildViewById(rootView, id);
      if (hGuideline100 == null) {
        break missingId;
      }

      id = R.id.imgSearchResultImage;
      ImageView imgSearchResultImage = ViewBindings.findChildViewById(rootView, id);
      if (imgSearchResultImage == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.txtHeadline;
      TextView txtHeadline = ViewBindings.findChildViewById(rootView, id);
      if (txtHeadline == null) {
        break missingId;
      }

      id = R.id.txtResult;
      TextView txtResult = ViewBindings.findChildViewById(rootView, id);
      if (txtResult == null) {
        break missingId;
      }

      id = R.id.v_guideline0;
      Guideline vGuideline0 = ViewBindings.findChildViewById(rootView, id);
      if (vGuideline0 == null) {
        break missingId;
      }

      id = R.id.v_guideline100;
      Guideline vGuideline100 = ViewBindings.findChildViewById(rootView, id);
      if (vGuideline100 == null) {
        break missingId;
      }

      id = R.id.v_guideline40;
      Guideline vGuideline40 = ViewBindings.findChildViewById(rootView, id);
      if (vGuideline40 == null) {
        break missingId;
      }

      // rootView is cast a second time here; the earlier cast has already shown that it is a
      // CardView.
      return new CardSearchResultUserBinding((CardView) rootView, activityMain, cardSearchResult,
          hGuideline100, imgSearchResultImage, linearLayout, txtHeadline, txtResult, vGuideline0,
          vGuideline100, vGuideline40);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
