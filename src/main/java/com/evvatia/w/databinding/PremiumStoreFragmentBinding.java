/*
 * Binds the views of the premium store screen layout to typed, final fields so callers can reach
 * them without lookups. Callers start with one of the inflate overloads, or with bind for a view
 * tree that already exists. Both paths end in bind, which looks up each required child by id in a
 * fixed order and passes them all to the private constructor. If any child is absent, bind throws
 * before an instance exists, so every public field of a returned binding is non-null and never
 * changes afterwards.
 */
package com.evvatia.w.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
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

public final class PremiumStoreFragmentBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which returns it typed as ConstraintLayout rather
     * than as a plain View.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnSignup;

    @NonNull
    public final CarouselView carouselView;

    @NonNull
    public final LottieAnimationView confetti;

    @NonNull
    public final Guideline hGuideline0;

    @NonNull
    public final LinearLayout linearThreeMonths;

    @NonNull
    public final LinearLayout linearTwelveMonths;

    @NonNull
    public final ImageButton storePremiumCloseButton;

    @NonNull
    public final TextView threeMonthsPricePremiumTextView;

    @NonNull
    public final ImageView tickThreeMonthsPremiumPlan;

    @NonNull
    public final ImageView tickYearPremiumPlan;

    @NonNull
    public final TextView txtEULA;

    @NonNull
    public final TextView txtFooter1;

    @NonNull
    public final TextView txtHeader;

    @NonNull
    public final TextView txtItem21;

    @NonNull
    public final TextView txtItem31;

    @NonNull
    public final TextView yearPricePremiumTextView;

    /**
     * Private so that instances come only from bind, which has already checked each argument for
     * null.
     */
    private PremiumStoreFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSignup,
            @NonNull CarouselView carouselView, @NonNull LottieAnimationView confetti,
            @NonNull Guideline hGuideline0, @NonNull LinearLayout linearThreeMonths,
            @NonNull LinearLayout linearTwelveMonths, @NonNull ImageButton storePremiumCloseButton,
            @NonNull TextView threeMonthsPricePremiumTextView, @NonNull ImageView tickThreeMonthsPremiumPlan,
            @NonNull ImageView tickYearPremiumPlan, @NonNull TextView txtEULA, @NonNull TextView txtFooter1,
            @NonNull TextView txtHeader, @NonNull TextView txtItem21, @NonNull TextView txtItem31,
            @NonNull TextView yearPricePremiumTextView) {
        this.rootView = rootView;
        this.btnSignup = btnSignup;
        this.carouselView = carouselView;
        this.confetti = confetti;
        this.hGuideline0 = hGuideline0;
        this.linearThreeMonths = linearThreeMonths;
        this.linearTwelveMonths = linearTwelveMonths;
        this.storePremiumCloseButton = storePremiumCloseButton;
        this.threeMonthsPricePremiumTextView = threeMonthsPricePremiumTextView;
        this.tickThreeMonthsPremiumPlan = tickThreeMonthsPremiumPlan;
        this.tickYearPremiumPlan = tickYearPremiumPlan;
        this.txtEULA = txtEULA;
        this.txtFooter1 = txtFooter1;
        this.txtHeader = txtHeader;
        this.txtItem21 = txtItem21;
        this.txtItem31 = txtItem31;
        this.yearPricePremiumTextView = yearPricePremiumTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same layout object bind received, so adding it to a container shows exactly
        // the views held in the fields.
        return rootView;
    }

    @NonNull
    public static PremiumStoreFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root gets no layout parameters from a
        // parent and the caller must add getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PremiumStoreFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent while always using false lets the inflater build layout parameters for
        // parent without attaching, so bind always receives the layout's own root rather than
        // parent.
        View root = inflater.inflate(R.layout.premium_store_fragment, parent, false);
        if (attachToParent) {
            // Precondition: parent must be non-null whenever attachToParent is true, since addView
            // is called on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PremiumStoreFragmentBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so when a lookup fails the block is left with id
        // still naming that view for the error message.
        int id;
        // A labeled block serves as an early exit: every failed lookup breaks out to the throw at
        // the end, and only full success reaches the return inside.
        missingId: {
            id = R.id.btnSignup;
            // The generic result is cast to the declared type at the call site, so a view of
            // another class with this id fails with ClassCastException rather than with the
            // missing-id error.
            Button btnSignup = ViewBindings.findChildViewById(rootView, id);
            if (btnSignup == null) {
                break missingId;
            }

            // The checks run in this order, so when several views are missing only the first one
            // in this sequence is named.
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

            id = R.id.store_premium_close_button;
            ImageButton storePremiumCloseButton = ViewBindings.findChildViewById(rootView, id);
            if (storePremiumCloseButton == null) {
                break missingId;
            }

            id = R.id.threeMonthsPricePremiumTextView;
            TextView threeMonthsPricePremiumTextView = ViewBindings.findChildViewById(rootView, id);
            if (threeMonthsPricePremiumTextView == null) {
                break missingId;
            }

            id = R.id.tick_three_months_premium_plan;
            ImageView tickThreeMonthsPremiumPlan = ViewBindings.findChildViewById(rootView, id);
            if (tickThreeMonthsPremiumPlan == null) {
                break missingId;
            }

            id = R.id.tick_year_premium_plan;
            ImageView tickYearPremiumPlan = ViewBindings.findChildViewById(rootView, id);
            if (tickYearPremiumPlan == null) {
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

            id = R.id.yearPricePremiumTextView;
            TextView yearPricePremiumTextView = ViewBindings.findChildViewById(rootView, id);
            if (yearPricePremiumTextView == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout; a root of any other
            // type throws ClassCastException here, after all the children were found.
            return new PremiumStoreFragmentBinding((ConstraintLayout) rootView, btnSignup, carouselView, confetti,
                    hGuideline0, linearThreeMonths, linearTwelveMonths, storePremiumCloseButton,
                    threeMonthsPricePremiumTextView, tickThreeMonthsPremiumPlan, tickYearPremiumPlan, txtEULA,
                    txtFooter1, txtHeader, txtItem21, txtItem31, yearPricePremiumTextView);
        }
        // getResourceName turns the numeric id into its full package:type/entry name, so the
        // message names the view instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers that catch this get no partial binding, because the constructor was never
        // reached.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
