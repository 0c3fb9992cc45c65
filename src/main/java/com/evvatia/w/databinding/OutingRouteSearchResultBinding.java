/*
 * Binds the outing_route_search_result layout, whose root is a CardView, to typed fields for its
 * constraint layout, guidelines, image, inner linear layout and text view. The inflate overloads
 * load the layout detached, optionally add it to a root, and pass it to bind. bind looks up eight
 * required children in order and throws through missingId at the first absent one. The root is
 * cast once and stored both as rootView and as cardSearchResult.
 */
package com.evvatia.w.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvatia.w.R;

public final class OutingRouteSearchResultBinding implements ViewBinding {

    /**
     * Same object as cardSearchResult; this copy is reached through getRoot.
     */
    private final CardView rootView;
    /**
     * The cast root itself, so it is public access to the same card that getRoot returns.
     */
    public final CardView cardSearchResult;
    public final ConstraintLayout activityMain;
    public final Guideline hGuideline100;
    public final ImageView imgRoute;
    public final LinearLayout linearLayout;
    public final TextView textView;
    public final Guideline vGuideline0;
    public final Guideline vGuideline100;
    public final Guideline vGuideline40;

    /**
     * Parameters take activityMain before cardSearchResult, unlike the field order, so the
     * arguments in bind must follow this order.
     */
    private OutingRouteSearchResultBinding (CardView rootView,ConstraintLayout activityMain,CardView cardSearchResult,Guideline hGuideline100,ImageView imgRoute,LinearLayout linearLayout,TextView textView,Guideline vGuideline0,Guideline vGuideline100,Guideline vGuideline40) {
        this.rootView = rootView;
        this.activityMain = activityMain;
        this.cardSearchResult = cardSearchResult;
        this.hGuideline100 = hGuideline100;
        this.imgRoute = imgRoute;
        this.linearLayout = linearLayout;
        this.textView = textView;
        this.vGuideline0 = vGuideline0;
        this.vGuideline100 = vGuideline100;
        this.vGuideline40 = vGuideline40;
    }

    @Override
    public CardView getRoot() {
        return rootView;
    }

    public static OutingRouteSearchResultBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static OutingRouteSearchResultBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The root is passed only to supply layout params; attaching is done below so the inflated
        // view, not root, is returned.
        View view = inflater.inflate(R.layout.outing_route_search_result, root, false);
        // root must be non-null when attachToRoot is true.
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static OutingRouteSearchResultBinding bind(View view) {
        int id;

        // This check runs before the root cast, so a missing activity_main is reported even if the
        // root is not a CardView.
        id = R.id.activity_main;
        ConstraintLayout activityMain = ViewBindings.findChildViewById(view, id);
        if (null == activityMain) { throw missingId(view, id); }

        // No lookup is needed because the card is the root; the cast throws ClassCastException for
        // any other root type.
        CardView cardSearchResult = (CardView) view;

        id = R.id.h_guideline100;
        Guideline hGuideline100 = ViewBindings.findChildViewById(view, id);
        if (null == hGuideline100) { throw missingId(view, id); }

        id = R.id.imgRoute;
        ImageView imgRoute = ViewBindings.findChildViewById(view, id);
        if (null == imgRoute) { throw missingId(view, id); }

        id = R.id.linearLayout;
        LinearLayout linearLayout = ViewBindings.findChildViewById(view, id);
        if (null == linearLayout) { throw missingId(view, id); }

        id = R.id.textView;
        TextView textView = ViewBindings.findChildViewById(view, id);
        if (null == textView) { throw missingId(view, id); }

        id = R.id.v_guideline0;
        Guideline vGuideline0 = ViewBindings.findChildViewById(view, id);
        if (null == vGuideline0) { throw missingId(view, id); }

        id = R.id.v_guideline100;
        Guideline vGuideline100 = ViewBindings.findChildViewById(view, id);
        if (null == vGuideline100) { throw missingId(view, id); }

        id = R.id.v_guideline40;
        Guideline vGuideline40 = ViewBindings.findChildViewById(view, id);
        if (null == vGuideline40) { throw missingId(view, id); }

        // The first and third arguments are the same card, filling both rootView and
        // cardSearchResult.
        return new OutingRouteSearchResultBinding(cardSearchResult ,activityMain,
                cardSearchResult,
                hGuideline100,
                imgRoute,
                linearLayout,
                textView,
                vGuideline0,
                vGuideline100,
                vGuideline40);
    }

    /**
     * Returns the exception rather than throwing it, so each call site writes throw and the
     * compiler treats that branch as ending there.
     */
    private static NullPointerException missingId(View view, int id) {
        String name = view.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
