package com.evvatia.w.account;

import androidx.databinding.ViewDataBinding;

import com.evvatia.w.viewmodel.BaseNavigationEnabledViewModel;
import com.evvatia.w.viewmodel.BaseNavigationFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for CloseAccountFragment. Its base BaseNavigationFragment already holds the fragment
 * component and calls inject() on attach; this class injects CloseAccountFragment.
 */
public abstract class Hilt_CloseAccountFragment<BINDING extends ViewDataBinding, VM extends BaseNavigationEnabledViewModel> extends BaseNavigationFragment<BINDING, VM> {
  private boolean injected = false;

  Hilt_CloseAccountFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((CloseAccountFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectCloseAccountFragment(UnsafeCasts.<CloseAccountFragment>unsafeCast(this));
    }
  }
}
