/*
 * Binds the newsletter opt-in layout. inflate builds it from R.layout.activity_newsletter_optin,
 * and bind picks out the checkbox and the continue button beneath the LinearLayout root. Both are
 * required, and bind checks them in that order. It throws a NullPointerException naming the first
 * one it cannot find, so every instance holds two non-null views.
 */
package com.evvatia.w.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvatia.w.R;

@SuppressWarnings("unused")
public final class ActivityNewsletterOptinBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox newsletterCheckbox;

    @NonNull
    public final Button newsletterOptinContinueButton;

    private ActivityNewsletterOptinBinding(@NonNull LinearLayout rootView,
            @NonNull CheckBox newsletterCheckbox, @NonNull Button newsletterOptinContinueButton) {
        this.rootView = rootView;
        this.newsletterCheckbox = newsletterCheckbox;
        this.newsletterOptinContinueButton = newsletterOptinContinueButton;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNewsletterOptinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached and then adds the root to parent only when attachToParent is true; a true
     * flag with a null parent fails at addView.
     */
    @NonNull
    public static ActivityNewsletterOptinBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_newsletter_optin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNewsletterOptinBinding bind(@NonNull View rootView) {
        // On a missing view, breaks out with id holding that view's ID.
        int id;
        missingId: {
            // Assigning id inside the call leaves it naming this view if the lookup returns null;
            // a view of another class under this ID throws ClassCastException on assignment.
            CheckBox newsletterCheckbox = ViewBindings.findChildViewById(rootView, id  = R.id.newsletterCheckbox);
            if (newsletterCheckbox == null) {
                break missingId;
            }

            Button newsletterOptinContinueButton = ViewBindings.findChildViewById(rootView, id  = R.id.newsletterOptinContinueButton);
            if (newsletterOptinContinueButton == null) {
                break missingId;
            }

            // Casting the root to LinearLayout throws ClassCastException if the layout's root is
            // another type.
            return new ActivityNewsletterOptinBinding((LinearLayout) rootView, newsletterCheckbox,
                    newsletterOptinContinueButton);
        }
        String missingId1 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }
}
