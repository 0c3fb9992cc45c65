/*
 * Serves KeyModule's true value as a Factory. create returns one shared instance, and get boxes
 * the result of provide.
 */
package com.evvatia.w.store.alltopos;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AllToposViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  // Every call returns the same instance from the holder.
  public static AllToposViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  // Passes straight through to KeyModule.provide, so the result is always true.
  public static boolean provide() {
    return AllToposViewModel_HiltModules.KeyModule.provide();
  }

  // The JVM creates INSTANCE once, when this holder class is first used by create.
  private static final class InstanceHolder {
    private static final AllToposViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AllToposViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
