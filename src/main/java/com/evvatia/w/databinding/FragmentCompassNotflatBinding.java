/*
 * Holds direct references to the views of the fragment_compass_notflat layout, so callers reach
 * them without repeated lookups. The inflate overloads build the view tree and hand its root to
 * bind, which finds each required child by ID and passes them all to the private constructor; bind
 * can also be called on a tree inflated elsewhere. The root must be a ConstraintLayout, and an
 * absent child makes bind throw, so a returned binding has every field set.
 */
package com.evvatia.w.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvatia.w.R;

/**
 * View binding for fragment_compass_notflat.xml
 */
public final class FragmentCompassNotflatBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView, which bind fills by casting the root; it is public while rootView
     * is private.
     */
    @NonNull
    public final ConstraintLayout activityMain;

    @NonNull
    public final Guideline hGuideline0;

    @NonNull
    public final Guideline hGuideline1;

    @NonNull
    public final Guideline hGuideline2;

    @NonNull
    public final ImageView imageViewCompass;

    @NonNull
    public final TextView txtHeading;

    @NonNull
    public final Guideline vGuideline1;

    @NonNull
    public final Guideline vGuideline2;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private FragmentCompassNotflatBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout activityMain,
            @NonNull Guideline hGuideline0, @NonNull Guideline hGuideline1,
            @NonNull Guideline hGuideline2, @NonNull ImageView imageViewCompass,
            @NonNull TextView txtHeading, @NonNull Guideline vGuideline1,
            @NonNull Guideline vGuideline2) {
        this.rootView = rootView;
        this.activityMain = activityMain;
        this.hGuideline0 = hGuideline0;
        this.hGuideline1 = hGuideline1;
        this.hGuideline2 = hGuideline2;
        this.imageViewCompass = imageViewCompass;
        this.txtHeading = txtHeading;
        this.vGuideline1 = vGuideline1;
        this.vGuideline2 = vGuideline2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCompassNotflatBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so no container supplies layout parameters
        // for the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCompassNotflatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout parameters for the root.
        // Attaching is always false here and done by hand below, so bind receives the layout root
        // and not the parent.
        View root = inflater.inflate(R.layout.fragment_compass_notflat, parent, false);
        // When attachToParent is true, parent must be non-null, otherwise addView is called on
        // null and throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCompassNotflatBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so when a break leaves the labeled block it still holds
        // the ID that was not found.
        int id;
        missingId: {
            // This cast comes before any lookup, so a root of any other type fails here with
            // ClassCastException, not with the missing-view message.
            ConstraintLayout activityMain = (ConstraintLayout) rootView;
            id = R.id.h_guideline0;
            // findChildViewById searches the views below rootView. Its generic result is cast to
            // Guideline on assignment, so a view with this ID but of another type throws
            // ClassCastException.
            Guideline hGuideline0 = ViewBindings.findChildViewById(rootView, id);
            if (hGuideline0 == null) {
                break missingId;
            }

            id = R.id.h_guideline1;
            Guideline hGuideline1 = ViewBindings.findChildViewById(rootView, id);
            if (hGuideline1 == null) {
                break missingId;
            }

            id = R.id.h_guideline2;
            Guideline hGuideline2 = ViewBindings.findChildViewById(rootView, id);
            if (hGuideline2 == null) {
                break missingId;
            }

            id = R.id.imageViewCompass;
            ImageView imageViewCompass = ViewBindings.findChildViewById(rootView, id);
            if (imageViewCompass == null) {
                break missingId;
            }

            id = R.id.txtHeading;
            TextView txtHeading = ViewBindings.findChildViewById(rootView, id);
            if (txtHeading == null) {
                break missingId;
            }

            id = R.id.v_guideline1;
            Guideline vGuideline1 = ViewBindings.findChildViewById(rootView, id);
            if (vGuideline1 == null) {
                break missingId;
            }

            id = R.id.v_guideline2;
            Guideline vGuideline2 = ViewBindings.findChildViewById(rootView, id);
            if (vGuideline2 == null) {
                break missingId;
            }

            // Reached only when all seven lookups found a view; rootView and activityMain are
            // passed as the same object.
            return new FragmentCompassNotflatBinding((ConstraintLayout) rootView, activityMain,
                hGuideline0, hGuideline1, hGuideline2, imageViewCompass, txtHeading, vGuideline1,
                vGuideline2);
        }
        // The message carries the full resource name, for example "com.evvatia.w:id/h_guideline0".
        String missingId = rootView.getResources().getResourceName(id);
        // For example, if h_guideline2 is absent, the two lookups before it succeeded and id holds
        // R.id.h_guideline2, so its name ends the message and no later view is checked.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
