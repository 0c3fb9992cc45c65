/*
 * Gives the mountain warning layout typed references to its views. inflate builds the tree from
 * R.layout.activity_mountain_warning and hands its root to bind. bind finds the nested disclaimer
 * view, wraps it in its own MountainDisclaimerBinding and stores that next to the root. The root
 * LinearLayout is exposed twice, through getRoot and through mountainWarningLinearLayout, which
 * hold the same object. If the disclaimer view is missing, bind throws a NullPointerException that
 * names that view's resource.
 */
package com.evvatia.w.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvatia.w.R;

@SuppressWarnings("unused")
public final class ActivityMountainWarningBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Wraps the included disclaimer view; the views inside it are checked by
     * MountainDisclaimerBinding.bind, not by this class.
     */
    @NonNull
    public final MountainDisclaimerBinding activityMountainDisclaimerLayout;

    @NonNull
    public final LinearLayout mountainWarningLinearLayout;

    private ActivityMountainWarningBinding(@NonNull LinearLayout rootView,
            @NonNull MountainDisclaimerBinding activityMountainDisclaimerLayout,
            @NonNull LinearLayout mountainWarningLinearLayout) {
        this.rootView = rootView;
        this.activityMountainDisclaimerLayout = activityMountainDisclaimerLayout;
        this.mountainWarningLinearLayout = mountainWarningLinearLayout;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMountainWarningBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToParent false so that parent only supplies layout parameters, then adds
     * the root itself when asked; passing true with a null parent fails at addView.
     */
    @NonNull
    public static ActivityMountainWarningBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_mountain_warning, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMountainWarningBinding bind(@NonNull View rootView) {
        // On a missing view, breaks out with id holding that view's ID.
        int id;
        missingId: {
            View activityMountainDisclaimerLayout;
            // id is assigned inside the call so that after a break it still names this lookup;
            // findChildViewById searches the subtrees of rootView's children, not rootView itself.
            activityMountainDisclaimerLayout = ViewBindings.findChildViewById(rootView, id  = R.id.activity_mountain_disclaimer_layout);
            if (activityMountainDisclaimerLayout == null) {
                break missingId;
            }
            MountainDisclaimerBinding binding_activityMountainDisclaimerLayout = MountainDisclaimerBinding.bind(activityMountainDisclaimerLayout);

            // The root itself is this layout, so no lookup is needed; a root that is not a
            // LinearLayout throws ClassCastException here.
            LinearLayout mountainWarningLinearLayout = (LinearLayout) rootView;

            return new ActivityMountainWarningBinding((LinearLayout) rootView, binding_activityMountainDisclaimerLayout,
                    mountainWarningLinearLayout);
        }
        String missingId1 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }
}
