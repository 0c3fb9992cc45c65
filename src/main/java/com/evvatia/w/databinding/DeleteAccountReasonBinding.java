/*
 * Gives typed access to the delete_account_reason layout's btnContinue TextView and its
 * RecyclerView through the data-binding library. Each inflate or bind overload without a component
 * argument substitutes DataBindingUtil.getDefaultComponent(). It then forwards to its
 * component-taking counterpart, which calls ViewDataBinding with R.layout.delete_account_reason.
 */
package com.evvatia.w.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evvatia.w.R;

public abstract class DeleteAccountReasonBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnContinue;

  @NonNull
  public final RecyclerView deleteAccountReasonRW;

  /**
   * The RecyclerView reference is only stored; no adapter or layout manager is set on it here.
   */
  protected DeleteAccountReasonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnContinue, RecyclerView deleteAccountReasonRW) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.deleteAccountReasonRW = deleteAccountReasonRW;
  }

  @NonNull
  public static DeleteAccountReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and keeps the caller's parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeleteAccountReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates the layout and, when attachToRoot is true, attaches it to root in the
    // same step.
    return ViewDataBinding.<DeleteAccountReasonBinding>inflateInternal(inflater, R.layout.delete_account_reason, root, attachToRoot, component);
  }

  @NonNull
  public static DeleteAccountReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeleteAccountReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: no parent is supplied, so nothing is attached.
    return ViewDataBinding.<DeleteAccountReasonBinding>inflateInternal(inflater, R.layout.delete_account_reason, null, false, component);
  }

  public static DeleteAccountReasonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeleteAccountReasonBinding bind(@NonNull View view, @Nullable Object component) {
    // Hands the view and layout ID to the library, then casts the binding it returns to this type.
    return (DeleteAccountReasonBinding)bind(component, view, R.layout.delete_account_reason);
  }
}
