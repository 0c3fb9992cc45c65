/*
 * Binds a header layout with a LinearLayout root to one image view and one RelativeLayout found by
 * id; it has the same inflate-then-bind path, with bind throwing if either child is absent.
 */
package com.evvatia.w.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvatia.w.R;

public final class RefreshHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView point;

    @NonNull
    public final RelativeLayout ptrIdHeader;

    private RefreshHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView point,
            @NonNull RelativeLayout ptrIdHeader) {
        this.rootView = rootView;
        this.point = point;
        this.ptrIdHeader = ptrIdHeader;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RefreshHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RefreshHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so bind receives the layout's own root; when attachToParent
        // is true, parent must be non-null.
        View root = inflater.inflate(R.layout.refresh_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RefreshHeaderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // point is checked before ptr_id_header, so if both are absent the message names
            // point.
            id = R.id.point;
            ImageView point = ViewBindings.findChildViewById(rootView, id);
            if (point == null) {
                break missingId;
            }

            id = R.id.ptr_id_header;
            RelativeLayout ptrIdHeader = ViewBindings.findChildViewById(rootView, id);
            if (ptrIdHeader == null) {
                break missingId;
            }

            // Throws ClassCastException instead of the missing-id error if the root is not a
            // LinearLayout.
            return new RefreshHeaderBinding((LinearLayout) rootView, point, ptrIdHeader);
        }
        // getResourceName maps the failed id to its full name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
