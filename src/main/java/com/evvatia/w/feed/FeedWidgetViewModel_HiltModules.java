/*
 * Registers FeedWidgetViewModel with Hilt's view model map through two Dagger modules. BindsModule
 * maps the class key to the view model, bound as a ViewModel. KeyModule adds the same class key to
 * the key set with the value true. The outer class only groups them and cannot be instantiated.
 */
package com.evvatia.w.feed;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FeedWidgetViewModel_HiltModules {
  private FeedWidgetViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(FeedWidgetViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(FeedWidgetViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FeedWidgetViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
