/*
 * Builds OutdoorActivityRepositoryImpl objects for Dagger: the constructor stores a provider of
 * UserDataSource, and get() pulls one data source from it and hands it to newInstance, which calls
 * the repository constructor directly.
 */
package com.evvatia.w.user.outdooractivities.data;

import com.evvatia.w.user.datasource.UserDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OutdoorActivityRepositoryImpl_Factory implements Factory<OutdoorActivityRepositoryImpl> {
  private final Provider<UserDataSource> dataSourceProvider;

  public OutdoorActivityRepositoryImpl_Factory(Provider<UserDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public OutdoorActivityRepositoryImpl get() {
    // Each call constructs a new repository, so this factory keeps no cached instance of its own.
    return newInstance(dataSourceProvider.get());
  }

  public static OutdoorActivityRepositoryImpl_Factory create(
      Provider<UserDataSource> dataSourceProvider) {
    return new OutdoorActivityRepositoryImpl_Factory(dataSourceProvider);
  }

  public static OutdoorActivityRepositoryImpl newInstance(UserDataSource dataSource) {
    return new OutdoorActivityRepositoryImpl(dataSource);
  }
}
