/*
 * Supplies GradeManager instances by pairing a context provider with a CommonRepository provider.
 * get() resolves both and hands them to newInstance, which calls the constructor.
 */
package com.evvatia.w.filter.manager;

import android.content.Context;

import com.evvatia.w.common.data.CommonRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GradeManager_Factory implements Factory<GradeManager> {
  private final Provider<Context> appcontextProvider;

  private final Provider<CommonRepository> commonRepositoryProvider;

  public GradeManager_Factory(Provider<Context> appcontextProvider,
      Provider<CommonRepository> commonRepositoryProvider) {
    this.appcontextProvider = appcontextProvider;
    this.commonRepositoryProvider = commonRepositoryProvider;
  }

  @Override
  public GradeManager get() {
    // A new GradeManager is built on every call, while the providers decide whether the context
    // and repository behind it are reused.
    return newInstance(appcontextProvider.get(), commonRepositoryProvider.get());
  }

  public static GradeManager_Factory create(Provider<Context> appcontextProvider,
      Provider<CommonRepository> commonRepositoryProvider) {
    return new GradeManager_Factory(appcontextProvider, commonRepositoryProvider);
  }

  public static GradeManager newInstance(Context appcontext,
      CommonRepository commonRepository) {
    return new GradeManager(appcontext, commonRepository);
  }
}
