/*
 * Dependency-free factory that returns a new MapboxGeocodingDataSource on every get, while create
 * always returns one shared factory.
 */
package com.evvatia.w.map.data.datasource;

import dagger.internal.Factory;

public final class MapboxGeocodingDataSource_Factory implements Factory<MapboxGeocodingDataSource> {
  @Override
  public MapboxGeocodingDataSource get() {
    return newInstance();
  }

  public static MapboxGeocodingDataSource_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MapboxGeocodingDataSource newInstance() {
    return new MapboxGeocodingDataSource();
  }

  /**
   * Initialization-on-demand holder: INSTANCE is built when create first touches this class.
   */
  private static final class InstanceHolder {
    private static final MapboxGeocodingDataSource_Factory INSTANCE = new MapboxGeocodingDataSource_Factory();
  }
}
