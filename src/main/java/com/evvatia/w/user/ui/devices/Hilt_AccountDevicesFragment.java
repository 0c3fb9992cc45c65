package com.evvatia.w.user.ui.devices;

import com.evvatia.w.fragments.BaseFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for AccountDevicesFragment. Its base BaseFragment already holds the fragment component and
 * calls inject() on attach; this class injects AccountDevicesFragment.
 */
public abstract class Hilt_AccountDevicesFragment extends BaseFragment {
  private boolean injected = false;

  Hilt_AccountDevicesFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((AccountDevicesFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectAccountDevicesFragment(UnsafeCasts.<AccountDevicesFragment>unsafeCast(this));
    }
  }
}
