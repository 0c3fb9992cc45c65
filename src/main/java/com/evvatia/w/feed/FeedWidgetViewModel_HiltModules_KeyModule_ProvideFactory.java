/*
 * Supplies the Boolean from KeyModule.provide() as a Dagger Factory. create() always returns one
 * shared instance held in a nested holder class, which the JVM initialises the first time create()
 * touches it.
 */
package com.evvatia.w.feed;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FeedWidgetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FeedWidgetViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FeedWidgetViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final FeedWidgetViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FeedWidgetViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
