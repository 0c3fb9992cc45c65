/*
 * Wraps the dialog_warning_topo_risks layout, whose CardView root holds a frame and an included
 * disclaimer layout. bind finds both by id, then hands the included view to
 * MountainDisclaimerBinding.bind, so callers get a nested binding rather than a plain View. Both
 * inflate overloads pass through bind, so a missing child fails when the binding is created rather
 * than on first use.
 */
package com.evvatia.w.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvatia.w.R;

public final class DialogWarningTopoRisksBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout dialogMountainDisclaimerFragment;

  /**
   * Nested binding built from the view found under dialog_mountain_disclaimer_layout, not that
   * view itself.
   */
  @NonNull
  public final MountainDisclaimerBinding dialogMountainDisclaimerLayout;

  private DialogWarningTopoRisksBinding(@NonNull CardView rootView,
      @NonNull FrameLayout dialogMountainDisclaimerFragment,
      @NonNull MountainDisclaimerBinding dialogMountainDisclaimerLayout) {
    this.rootView = rootView;
    this.dialogMountainDisclaimerFragment = dialogMountainDisclaimerFragment;
    this.dialogMountainDisclaimerLayout = dialogMountainDisclaimerLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWarningTopoRisksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWarningTopoRisksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; when attachToParent is true the explicit addView
    // below needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_warning_topo_risks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWarningTopoRisksBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id assignment comes before its lookup, so the break below reports exactly the view
      // that was absent, checked in the order frame then included layout.
      id = R.id.dialogMountainDisclaimerFragment;
      FrameLayout dialogMountainDisclaimerFragment = ViewBindings.findChildViewById(rootView, id);
      if (dialogMountainDisclaimerFragment == null) {
        break missingId;
      }

      id = R.id.dialog_mountain_disclaimer_layout;
      View dialogMountainDisclaimerLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogMountainDisclaimerLayout == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives null; any exception
      // thrown inside it leaves this method as is.
      MountainDisclaimerBinding binding_dialogMountainDisclaimerLayout = MountainDisclaimerBinding.bind(dialogMountainDisclaimerLayout);

      // The root cast throws ClassCastException unless the layout's root is a CardView.
      return new DialogWarningTopoRisksBinding((CardView) rootView,
          dialogMountainDisclaimerFragment, binding_dialogMountainDisclaimerLayout);
    }
    // Turns the numeric id left by the failed step into its resource name, for example the one
    // ending in dialog_mountain_disclaimer_layout, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
