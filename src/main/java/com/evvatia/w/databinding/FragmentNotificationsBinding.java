/*
 * Binds fragment_notifications, a ConstraintLayout root with one required TextView, and exposes
 * that text view and the root. inflate creates the tree and calls bind, which throws if the text
 * view is absent.
 */
package com.evvatia.w.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvatia.w.R;

/**
 * View binding for fragment_notifications.xml
 */
public final class FragmentNotificationsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView textNotifications;

    private FragmentNotificationsBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView textNotifications) {
        this.rootView = rootView;
        this.textNotifications = textNotifications;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters. Attaching is done by hand below, so bind
        // gets the inflated root.
        View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
        // When true, parent must be non-null, or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNotificationsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.text_notifications;
            // This is the only lookup, so after a break id can only be R.id.text_notifications.
            TextView textNotifications = ViewBindings.findChildViewById(rootView, id);
            if (textNotifications == null) {
                break missingId;
            }

            // The root is cast here, after the lookup, so a root of another type throws
            // ClassCastException only once the text view was found.
            return new FragmentNotificationsBinding((ConstraintLayout) rootView,
                    textNotifications);
        }
        // The message ends with the resource name of text_notifications, the only ID that can
        // reach this line.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
