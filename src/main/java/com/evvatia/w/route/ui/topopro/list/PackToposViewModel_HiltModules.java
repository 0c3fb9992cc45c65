/*
 * Registers PackToposViewModel with Hilt's view-model machinery in two halves, both keyed by the
 * same class. BindsModule puts the view model into the HiltViewModelMap, and KeyModule adds that
 * class key to the companion key set.
 */
package com.evvatia.w.route.ui.topopro.list;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PackToposViewModel_HiltModules {
  // The private constructor means this holder class only groups the two modules and is never
  // instantiated.
  private PackToposViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PackToposViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PackToposViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PackToposViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is only a presence marker; the map entry under the class key is what counts.
      return true;
    }
  }
}
