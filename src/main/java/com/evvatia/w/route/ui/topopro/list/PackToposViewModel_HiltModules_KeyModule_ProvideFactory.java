/*
 * Exposes KeyModule.provide() as a Factory<Boolean>, and get() boxes the true marker that
 * provide() returns. The factory holds no state, so create() hands out one shared instance from a
 * holder class.
 */
package com.evvatia.w.route.ui.topopro.list;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PackToposViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PackToposViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PackToposViewModel_HiltModules.KeyModule.provide();
  }

  // The holder class is initialised on the first create() call, which builds INSTANCE once under
  // the JVM's class-initialisation rules.
  private static final class InstanceHolder {
    private static final PackToposViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PackToposViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
