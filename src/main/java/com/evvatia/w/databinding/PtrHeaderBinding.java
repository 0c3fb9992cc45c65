/*
 * Binds a header layout with a LinearLayout root to four typed fields: three image views and a
 * RelativeLayout container. Inflating always goes through bind, which requires all four by id and
 * throws before construction if one is absent, so a returned binding never has null fields.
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

public final class PtrHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView point;

    @NonNull
    public final ImageView point2;

    @NonNull
    public final ImageView point3;

    @NonNull
    public final RelativeLayout ptrIdHeader;

    private PtrHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView point,
            @NonNull ImageView point2, @NonNull ImageView point3, @NonNull RelativeLayout ptrIdHeader) {
        this.rootView = rootView;
        this.point = point;
        this.point2 = point2;
        this.point3 = point3;
        this.ptrIdHeader = ptrIdHeader;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout itself, not ptrIdHeader; the RelativeLayout is a separate view
        // found below the root.
        return rootView;
    }

    @NonNull
    public static PtrHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PtrHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent only supplies layout parameters here; attachment happens below, so bind always
        // gets the inflated root.
        View root = inflater.inflate(R.layout.ptr_header, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PtrHeaderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The lookups run point, point2, point3, then ptr_id_header, and id is set before each
            // one, so a failure reports the first missing view in that order.
            id = R.id.point;
            ImageView point = ViewBindings.findChildViewById(rootView, id);
            if (point == null) {
                break missingId;
            }

            id = R.id.point2;
            ImageView point2 = ViewBindings.findChildViewById(rootView, id);
            if (point2 == null) {
                break missingId;
            }

            id = R.id.point3;
            ImageView point3 = ViewBindings.findChildViewById(rootView, id);
            if (point3 == null) {
                break missingId;
            }

            id = R.id.ptr_id_header;
            RelativeLayout ptrIdHeader = ViewBindings.findChildViewById(rootView, id);
            if (ptrIdHeader == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; any other root type throws
            // ClassCastException.
            return new PtrHeaderBinding((LinearLayout) rootView, point, point2, point3, ptrIdHeader);
        }
        // Reached only through a break, with id naming the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
