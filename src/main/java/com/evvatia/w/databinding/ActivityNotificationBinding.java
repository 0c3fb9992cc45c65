/*
 * Binds the notification layout, whose ConstraintLayout root is exposed both by getRoot and by
 * container, to a single required ListView. inflate builds the tree from
 * R.layout.activity_notification, and bind casts the root and then looks up lstSearchResults. If
 * that view is absent, bind throws a NullPointerException naming its ID.
 */
package com.evvatia.w.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvatia.w.R;

@SuppressWarnings("unused")
public final class ActivityNotificationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView; bind fills both from one cast of the root.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ListView lstSearchResults;

    private ActivityNotificationBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout container, @NonNull ListView lstSearchResults) {
        this.rootView = rootView;
        this.container = container;
        this.lstSearchResults = lstSearchResults;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with false so parent only supplies LayoutParams, then attaches manually when asked;
     * a true flag with a null parent fails at addView.
     */
    @NonNull
    public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_notification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNotificationBinding bind(@NonNull View rootView) {
        // On a missing view, breaks out with id holding that view's ID.
        int id;
        missingId: {
            // The cast runs before the lookup, so a root that is not a ConstraintLayout throws
            // ClassCastException rather than the missing-view error.
            ConstraintLayout container = (ConstraintLayout) rootView;

            // The ID is assigned into id so that the error path below can name it; only the
            // children's subtrees are searched, not the root.
            ListView lstSearchResults = ViewBindings.findChildViewById(rootView, id  = R.id.lstSearchResults);
            if (lstSearchResults == null) {
                break missingId;
            }

            return new ActivityNotificationBinding((ConstraintLayout) rootView, container,
                    lstSearchResults);
        }
        String missingId1 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }
}
