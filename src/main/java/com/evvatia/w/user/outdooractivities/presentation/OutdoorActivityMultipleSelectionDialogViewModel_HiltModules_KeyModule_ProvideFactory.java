/*
 * Supplies KeyModule's constant boolean through a Factory by delegating to KeyModule.provide(),
 * and hands every caller of create() the same shared factory instance.
 */
package com.evvatia.w.user.outdooractivities.presentation;

import dagger.internal.Factory;

public final class OutdoorActivityMultipleSelectionDialogViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OutdoorActivityMultipleSelectionDialogViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OutdoorActivityMultipleSelectionDialogViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Holder idiom: the JVM creates this instance on the first call to create(), and class
     * initialization makes that creation thread-safe.
     */
    private static final OutdoorActivityMultipleSelectionDialogViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OutdoorActivityMultipleSelectionDialogViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
