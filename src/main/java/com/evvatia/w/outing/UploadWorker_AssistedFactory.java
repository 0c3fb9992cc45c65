package com.evvatia.w.outing;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

/**
 * Builds an UploadWorker from WorkManager's context and parameters; Dagger supplies the rest.
 */
@AssistedFactory
public interface UploadWorker_AssistedFactory extends WorkerAssistedFactory<UploadWorker> {
}
