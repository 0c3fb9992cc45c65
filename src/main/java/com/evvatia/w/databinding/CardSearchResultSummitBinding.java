/*
 * Gives typed access to the views of the card_search_result_summit layout through final public
 * fields filled in by bind. The inflate overloads create the tree and pass it to bind, and bind
 * can also wrap a tree built elsewhere. bind checks nine child ids in turn and, at the first
 * absent one, throws a NullPointerException naming that id, so a returned binding never holds a
 * null field. It carries the same fields as the route card except txtActivityType.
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

public final class CardSearchResultSummitBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout activityMain;

  /**
   * Holds the root itself after a cast in bind, so it is the same CardView that getRoot returns.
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
   * Stores each view as given; no check runs here, since bind has already rejected any missing
   * one.
   */
  private CardSearchResultSummitBinding(@NonNull CardView rootView,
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
  public static CardSearchResultSummitBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is created detached, and its layout attributes are not turned
    // into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardSearchResultSummitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; the manual addView below does that, which requires
    // parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.card_search_result_summit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardSearchResultSummitBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each break leaves id holding the id just searched for, which the code after the block turns
    // into the error message. The order of the lookups decides which id is reported when more than
    // one view is missing.
    missingId: {
      id = R.id.activity_main;
      ConstraintLayout activityMain = ViewBindings.findChildViewById(rootView, id);
      if (activityMain == null) {
        break missingId;
      }

      // No lookup here: the root must be a CardView, or this cast throws ClassCastException once
      // activity_main has been found.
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

      return new CardSearchResultSummitBinding((CardView) rootView, activityMain, cardSearchResult,
          hGuideline100, imgSearchResultImage, linearLayout, txtHeadline, txtResult, vGuideline0,
          vGuideline100, vGuideline40);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown before any binding exists; when bind is called from inflate with attachToParent true,
    // the root has already been added to parent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
