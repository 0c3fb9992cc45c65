/*
 * Builds a SummitRepositoryImpl for Dagger from a SummitDataSource provider and a Context
 * provider. Each get() reads both providers and passes the values to newInstance, which calls the
 * constructor. create builds the factory from the same two providers.
 */
package com.evvatia.w.summit.data;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SummitRepositoryImpl_Factory implements Factory<SummitRepositoryImpl> {
  private final Provider<SummitDataSource> summitDataSourceProvider;

  private final Provider<Context> applicationContextProvider;

  public SummitRepositoryImpl_Factory(Provider<SummitDataSource> summitDataSourceProvider,
      Provider<Context> applicationContextProvider) {
    this.summitDataSourceProvider = summitDataSourceProvider;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public SummitRepositoryImpl get() {
    // The data source is passed first and the context second, matching the SummitRepositoryImpl
    // constructor. Each call asks both providers again.
    return newInstance(summitDataSourceProvider.get(), applicationContextProvider.get());
  }

  public static SummitRepositoryImpl_Factory create(
      Provider<SummitDataSource> summitDataSourceProvider,
      Provider<Context> applicationContextProvider) {
    return new SummitRepositoryImpl_Factory(summitDataSourceProvider, applicationContextProvider);
  }

  public static SummitRepositoryImpl newInstance(SummitDataSource summitDataSource,
      Context applicationContext) {
    return new SummitRepositoryImpl(summitDataSource, applicationContext);
  }
}
