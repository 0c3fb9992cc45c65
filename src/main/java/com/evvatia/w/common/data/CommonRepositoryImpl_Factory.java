/*
 * Supplies CommonRepositoryImpl instances built around a CommonDataSource. create wraps the
 * provider without resolving it, so the data source is first requested on get. newInstance is the
 * direct constructor path.
 */
package com.evvatia.w.common.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommonRepositoryImpl_Factory implements Factory<CommonRepositoryImpl> {
  private final Provider<CommonDataSource> commonDataSourceProvider;

  public CommonRepositoryImpl_Factory(Provider<CommonDataSource> commonDataSourceProvider) {
    this.commonDataSourceProvider = commonDataSourceProvider;
  }

  @Override
  public CommonRepositoryImpl get() {
    return newInstance(commonDataSourceProvider.get());
  }

  public static CommonRepositoryImpl_Factory create(
      Provider<CommonDataSource> commonDataSourceProvider) {
    return new CommonRepositoryImpl_Factory(commonDataSourceProvider);
  }

  public static CommonRepositoryImpl newInstance(CommonDataSource commonDataSource) {
    return new CommonRepositoryImpl(commonDataSource);
  }
}
