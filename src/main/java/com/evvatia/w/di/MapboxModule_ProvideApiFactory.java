/*
 * Supplies a MapboxApiClient with no inputs, so one factory instance serves all callers: create
 * always returns the instance held in InstanceHolder.
 */
package com.evvatia.w.di;

import com.evvatia.w.trackdrawer.MapboxApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MapboxModule_ProvideApiFactory implements Factory<MapboxApiClient> {
  @Override
  public MapboxApiClient get() {
    return provideApi();
  }

  public static MapboxModule_ProvideApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MapboxApiClient provideApi() {
    return Preconditions.checkNotNullFromProvides(MapboxModule.INSTANCE.provideApi());
  }

  /**
   * The holder class defers building the shared factory until create first reads INSTANCE. JVM
   * class initialization makes that setup happen once and be thread-safe.
   */
  private static final class InstanceHolder {
    private static final MapboxModule_ProvideApiFactory INSTANCE = new MapboxModule_ProvideApiFactory();
  }
}
