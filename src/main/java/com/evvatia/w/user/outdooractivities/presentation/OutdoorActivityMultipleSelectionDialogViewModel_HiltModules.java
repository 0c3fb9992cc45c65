/*
 * Registers OutdoorActivityMultipleSelectionDialogViewModel with Hilt's view model lookup in two
 * parts. BindsModule puts the view model into a map keyed by its class. KeyModule adds that same
 * class key to the key set, with the value true.
 */
package com.evvatia.w.user.outdooractivities.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class OutdoorActivityMultipleSelectionDialogViewModel_HiltModules {
  /**
   * The private constructor stops anyone outside from creating the outer class, which only groups
   * the two modules.
   */
  private OutdoorActivityMultipleSelectionDialogViewModel_HiltModules() {}

  @Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(OutdoorActivityMultipleSelectionDialogViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(
        OutdoorActivityMultipleSelectionDialogViewModel outdoorActivityMultipleSelectionDialogViewModel);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(OutdoorActivityMultipleSelectionDialogViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Always true; the entry exists to place the class key in the key set.
      return true;
    }
  }
}
