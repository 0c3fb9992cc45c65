/*
 * Supplies KeyModule's true value as a Factory. create always returns one shared instance, held in
 * InstanceHolder.
 */
package com.evvatia.w.route.ui.topo_pack;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AuthorPacksViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  // InstanceHolder is initialized on first use, so the single factory object is built the first
  // time create runs.
  public static AuthorPacksViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  // Delegates to KeyModule.provide, so this result always matches that method's return value,
  // true.
  public static boolean provide() {
    return AuthorPacksViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final AuthorPacksViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AuthorPacksViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
