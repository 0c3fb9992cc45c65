package com.evvatia.w.outing;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Adds UploadWorker's assisted factory to the worker-factory map that HiltWorkerFactory reads,
 * under the worker's class name (the name WorkManager asks for).
 */
@Module
public interface UploadWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.evvatia.w.outing.UploadWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(UploadWorker_AssistedFactory factory);
}
