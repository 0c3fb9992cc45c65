/*
 * Declares the typed view fields of the close_account layout for the data-binding library. The
 * class is abstract, and instances are obtained through its static inflate and bind factories.
 * Every factory ends in ViewDataBinding's inflateInternal or bind with R.layout.close_account. The
 * overloads without a component argument fill in DataBindingUtil's default component, while the
 * others let the caller pass one explicitly.
 */
package com.evvatia.w.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvatia.w.R;

public abstract class CloseAccountBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnContinue;

  @NonNull
  public final LinearLayoutCompat closeAccountLayout;

  @NonNull
  public final TextView confirmationTitle1;

  @NonNull
  public final TextView confirmationTitle2;

  @NonNull
  public final TextView deletionConfirmationTV;

  /**
   * Hands the binding component, root view and count of observed local fields to ViewDataBinding,
   * then stores the five views. The views arrive as arguments rather than being looked up here.
   */
  protected CloseAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnContinue, LinearLayoutCompat closeAccountLayout, TextView confirmationTitle1,
      TextView confirmationTitle2, TextView deletionConfirmationTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.closeAccountLayout = closeAccountLayout;
    this.confirmationTitle1 = confirmationTitle1;
    this.confirmationTitle2 = confirmationTitle2;
    this.deletionConfirmationTV = deletionConfirmationTV;
  }

  @NonNull
  public static CloseAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default DataBindingComponent, which is null if none has been set, and delegates
    // to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CloseAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The attach flag goes straight to the library inflater, so with attachToRoot true the view is
    // attached as part of inflation rather than by a separate addView.
    return ViewDataBinding.<CloseAccountBinding>inflateInternal(inflater, R.layout.close_account, root, attachToRoot, component);
  }

  @NonNull
  public static CloseAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CloseAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always detached: the parent is null and attach is false.
    return ViewDataBinding.<CloseAccountBinding>inflateInternal(inflater, R.layout.close_account, null, false, component);
  }

  public static CloseAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CloseAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing R.layout.close_account tells the library which binding to create for the view. The
    // result is then cast to this type.
    return (CloseAccountBinding)bind(component, view, R.layout.close_account);
  }
}
