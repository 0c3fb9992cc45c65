/*
 * Builds UserRepositoryImpl objects for Dagger: it keeps a provider of UserDataSource, and get()
 * takes one data source from it and constructs the repository through newInstance.
 */
package com.evvatia.w.user.repository;

import com.evvatia.w.user.datasource.UserDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserRepositoryImpl_Factory implements Factory<UserRepositoryImpl> {
  private final Provider<UserDataSource> dataSourceProvider;

  public UserRepositoryImpl_Factory(Provider<UserDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public UserRepositoryImpl get() {
    // There is no caching here, so every call returns a newly constructed repository.
    return newInstance(dataSourceProvider.get());
  }

  public static UserRepositoryImpl_Factory create(Provider<UserDataSource> dataSourceProvider) {
    return new UserRepositoryImpl_Factory(dataSourceProvider);
  }

  public static UserRepositoryImpl newInstance(UserDataSource dataSource) {
    return new UserRepositoryImpl(dataSource);
  }
}
