/*
 * Builds a GradeManager from an Android Context and a CommonRepository, each read from its
 * provider when get() runs, and hands them to EvvatiaModule.INSTANCE.provideGradeManager. A null
 * result causes a NullPointerException.
 */
package com.evvatia.w.di;

import android.content.Context;

import com.evvatia.w.common.data.CommonRepository;
import com.evvatia.w.filter.manager.GradeManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EvvatiaModule_ProvideGradeManagerFactory implements Factory<GradeManager> {
  private final Provider<Context> contextProvider;

  /**
   * Kept as a provider, so the repository is requested only when get() runs.
   */
  private final Provider<CommonRepository> commonRepositoryProvider;

  public EvvatiaModule_ProvideGradeManagerFactory(Provider<Context> contextProvider,
      Provider<CommonRepository> commonRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.commonRepositoryProvider = commonRepositoryProvider;
  }

  @Override
  public GradeManager get() {
    // Context is fetched first, then the repository; neither is cached between calls.
    return provideGradeManager(contextProvider.get(), commonRepositoryProvider.get());
  }

  public static EvvatiaModule_ProvideGradeManagerFactory create(Provider<Context> contextProvider,
      Provider<CommonRepository> commonRepositoryProvider) {
    return new EvvatiaModule_ProvideGradeManagerFactory(contextProvider, commonRepositoryProvider);
  }

  /**
   * This static form skips the providers for callers holding both values.
   */
  public static GradeManager provideGradeManager(Context context,
      CommonRepository commonRepository) {
    return Preconditions.checkNotNullFromProvides(EvvatiaModule.INSTANCE.provideGradeManager(context, commonRepository));
  }
}
