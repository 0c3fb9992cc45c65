/*
 * Gives typed access to the device registration screen's layout: its LinearLayout root, the
 * FrameLayout named fragment and the continue button. Both entry points end in bind, which fails
 * with a NullPointerException naming the first required view it cannot find below the root.
 */
package com.evvatia.w.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvatia.w.R;

/**
 * Binding for activity_auth_device_registration: a LinearLayout holding the fragment container
 * and the continue button.
 */
public final class ActivityAuthDeviceRegistrationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragment;

  @NonNull
  public final Button providerContinueButton;

  private ActivityAuthDeviceRegistrationBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragment, @NonNull Button providerContinueButton) {
    this.rootView = rootView;
    this.fragment = fragment;
    this.providerContinueButton = providerContinueButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthDeviceRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // A binding made this way is detached; the caller attaches getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthDeviceRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_auth_device_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthDeviceRegistrationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, fragment first; if both views were absent, the error names
    // R.id.fragment, since the block is left at the first miss.
    missingId: {
      id = R.id.fragment;
      FrameLayout fragment = ViewBindings.findChildViewById(rootView, id);
      if (fragment == null) {
        break missingId;
      }

      id = R.id.provider_continue_button;
      Button providerContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (providerContinueButton == null) {
        break missingId;
      }

      // rootView must be the layout's LinearLayout root or the cast fails.
      return new ActivityAuthDeviceRegistrationBinding((LinearLayout) rootView, fragment,
          providerContinueButton);
    }
    // Turns the numeric id into its resource name, in package:type/entry form, for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
