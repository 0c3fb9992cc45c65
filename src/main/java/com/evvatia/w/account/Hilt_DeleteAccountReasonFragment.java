package com.evvatia.w.account;

import androidx.databinding.ViewDataBinding;

import com.evvatia.w.viewmodel.BaseNavigationEnabledViewModel;
import com.evvatia.w.viewmodel.BaseNavigationFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for DeleteAccountReasonFragment. Its base BaseNavigationFragment already holds the fragment
 * component and calls inject() on attach; this class injects DeleteAccountReasonFragment.
 */
public abstract class Hilt_DeleteAccountReasonFragment<BINDING extends ViewDataBinding, VM extends BaseNavigationEnabledViewModel> extends BaseNavigationFragment<BINDING, VM> {
  private boolean injected = false;

  Hilt_DeleteAccountReasonFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((DeleteAccountReasonFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectDeleteAccountReasonFragment(UnsafeCasts.<DeleteAccountReasonFragment>unsafeCast(this));
    }
  }
}
