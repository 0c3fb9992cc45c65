/*
 * Declares the typed fields of the delete_account_item layout (an ImageView, a TextView, a
 * LinearLayoutCompat and a plain View) for use with the data-binding library. The class is
 * abstract. Its static inflate and bind factories all pass R.layout.delete_account_item to
 * ViewDataBinding. The overloads that take no component supply DataBindingUtil's default one and
 * forward to their component-taking counterparts.
 */
package com.evvatia.w.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvatia.w.R;

public abstract class DeleteAccountItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView deleteAccountReasonCheckedIV;

  @NonNull
  public final TextView deleteAccountReasonTV;

  @NonNull
  public final LinearLayoutCompat deleteReasonLL;

  /**
   * Typed as plain View, so callers get only the base View API for it.
   */
  @NonNull
  public final View divider;

  /**
   * Protected, so only subclasses construct it. The superclass first records the component, root
   * and local field count, then the four views are stored.
   */
  protected DeleteAccountItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView deleteAccountReasonCheckedIV, TextView deleteAccountReasonTV,
      LinearLayoutCompat deleteReasonLL, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteAccountReasonCheckedIV = deleteAccountReasonCheckedIV;
    this.deleteAccountReasonTV = deleteAccountReasonTV;
    this.deleteReasonLL = deleteReasonLL;
    this.divider = divider;
  }

  @NonNull
  public static DeleteAccountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Substitutes the default component, possibly null, and forwards to the overload that takes
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeleteAccountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and any attachment both happen inside the library call. The generic argument types
    // the result, so no cast is needed.
    return ViewDataBinding.<DeleteAccountItemBinding>inflateInternal(inflater, R.layout.delete_account_item, root, attachToRoot, component);
  }

  @NonNull
  public static DeleteAccountItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeleteAccountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent null and attach false, so the returned binding's root is not in any hierarchy.
    return ViewDataBinding.<DeleteAccountItemBinding>inflateInternal(inflater, R.layout.delete_account_item, null, false, component);
  }

  public static DeleteAccountItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeleteAccountItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library producing a DeleteAccountItemBinding for this layout ID.
    return (DeleteAccountItemBinding)bind(component, view, R.layout.delete_account_item);
  }
}
