/*
 * Gives typed access to the views of the activity_topo_purchase layout. inflate builds the view
 * tree from that layout and hands its root to bind. bind looks up fourteen descendant views by id
 * in a fixed order and creates the binding only when every one is found, so a binding never holds
 * a partial set. The first id that cannot be found ends the search and is reported by resource
 * name in a NullPointerException. After that, widgets are reached through the public final fields,
 * and getRoot() returns the top of the same tree.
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

/**
 * Instances come only from bind, because the constructor is private. Every field is assigned
 * exactly once, and all of them point into the single tree under rootView.
 */
public final class ActivityTopoPurchaseBinding implements ViewBinding {
    /**
     * This is the top view of the tree. bind casts the given view to ConstraintLayout, so a layout
     * whose root has another type fails with ClassCastException at that cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView cguTxt;

    /**
     * This ConstraintLayout is found by an id search among the root's descendants, so it is a
     * different view from rootView even though both have the same type.
     */
    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final ImageView imageView6;

    @NonNull
    public final ImageView imageView7;

    @NonNull
    public final ImageView imageView8;

    /**
     * findChildViewById is generic, so its result is cast at the assignment in bind. If the view
     * with this id is not an AppCompatButton, that assignment throws ClassCastException rather
     * than the missing-view exception.
     */
    @NonNull
    public final AppCompatButton purchaseTopoButton;

    @NonNull
    public final TextView textView11;

    @NonNull
    public final TextView textView12;

    @NonNull
    public final TextView textView4;

    @NonNull
    public final TextView textView5;

    @NonNull
    public final TextView textView6;

    @NonNull
    public final TextView topoActivity;

    @NonNull
    public final TextView topoAuthor;

    @NonNull
    public final TextView topoName;

    /**
     * This receives views that bind has already checked for null, and it does no checks of its
     * own.
     */
    private ActivityTopoPurchaseBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cguTxt,
            @NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView6,
            @NonNull ImageView imageView7, @NonNull ImageView imageView8,
            @NonNull AppCompatButton purchaseTopoButton, @NonNull TextView textView11,
            @NonNull TextView textView12, @NonNull TextView textView4, @NonNull TextView textView5,
            @NonNull TextView textView6, @NonNull TextView topoActivity, @NonNull TextView topoAuthor,
            @NonNull TextView topoName) {
        this.rootView = rootView;
        this.cguTxt = cguTxt;
        this.constraintLayout = constraintLayout;
        this.imageView6 = imageView6;
        this.imageView7 = imageView7;
        this.imageView8 = imageView8;
        this.purchaseTopoButton = purchaseTopoButton;
        this.textView11 = textView11;
        this.textView12 = textView12;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.topoActivity = topoActivity;
        this.topoAuthor = topoAuthor;
        this.topoName = topoName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // This returns the same object that was passed to bind, typed as ConstraintLayout.
        return rootView;
    }

    @NonNull
    public static ActivityTopoPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, LayoutInflater has nothing to resolve the root's layout_ attributes
        // against, so those attributes are dropped from the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTopoPurchaseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so that layout params for the root can be built. Passing false
        // keeps the inflater from attaching the root, so attaching happens at most once, through
        // addView below.
        View root = inflater.inflate(R.layout.activity_topo_purchase, parent, false);
        // When attachToParent is true, parent must be non-null, or the addView call throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the root is added. If a view is missing, the exception is thrown while
        // the root is already attached to parent.
        return bind(root);
    }

    @NonNull
    public static ActivityTopoPurchaseBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Before each lookup, id is set to the view's id, and a null result breaks out of this
        // block, so id then names the missing view. For example, if cguTxt and constraintLayout
        // exist but imageView6 does not, id holds R.id.imageView6 and the later eleven lookups
        // never run.
        missingId: {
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

            id = R.id.purchase_topo_button;
            AppCompatButton purchaseTopoButton = ViewBindings.findChildViewById(rootView, id);
            if (purchaseTopoButton == null) {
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

            id = R.id.topo_activity;
            TextView topoActivity = ViewBindings.findChildViewById(rootView, id);
            if (topoActivity == null) {
                break missingId;
            }

            id = R.id.topo_author;
            TextView topoAuthor = ViewBindings.findChildViewById(rootView, id);
            if (topoAuthor == null) {
                break missingId;
            }

            id = R.id.topo_name;
            TextView topoName = ViewBindings.findChildViewById(rootView, id);
            if (topoName == null) {
                break missingId;
            }

            // This is reached only when all fourteen lookups returned a view. The root cast here
            // is the only place a wrong root type is detected.
            return new ActivityTopoPurchaseBinding((ConstraintLayout) rootView, cguTxt,
                    constraintLayout, imageView6, imageView7, imageView8, purchaseTopoButton,
                    textView11, textView12, textView4, textView5, textView6, topoActivity,
                    topoAuthor, topoName);
        }
        // Reached only through a break. getResourceName turns the numeric id into
        // package:type/name form, e.g. com.evvatia.w:id/topo_name, so the message names the missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
