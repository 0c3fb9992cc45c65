/*
 * Registers NotificationsListViewModel with Hilt's view-model lookup through two modules.
 * BindsModule maps the class key to the view model binding, and KeyModule adds the same key to the
 * key set.
 */
package com.evvatia.w.notification.ui.main;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class NotificationsListViewModel_HiltModules {
  private NotificationsListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(NotificationsListViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(NotificationsListViewModel vm);
  }

  @dagger.Module
  public final static class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(NotificationsListViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The key set records the class key under its entry; the constant true is only that entry's
      // value.
      return true;
    }
  }
}
