/*
 * Gives the settings screen typed access to its views: eight text entries, a version label and the
 * root LinearLayoutCompat. bind looks up the text views by id, casts the root for editName, then
 * looks up the version label, and passes everything to the private constructor. Construction
 * happens only when every lookup succeeded. The first lookup returning null makes bind throw a
 * NullPointerException with that id's resource name. The object holds only these references and no
 * other state.
 */
package com.evvatia.w.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvatia.w.R;

/**
 * A view binding class for the layout file `activity_settings.xml`.
 */
public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same object as editName.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView btnContactSupport;

  @NonNull
  public final TextView btnDeleteAccount;

  @NonNull
  public final TextView btnDevices;

  @NonNull
  public final TextView btnLogout;

  @NonNull
  public final TextView btnPrivacyPolicy;

  @NonNull
  public final TextView btnProfile;

  @NonNull
  public final TextView btnRestorePurchases;

  @NonNull
  public final TextView btnTCs;

  /**
   * Not a lookup result: bind assigns the root view here, so editName and getRoot() refer to one
   * view.
   */
  @NonNull
  public final LinearLayoutCompat editName;

  @NonNull
  public final TextView versionNameTxt;

  /**
   * Receives the root twice, once as rootView and once as editName.
   */
  private ActivitySettingsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView btnContactSupport, @NonNull TextView btnDeleteAccount,
      @NonNull TextView btnDevices, @NonNull TextView btnLogout, @NonNull TextView btnPrivacyPolicy,
      @NonNull TextView btnProfile, @NonNull TextView btnRestorePurchases, @NonNull TextView btnTCs,
      @NonNull LinearLayoutCompat editName, @NonNull TextView versionNameTxt) {
    this.rootView = rootView;
    this.btnContactSupport = btnContactSupport;
    this.btnDeleteAccount = btnDeleteAccount;
    this.btnDevices = btnDevices;
    this.btnLogout = btnLogout;
    this.btnPrivacyPolicy = btnPrivacyPolicy;
    this.btnProfile = btnProfile;
    this.btnRestorePurchases = btnRestorePurchases;
    this.btnTCs = btnTCs;
    this.editName = editName;
    this.versionNameTxt = versionNameTxt;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false; the flag must stay false when there
    // is no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // At this point parent is used only for layout params; the optional attach follows.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // A caller passing true must also pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // On any missing child view, falls through to report its resource name.
    int id;
    missingId: {
      // Each lookup sets id before searching, so a failed search leaves id on the view that was
      // missing.
      id = R.id.btnContactSupport;
      TextView btnContactSupport = ViewBindings.findChildViewById(rootView, id);
      if (btnContactSupport == null) {
        break missingId;
      }

      id = R.id.btnDeleteAccount;
      TextView btnDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteAccount == null) {
        break missingId;
      }

      id = R.id.btnDevices;
      TextView btnDevices = ViewBindings.findChildViewById(rootView, id);
      if (btnDevices == null) {
        break missingId;
      }

      id = R.id.btnLogout;
      TextView btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.btnPrivacyPolicy;
      TextView btnPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.btnProfile;
      TextView btnProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnProfile == null) {
        break missingId;
      }

      id = R.id.btnRestorePurchases;
      TextView btnRestorePurchases = ViewBindings.findChildViewById(rootView, id);
      if (btnRestorePurchases == null) {
        break missingId;
      }

      id = R.id.btnTCs;
      TextView btnTCs = ViewBindings.findChildViewById(rootView, id);
      if (btnTCs == null) {
        break missingId;
      }

      // Runs only after the first eight lookups succeed, so a missing text view is reported first;
      // a root of the wrong type then throws ClassCastException before versionNameTxt is checked.
      LinearLayoutCompat editName = (LinearLayoutCompat) rootView;

      id = R.id.versionNameTxt;
      TextView versionNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (versionNameTxt == null) {
        break missingId;
      }

      return new ActivitySettingsBinding((LinearLayoutCompat) rootView, btnContactSupport,
          btnDeleteAccount, btnDevices, btnLogout, btnPrivacyPolicy, btnProfile,
          btnRestorePurchases, btnTCs, editName, versionNameTxt);
    }
    // For example, if btnLogout is absent, btnContactSupport, btnDeleteAccount and btnDevices were
    // found, id holds R.id.btnLogout, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
