/*
 * Binds the activity_provider_device_settings layout, whose LinearLayoutCompat root is exposed
 * both through getRoot and as the accountDevices field, along with a header layout, a switch and
 * two text views. inflate creates the tree and hands it to bind, which takes the root first and
 * then looks up the four child IDs in order, throwing NullPointerException with the first missing
 * ID's resource name.
 */
package com.evvatia.w.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvatia.w.R;

/** A ViewBinding for a {@link LinearLayoutCompat} layout resource. */
public final class ActivityProviderDeviceSettingsBinding implements ViewBinding {
  @NonNull private final LinearLayoutCompat rootView;

  /**
   * Not looked up by ID: bind sets it from the root cast, so it always refers to the same view as
   * rootView.
   */
  @NonNull public final LinearLayoutCompat accountDevices;

  @NonNull public final LinearLayout headerPrivacy;

  /**
   * The binding only holds this switch; reading or listening to its checked state is left to
   * callers.
   */
  @NonNull public final SwitchCompat switchMakePublicDevice;

  @NonNull public final TextView txtDisconnectDevice;

  @NonNull public final TextView txtEditSummitOrOutingName;

  private ActivityProviderDeviceSettingsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat accountDevices, @NonNull LinearLayout headerPrivacy,
      @NonNull SwitchCompat switchMakePublicDevice, @NonNull TextView txtDisconnectDevice,
      @NonNull TextView txtEditSummitOrOutingName) {
    this.rootView = rootView;
    this.accountDevices = accountDevices;
    this.headerPrivacy = headerPrivacy;
    this.switchMakePublicDevice = switchMakePublicDevice;
    this.txtDisconnectDevice = txtDisconnectDevice;
    this.txtEditSummitOrOutingName = txtEditSummitOrOutingName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProviderDeviceSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProviderDeviceSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; when attachToParent is true it must be non-null
    // for addView below.
    @NonNull View root = inflater.inflate(R.layout.activity_provider_device_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProviderDeviceSettingsBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a LinearLayoutCompat throws
    // ClassCastException before a missing-ID error could be reported.
    LinearLayoutCompat accountDevices = (LinearLayoutCompat) rootView;

    int id;
    missingId: {
      id = R.id.headerPrivacy;
      LinearLayout headerPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (headerPrivacy == null) {
        break missingId;
      }

      id = R.id.switchMakePublicDevice;
      SwitchCompat switchMakePublicDevice = ViewBindings.findChildViewById(rootView, id);
      if (switchMakePublicDevice == null) {
        break missingId;
      }

      id = R.id.txtDisconnectDevice;
      TextView txtDisconnectDevice = ViewBindings.findChildViewById(rootView, id);
      if (txtDisconnectDevice == null) {
        break missingId;
      }

      id = R.id.txtEditSummitOrOutingName;
      TextView txtEditSummitOrOutingName = ViewBindings.findChildViewById(rootView, id);
      if (txtEditSummitOrOutingName == null) {
        break missingId;
      }

      // Casts rootView again for the rootView field; it and accountDevices end up as the same
      // object.
      return new ActivityProviderDeviceSettingsBinding((LinearLayoutCompat) rootView, accountDevices,
          headerPrivacy, switchMakePublicDevice, txtDisconnectDevice, txtEditSummitOrOutingName);
    }
    // id names the first missing view, e.g. "Missing required view with ID:
    // com.evvatia.w:id/headerPrivacy".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
