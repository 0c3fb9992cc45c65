/*
 * Supplies the PhotoDao by resolving the CompletedDatabase provider and calling
 * CompletedDatabaseModule.INSTANCE.providePhotoDao with it. The returned DAO must be non-null or a
 * NullPointerException is thrown.
 */
package com.evvatia.w.di;

import com.evvatia.w.outing.CompletedDatabase;
import com.evvatia.w.outing.PhotoDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CompletedDatabaseModule_ProvidePhotoDaoFactory implements Factory<PhotoDao> {
  private final Provider<CompletedDatabase> databaseProvider;

  public CompletedDatabaseModule_ProvidePhotoDaoFactory(
      Provider<CompletedDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public PhotoDao get() {
    // The database lookup happens on each get, so the DAO comes from whatever database the
    // provider returns at that moment.
    return providePhotoDao(databaseProvider.get());
  }

  public static CompletedDatabaseModule_ProvidePhotoDaoFactory create(
      Provider<CompletedDatabase> databaseProvider) {
    return new CompletedDatabaseModule_ProvidePhotoDaoFactory(databaseProvider);
  }

  public static PhotoDao providePhotoDao(CompletedDatabase database) {
    return Preconditions.checkNotNullFromProvides(CompletedDatabaseModule.INSTANCE.providePhotoDao(database));
  }
}
