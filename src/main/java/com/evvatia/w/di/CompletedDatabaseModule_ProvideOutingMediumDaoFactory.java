/*
 * Derives the OutingMediumDao from the CompletedDatabase, the same database type the CompletedDao
 * and PhotoDao factories read from. get resolves the database provider and passes the database to
 * CompletedDatabaseModule.INSTANCE.provideOutingMediumDao.
 */
package com.evvatia.w.di;

import com.evvatia.w.outing.CompletedDatabase;
import com.evvatia.w.outing.OutingMediumDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CompletedDatabaseModule_ProvideOutingMediumDaoFactory implements Factory<OutingMediumDao> {
  private final Provider<CompletedDatabase> databaseProvider;

  public CompletedDatabaseModule_ProvideOutingMediumDaoFactory(
      Provider<CompletedDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public OutingMediumDao get() {
    // Resolves the database on every call, so the DAO belongs to whichever database the provider
    // returns at that moment.
    return provideOutingMediumDao(databaseProvider.get());
  }

  public static CompletedDatabaseModule_ProvideOutingMediumDaoFactory create(
      Provider<CompletedDatabase> databaseProvider) {
    return new CompletedDatabaseModule_ProvideOutingMediumDaoFactory(databaseProvider);
  }

  public static OutingMediumDao provideOutingMediumDao(CompletedDatabase database) {
    // A null DAO is rejected here with a NullPointerException rather than injected.
    return Preconditions.checkNotNullFromProvides(CompletedDatabaseModule.INSTANCE.provideOutingMediumDao(database));
  }
}
