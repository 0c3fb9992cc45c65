/*
 * Binds the offline routes screen. inflate builds R.layout.activity_offline_routes, and bind finds
 * a text view, a RecyclerView and a MaterialToolbar below the ConstraintLayout root before
 * constructing the binding. Lookups run in that order, and the first absent view stops bind with a
 * NullPointerException naming its resource, so no partly filled instance is ever created.
 */
package com.evvatia.w.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.evvatia.w.R;

@SuppressWarnings("unused")
public final class ActivityOfflineRoutesBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView noOfflineRouteTextView;

    @NonNull
    public final RecyclerView offlineRoutesRecyclerView;

    @NonNull
    public final MaterialToolbar offlineRoutesToolbar;

    private ActivityOfflineRoutesBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView noOfflineRouteTextView,
            @NonNull RecyclerView offlineRoutesRecyclerView,
            @NonNull MaterialToolbar offlineRoutesToolbar) {
        this.rootView = rootView;
        this.noOfflineRouteTextView = noOfflineRouteTextView;
        this.offlineRoutesRecyclerView = offlineRoutesRecyclerView;
        this.offlineRoutesToolbar = offlineRoutesToolbar;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOfflineRoutesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with false so parent only supplies LayoutParams, then adds the root itself when
     * attachToParent is true; a true flag with a null parent fails at addView.
     */
    @NonNull
    public static ActivityOfflineRoutesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_offline_routes, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOfflineRoutesBinding bind(@NonNull View rootView) {
        // On a missing view, breaks out with id holding that view's ID.
        int id;
        missingId: {
            // id is set inside each call so that after a break it names the lookup that returned
            // null; findChildViewById searches the children's subtrees, not rootView itself.
            TextView noOfflineRouteTextView = ViewBindings.findChildViewById(rootView, id  = R.id.noOfflineRouteTextView);
            if (noOfflineRouteTextView == null) {
                break missingId;
            }

            RecyclerView offlineRoutesRecyclerView = ViewBindings.findChildViewById(rootView, id  = R.id.offlineRoutesRecyclerView);
            if (offlineRoutesRecyclerView == null) {
                break missingId;
            }

            // For example, if only the toolbar is missing, the first two lookups succeed, id ends
            // as R.id.offlineRoutesToolbar, and the message carries that entry's full resource
            // name.
            MaterialToolbar offlineRoutesToolbar = ViewBindings.findChildViewById(rootView, id  = R.id.offlineRoutesToolbar);
            if (offlineRoutesToolbar == null) {
                break missingId;
            }

            // The root is cast only here, after all three lookups, so a root that is not a
            // ConstraintLayout throws ClassCastException rather than the missing-view error.
            return new ActivityOfflineRoutesBinding((ConstraintLayout) rootView,
                    noOfflineRouteTextView, offlineRoutesRecyclerView, offlineRoutesToolbar);
        }
        String missingId1 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }
}
