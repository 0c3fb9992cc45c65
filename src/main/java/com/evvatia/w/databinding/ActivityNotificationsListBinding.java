/*
 * Wraps the notifications list layout, which has no required children. bind only checks for null
 * and casts the FrameLayout root, which is exposed through both getRoot and container as the same
 * object.
 */
package com.evvatia.w.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvatia.w.R;

@SuppressWarnings("unused")
public final class ActivityNotificationsListBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout container;

    private ActivityNotificationsListBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNotificationsListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached and attaches manually when attachToParent is true; a null parent combined
     * with true fails at addView.
     */
    @NonNull
    public static ActivityNotificationsListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_notifications_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNotificationsListBinding bind(@NonNull View rootView) {
        // With no child lookups, this null check and the cast below are the only ways bind can
        // fail; the message is just the parameter name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a FrameLayout throws ClassCastException here.
        FrameLayout container = (FrameLayout) rootView;

        return new ActivityNotificationsListBinding((FrameLayout) rootView, container);
    }
}
