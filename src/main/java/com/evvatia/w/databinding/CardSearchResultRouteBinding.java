/*
 * Holds typed references to the views of the card_search_result_route layout, so callers need no
 * lookups of their own. Both inflate overloads build the view tree and hand it to bind, and bind
 * also accepts a tree inflated elsewhere. bind searches for ten child ids in a fixed order and
 * throws at the first one that is absent, so any instance it returns has all eleven public view
 * fields set. The root must be a CardView, and getRoot and cardSearchResult refer to that same
 * object.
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

public final class CardSearchResultRouteBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout activityMain;

  /**
   * Not found by id: bind casts the root to CardView and stores it here, so this field and getRoot
   * return the same view.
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
  public final TextView txtActivityType;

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

  private CardSearchResultRouteBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout activityMain, @NonNull CardView cardSearchResult,
      @NonNull Guideline hGuideline100, @NonNull ImageView imgSearchResultImage,
      @NonNull LinearLayout linearLayout, @NonNull TextView txtActivityType,
      @NonNull TextView txtHeadline, @NonNull TextView txtResult, @NonNull Guideline vGuideline0,
      @NonNull Guideline vGuideline100, @NonNull Guideline vGuideline40) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.cardSearchResult = cardSearchResult;
    this.hGuideline100 = hGuideline100;
    this.imgSearchResultImage = imgSearchResultImage;
    this.linearLayout = linearLayout;
    this.txtActivityType = txtActivityType;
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

  /**
   * With no parent, the inflater has no container to build layout params from, so the root's
   * layout attributes have no effect until the root is added somewhere.
   */
  @NonNull
  public static CardSearchResultRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardSearchResultRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for it, while
    // the add is done by hand below. attachToParent true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.card_search_result_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent is true, bind runs after addView, so a missing child still leaves the
    // root attached to parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static CardSearchResultRouteBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // id is set before each search, so on a break it names the first missing view in this order,
    // and any later missing views go unreported.
    missingId: {
      id = R.id.activity_main;
      // findChildViewById is generic and this assignment casts its result, so a view with this id
      // but another class throws ClassCastException instead of breaking out.
      ConstraintLayout activityMain = ViewBindings.findChildViewById(rootView, id);
      if (activityMain == null) {
        break missingId;
      }

      // The root is the card itself and is cast, not searched for. Because the cast follows the
      // activity_main lookup, a non-CardView root that lacks that id fails with the missing-view
      // exception, not with ClassCastException.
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

      id = R.id.txtActivityType;
      TextView txtActivityType = ViewBindings.findChildViewById(rootView, id);
      if (txtActivityType == null) {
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

      return new CardSearchResultRouteBinding((CardView) rootView, activityMain,
          cardSearchResult, hGuideline100, imgSearchResultImage, linearLayout,
          txtActivityType, txtHeadline, txtResult, vGuideline0, vGuideline100, vGuideline40);
    }
    // getResourceName returns the package:type/entry form, giving a message such as "Missing
    // required view with ID: com.evvatia.w:id/txtResult".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
