/*
 * Binds the outing_summit_search_result_backup layout, a ConstraintLayout root with one required
 * text view. inflate loads it detached and optionally attaches it, then bind looks up textView and
 * throws a NullPointerException naming the resource if it is absent.
 */
package com.evvatia.w.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvatia.w.R;

public final class OutingSummitSearchResultBackupBinding implements ViewBinding {

    private final ConstraintLayout rootView;
    public final TextView textView;

    /**
     * Private, so bind is the only caller, and only once textView was found.
     */
    private OutingSummitSearchResultBackupBinding (ConstraintLayout rootView,TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static OutingSummitSearchResultBackupBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static OutingSummitSearchResultBackupBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The root only supplies layout params here; the inflated view itself is what gets bound.
        View view = inflater.inflate(R.layout.outing_summit_search_result_backup, root, false);
        // root must be non-null when attachToRoot is true.
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static OutingSummitSearchResultBackupBinding bind(View view) {
        int id;

        id = R.id.textView;
        TextView textView = ViewBindings.findChildViewById(view, id);
        if (null == textView) { throw missingId(view, id); }

        // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
        return new OutingSummitSearchResultBackupBinding((ConstraintLayout) view ,
                textView);
    }

    /**
     * Builds the message from the resource name so the failure points to the missing id.
     */
    private static NullPointerException missingId(View view, int id) {
        String name = view.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
