/*
 * Binds the activity_premium_sales layout, exposing fourteen views under its ConstraintLayout root
 * as typed final fields: a button, a carousel, a Lottie animation view, a guideline, two
 * LinearLayouts and eight text views, two of them price texts. inflate turns the layout resource
 * into a view tree and passes it to bind, which resolves each ID in a fixed order. On success bind
 * builds the instance through the private constructor; at the first missing ID it stops and throws
 * NullPointerException carrying that ID's resource name. Once built, the binding only holds
 * references and changes no view state.
 */
package com.evvatia.w.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.synnapps.carouselview.CarouselView;
import com.evvatia.w.R;

/** A ViewBinding for a {@link ConstraintLayout} layout resource. */
public final class ActivityPremiumSalesBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final Button btnSignup;

  @NonNull public final CarouselView carouselView;

  @NonNull public final LottieAnimationView confetti;

  /**
   * A Guideline only positions other views for constraints, yet bind still requires it and fails
   * if R.id.h_guideline0 is absent.
   */
  @NonNull public final Guideline hGuideline0;

  @NonNull public final LinearLayout linearThreeMonths;

  @NonNull public final LinearLayout linearTwelveMonths;

  @NonNull public final TextView threeMonthsPricePremiumTextView;

  @NonNull public final TextView txtEULA;

  @NonNull public final TextView txtFooter1;

  @NonNull public final TextView txtHeader;

  /**
   * Bound from R.id.txtItem2_1; the underscore is dropped when forming the field name, as with
   * txtItem31 and txtItem33.
   */
  @NonNull public final TextView txtItem21;

  @NonNull public final TextView txtItem31;

  @NonNull public final TextView txtItem33;

  @NonNull public final TextView yearPricePremiumTextView;

  /**
   * Private; the fourteen views arrive in the same order bind finds them, and each is stored once
   * in a final field.
   */
  private ActivityPremiumSalesBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSignup, @NonNull CarouselView carouselView,
      @NonNull LottieAnimationView confetti, @NonNull Guideline hGuideline0,
      @NonNull LinearLayout linearThreeMonths, @NonNull LinearLayout linearTwelveMonths,
      @NonNull TextView threeMonthsPricePremiumTextView, @NonNull TextView txtEULA,
      @NonNull TextView txtFooter1, @NonNull TextView txtHeader, @NonNull TextView txtItem21,
      @NonNull TextView txtItem31, @NonNull TextView txtItem33,
      @NonNull TextView yearPricePremiumTextView) {
    this.rootView = rootView;
    this.btnSignup = btnSignup;
    this.carouselView = carouselView;
    this.confetti = confetti;
    this.hGuideline0 = hGuideline0;
    this.linearThreeMonths = linearThreeMonths;
    this.linearTwelveMonths = linearTwelveMonths;
    this.threeMonthsPricePremiumTextView = threeMonthsPricePremiumTextView;
    this.txtEULA = txtEULA;
    this.txtFooter1 = txtFooter1;
    this.txtHeader = txtHeader;
    this.txtItem21 = txtItem21;
    this.txtItem31 = txtItem31;
    this.txtItem33 = txtItem33;
    this.yearPricePremiumTextView = yearPricePremiumTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPremiumSalesBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the view is not attached anywhere and gets no
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPremiumSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root; with true the
    // inflater would return parent instead and bind would search the wrong tree.
    @NonNull View root = inflater.inflate(R.layout.activity_premium_sales, parent, false);
    if (attachToParent) {
      // addView without a layout parameters argument keeps the parameters inflate derived from
      // parent; a null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPremiumSalesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup sets id before testing the result, so after a break id names exactly the
      // missing view; for example, if txtEULA is absent, the six lookups after it never run.
      id = R.id.btnSignup;
      Button btnSignup = ViewBindings.findChildViewById(rootView, id);
      if (btnSignup == null) {
        break missingId;
      }

      id = R.id.carouselView;
      CarouselView carouselView = ViewBindings.findChildViewById(rootView, id);
      if (carouselView == null) {
        break missingId;
      }

      id = R.id.confetti;
      LottieAnimationView confetti = ViewBindings.findChildViewById(rootView, id);
      if (confetti == null) {
        break missingId;
      }

      id = R.id.h_guideline0;
      Guideline hGuideline0 = ViewBindings.findChildViewById(rootView, id);
      if (hGuideline0 == null) {
        break missingId;
      }

      id = R.id.linearThreeMonths;
      LinearLayout linearThreeMonths = ViewBindings.findChildViewById(rootView, id);
      if (linearThreeMonths == null) {
        break missingId;
      }

      id = R.id.linearTwelveMonths;
      LinearLayout linearTwelveMonths = ViewBindings.findChildViewById(rootView, id);
      if (linearTwelveMonths == null) {
        break missingId;
      }

      id = R.id.threeMonthsPricePremiumTextView;
      TextView threeMonthsPricePremiumTextView = ViewBindings.findChildViewById(rootView, id);
      if (threeMonthsPricePremiumTextView == null) {
        break missingId;
      }

      id = R.id.txtEULA;
      TextView txtEULA = ViewBindings.findChildViewById(rootView, id);
      if (txtEULA == null) {
        break missingId;
      }

      id = R.id.txtFooter1;
      TextView txtFooter1 = ViewBindings.findChildViewById(rootView, id);
      if (txtFooter1 == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      id = R.id.txtItem2_1;
      TextView txtItem21 = ViewBindings.findChildViewById(rootView, id);
      if (txtItem21 == null) {
        break missingId;
      }

      id = R.id.txtItem3_1;
      TextView txtItem31 = ViewBindings.findChildViewById(rootView, id);
      if (txtItem31 == null) {
        break missingId;
      }

      id = R.id.txtItem3_3;
      TextView txtItem33 = ViewBindings.findChildViewById(rootView, id);
      if (txtItem33 == null) {
        break missingId;
      }

      id = R.id.yearPricePremiumTextView;
      TextView yearPricePremiumTextView = ViewBindings.findChildViewById(rootView, id);
      if (yearPricePremiumTextView == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens only here; a root of another type throws
      // ClassCastException even when all fourteen IDs were found.
      return new ActivityPremiumSalesBinding((ConstraintLayout) rootView, btnSignup, carouselView,
          confetti, hGuideline0, linearThreeMonths, linearTwelveMonths,
          threeMonthsPricePremiumTextView, txtEULA, txtFooter1, txtHeader, txtItem21, txtItem31,
          txtItem33, yearPricePremiumTextView);
    }
    // For example "Missing required view with ID: com.evvatia.w:id/h_guideline0" when the guideline
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
