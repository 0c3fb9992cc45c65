/*
 * Builds DeleteAccountReasonViewModel from a reason-repository provider and an application
 * provider. get resolves both and passes them to newInstance, which calls the constructor.
 */
package com.evvatia.w.account;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteAccountReasonViewModel_Factory implements Factory<DeleteAccountReasonViewModel> {
  /**
   * Typed by the DeleteAccountReasonRepository interface, so the view model receives whichever
   * implementation the graph binds.
   */
  private final Provider<DeleteAccountReasonRepository> dataSourceProvider;

  private final Provider<Application> applicationProvider;

  public DeleteAccountReasonViewModel_Factory(
      Provider<DeleteAccountReasonRepository> dataSourceProvider,
      Provider<Application> applicationProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * No caching: each call resolves both providers and returns a new view model.
   */
  @Override
  public DeleteAccountReasonViewModel get() {
    return newInstance(dataSourceProvider.get(), applicationProvider.get());
  }

  public static DeleteAccountReasonViewModel_Factory create(
      Provider<DeleteAccountReasonRepository> dataSourceProvider,
      Provider<Application> applicationProvider) {
    return new DeleteAccountReasonViewModel_Factory(dataSourceProvider, applicationProvider);
  }

  public static DeleteAccountReasonViewModel newInstance(
      DeleteAccountReasonRepository dataSource, Application application) {
    return new DeleteAccountReasonViewModel(dataSource, application);
  }
}
