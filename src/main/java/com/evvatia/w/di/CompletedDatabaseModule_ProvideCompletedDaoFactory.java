/*
 * Supplies the CompletedDao by obtaining a CompletedDatabase from its provider and handing it to
 * the singleton CompletedDatabaseModule.INSTANCE. No module instance is held or passed in, unlike
 * the AppReview and Aurora factories.
 */
package com.evvatia.w.di;

import com.evvatia.w.outing.CompletedDao;
import com.evvatia.w.outing.CompletedDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CompletedDatabaseModule_ProvideCompletedDaoFactory implements Factory<CompletedDao> {
  private final Provider<CompletedDatabase> databaseProvider;

  public CompletedDatabaseModule_ProvideCompletedDaoFactory(
      Provider<CompletedDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public CompletedDao get() {
    return provideCompletedDao(databaseProvider.get());
  }

  public static CompletedDatabaseModule_ProvideCompletedDaoFactory create(
      Provider<CompletedDatabase> databaseProvider) {
    return new CompletedDatabaseModule_ProvideCompletedDaoFactory(databaseProvider);
  }

  public static CompletedDao provideCompletedDao(CompletedDatabase database) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a null
    // DAO is never handed out.
    return Preconditions.checkNotNullFromProvides(CompletedDatabaseModule.INSTANCE.provideCompletedDao(database));
  }
}
