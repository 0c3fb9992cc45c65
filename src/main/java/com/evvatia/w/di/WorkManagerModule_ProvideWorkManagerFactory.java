/*
 * Supplies WorkManager to Dagger: get() resolves both providers, context first and then the
 * HiltWorkerFactory, and passes them to WorkManagerModule.INSTANCE.provideWorkManager. Nothing is
 * cached here, so whether one WorkManager is shared depends on the component's scoping.
 */
package com.evvatia.w.di;

import android.content.Context;

import androidx.hilt.work.HiltWorkerFactory;
import androidx.work.WorkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the WorkManager, initialised with Hilt's worker factory.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WorkManagerModule_ProvideWorkManagerFactory implements Factory<WorkManager> {
  private final Provider<Context> contextProvider;

  // Lets workers that WorkManager builds get their dependencies from Hilt.
  private final Provider<HiltWorkerFactory> workerFactoryProvider;

  public WorkManagerModule_ProvideWorkManagerFactory(Provider<Context> contextProvider, Provider<HiltWorkerFactory> workerFactoryProvider) {
    this.contextProvider = contextProvider;
    this.workerFactoryProvider = workerFactoryProvider;
  }

  @Override
  public WorkManager get() {
    return provideWorkManager(contextProvider.get(), workerFactoryProvider.get());
  }

  public static WorkManagerModule_ProvideWorkManagerFactory create(Provider<Context> contextProvider, Provider<HiltWorkerFactory> workerFactoryProvider) {
    return new WorkManagerModule_ProvideWorkManagerFactory(contextProvider, workerFactoryProvider);
  }

  public static WorkManager provideWorkManager(Context context, HiltWorkerFactory workerFactory) {
    // A null WorkManager from the module throws here instead of being injected.
    return Preconditions.checkNotNullFromProvides(WorkManagerModule.INSTANCE.provideWorkManager(context, workerFactory));
  }
}
