/*
 * Supplies the always-true result of WeatherForecastViewModel_HiltModules.KeyModule.provide() as a
 * boxed Boolean for the key set; create() returns one shared stateless instance.
 */
package com.evvatia.w.weather;

import dagger.internal.Factory;

public final class WeatherForecastViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static WeatherForecastViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return WeatherForecastViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is built once, when create() first loads this holder class.
   */
  private static final class InstanceHolder {
    private static final WeatherForecastViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WeatherForecastViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
