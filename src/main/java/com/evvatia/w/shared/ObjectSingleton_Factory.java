/*
 * Builds ObjectSingleton from an application Context and a CommonRepository, fetching each one
 * from its provider whenever get() runs. create() only stores the two providers, and newInstance()
 * takes both values directly for callers that already have them.
 */
package com.evvatia.w.shared;

import android.content.Context;

import com.evvatia.w.common.data.CommonRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ObjectSingleton_Factory implements Factory<ObjectSingleton> {
  // Every ObjectSingleton made by get() receives the Context bound to this provider.
  private final Provider<Context> appcontextProvider;

  private final Provider<CommonRepository> commonRepositoryProvider;

  public ObjectSingleton_Factory(Provider<Context> appcontextProvider,
      Provider<CommonRepository> commonRepositoryProvider) {
    this.appcontextProvider = appcontextProvider;
    this.commonRepositoryProvider = commonRepositoryProvider;
  }

  @Override
  public ObjectSingleton get() {
    // The Context is fetched before the repository because Java evaluates arguments left to right.
    // Both providers are queried on every call, so a repeated get() builds a new ObjectSingleton
    // unless an outer scope caches this factory's result.
    return newInstance(appcontextProvider.get(), commonRepositoryProvider.get());
  }

  public static ObjectSingleton_Factory create(Provider<Context> appcontextProvider,
      Provider<CommonRepository> commonRepositoryProvider) {
    return new ObjectSingleton_Factory(appcontextProvider, commonRepositoryProvider);
  }

  public static ObjectSingleton newInstance(Context appcontext,
      CommonRepository commonRepository) {
    return new ObjectSingleton(appcontext, commonRepository);
  }
}
