/*
 * Builds SaveTrackViewModel instances for the dependency graph from three providers: the tracks
 * repository, a SavedStateHandle and the Application. Each get() asks every provider for a value
 * and hands them to the constructor through newInstance, so each call yields a new view model. No
 * field injection follows construction. create() wraps the providers in a new factory, and
 * newInstance builds from ready values.
 */
package com.evvatia.w.viewmodel;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.evvatia.w.map.data.repository.TracksRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveTrackViewModel_Factory implements Factory<SaveTrackViewModel> {
  private final Provider<TracksRepository> tracksRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<Application> applicationProvider;

  public SaveTrackViewModel_Factory(Provider<TracksRepository> tracksRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Application> applicationProvider) {
    this.tracksRepositoryProvider = tracksRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SaveTrackViewModel get() {
    return newInstance(tracksRepositoryProvider.get(), savedStateHandleProvider.get(), applicationProvider.get());
  }

  public static SaveTrackViewModel_Factory create(
      Provider<TracksRepository> tracksRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Application> applicationProvider) {
    return new SaveTrackViewModel_Factory(tracksRepositoryProvider, savedStateHandleProvider, applicationProvider);
  }

  public static SaveTrackViewModel newInstance(TracksRepository tracksRepository,
      SavedStateHandle savedStateHandle, Application application) {
    return new SaveTrackViewModel(tracksRepository, savedStateHandle, application);
  }
}
