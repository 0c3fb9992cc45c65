/*
 * Registers SaveTrackViewModel with Hilt's view-model lookup. BindsModule maps the instance under
 * a lazy class key, and KeyModule adds the same class key to Hilt's key set.
 */
package com.evvatia.w.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class SaveTrackViewModel_HiltModules {
  private SaveTrackViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SaveTrackViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SaveTrackViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SaveTrackViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
