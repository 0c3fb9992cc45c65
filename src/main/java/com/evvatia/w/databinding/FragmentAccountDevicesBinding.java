/*
 * Wraps fragment_account_devices: a ConstraintLayout root exposed twice (through getRoot and
 * accountDevices), two RecyclerViews and a footer text. Both inflate overloads go through bind,
 * which checks apps, devices and txtFooter in that order and throws on the first one absent, so a
 * returned binding never holds a null view.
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

import com.evvatia.w.R;

public final class FragmentAccountDevicesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, taken by casting the root in bind.
   */
  @NonNull
  public final ConstraintLayout accountDevices;

  @NonNull
  public final RecyclerView apps;

  @NonNull
  public final RecyclerView devices;

  @NonNull
  public final TextView txtFooter;

  private FragmentAccountDevicesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout accountDevices, @NonNull RecyclerView apps,
      @NonNull RecyclerView devices, @NonNull TextView txtFooter) {
    this.rootView = rootView;
    this.accountDevices = accountDevices;
    this.apps = apps;
    this.devices = devices;
    this.txtFooter = txtFooter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params only; the manual addView below requires a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_account_devices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountDevicesBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup; a null result breaks out with id still naming that
    // view, so a layout lacking devices reports the devices name even if txtFooter is missing too.
    missingId: {
      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      ConstraintLayout accountDevices = (ConstraintLayout) rootView;

      id = R.id.apps;
      RecyclerView apps = ViewBindings.findChildViewById(rootView, id);
      if (apps == null) {
        break missingId;
      }

      id = R.id.devices;
      RecyclerView devices = ViewBindings.findChildViewById(rootView, id);
      if (devices == null) {
        break missingId;
      }

      id = R.id.txtFooter;
      TextView txtFooter = ViewBindings.findChildViewById(rootView, id);
      if (txtFooter == null) {
        break missingId;
      }

      return new FragmentAccountDevicesBinding((ConstraintLayout) rootView, accountDevices, apps,
          devices, txtFooter);
    }
    // Reached only through a break; getResourceName converts the stored int back to its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
