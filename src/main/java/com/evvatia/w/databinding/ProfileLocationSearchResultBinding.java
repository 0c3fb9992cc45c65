/*
 * Binds a search result card layout, whose root is a CardView, to typed fields: inflate and bind
 * both end in bind, which checks the two required children and builds the binding only if both
 * exist.
 */
package com.evvatia.w.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvatia.w.R;

public final class ProfileLocationSearchResultBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ConstraintLayout activityMain;

    /**
     * The same object as rootView, because bind assigns the root to both, so this field and
     * getRoot() return one CardView.
     */
    @NonNull
    public final CardView cardSearchResult;

    @NonNull
    public final TextView textView;

    private ProfileLocationSearchResultBinding(@NonNull CardView rootView,
            @NonNull ConstraintLayout activityMain, @NonNull CardView cardSearchResult,
            @NonNull TextView textView) {
        this.rootView = rootView;
        this.activityMain = activityMain;
        this.cardSearchResult = cardSearchResult;
        this.textView = textView;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfileLocationSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileLocationSearchResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.profile_location_search_result, parent, false);
        // When attachToParent is true, parent must be non-null; the view is added after inflation
        // so that bind receives the card itself and not parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileLocationSearchResultBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.activity_main;
            ConstraintLayout activityMain = ViewBindings.findChildViewById(rootView, id);
            if (activityMain == null) {
                break missingId;
            }

            // The root is reused here instead of being looked up by id, so this step cannot fail
            // on a missing id, but it throws ClassCastException if the root is not a CardView.
            CardView cardSearchResult = (CardView) rootView;

            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            return new ProfileLocationSearchResultBinding((CardView) rootView, activityMain,
                    cardSearchResult, textView);
        }
        // id holds whichever of the two lookups failed, and it is turned into its resource name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
