/*
 * Exposes KeyModule.provide() as a Factory<Boolean>, and get() boxes the true marker. Since the
 * factory is stateless, create() returns one shared instance from a holder class.
 */
package com.evvatia.w.store.allpacks;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AllPacksViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AllPacksViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AllPacksViewModel_HiltModules.KeyModule.provide();
  }

  // The holder is initialised on the first create() call, which builds INSTANCE exactly once under
  // JVM class-initialisation rules.
  private static final class InstanceHolder {
    private static final AllPacksViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AllPacksViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
