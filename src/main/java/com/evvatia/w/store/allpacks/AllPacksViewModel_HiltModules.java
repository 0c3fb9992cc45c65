/*
 * Registers AllPacksViewModel with Hilt's view-model machinery in two halves that share one class
 * key. BindsModule places the view model in the HiltViewModelMap, and KeyModule records the same
 * key in the companion key set.
 */
package com.evvatia.w.store.allpacks;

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
public final class AllPacksViewModel_HiltModules {
  // The private constructor means this class only groups the two modules and is never
  // instantiated.
  private AllPacksViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AllPacksViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AllPacksViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AllPacksViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The boolean is only a presence marker; what matters is the key-set entry under the class
      // key.
      return true;
    }
  }
}
