/*
 * Builds RouteRepositoryImpl objects for Dagger from an application Context and a RouteDataSource.
 * The factory only stores the two providers. Each get() call pulls one value from each provider
 * and passes both to newInstance, which calls the repository constructor.
 */
package com.evvatia.w.route.data;

import android.content.Context;

import com.evvatia.w.route.data.remote.RouteDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RouteRepositoryImpl_Factory implements Factory<RouteRepositoryImpl> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<RouteDataSource> routeDataSourceProvider;

  public RouteRepositoryImpl_Factory(Provider<Context> applicationContextProvider,
      Provider<RouteDataSource> routeDataSourceProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.routeDataSourceProvider = routeDataSourceProvider;
  }

  @Override
  public RouteRepositoryImpl get() {
    // Both providers are queried in constructor parameter order, Context first. If either provider
    // throws, no repository is built.
    return newInstance(applicationContextProvider.get(), routeDataSourceProvider.get());
  }

  public static RouteRepositoryImpl_Factory create(
      Provider<Context> applicationContextProvider,
      Provider<RouteDataSource> routeDataSourceProvider) {
    return new RouteRepositoryImpl_Factory(applicationContextProvider, routeDataSourceProvider);
  }

  /**
   * Static route that skips the providers, for callers that already hold both dependencies and
   * want the same construction get() performs.
   */
  public static RouteRepositoryImpl newInstance(Context applicationContext,
      RouteDataSource routeDataSource) {
    return new RouteRepositoryImpl(applicationContext, routeDataSource);
  }
}
