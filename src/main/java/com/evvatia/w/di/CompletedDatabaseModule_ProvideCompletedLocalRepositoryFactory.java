/*
 * Builds a CompletedLocalRepository from three DAOs (CompletedDao, OutingMediumDao and PhotoDao),
 * each taken from its own Provider. get resolves all three and forwards them to
 * CompletedDatabaseModule.INSTANCE. The static provideCompletedLocalRepository lets callers pass
 * ready DAOs directly. A null repository from the module is turned into a NullPointerException.
 */
package com.evvatia.w.di;

import com.evvatia.w.outing.CompletedDao;
import com.evvatia.w.outing.CompletedLocalRepository;
import com.evvatia.w.outing.OutingMediumDao;
import com.evvatia.w.outing.PhotoDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CompletedDatabaseModule_ProvideCompletedLocalRepositoryFactory implements Factory<CompletedLocalRepository> {
  private final Provider<CompletedDao> completedDaoProvider;

  private final Provider<OutingMediumDao> outingMediumDaoProvider;

  private final Provider<PhotoDao> photoDaoProvider;

  /**
   * Only stores the providers. Nothing is resolved until get, so a failure in building a DAO shows
   * up at that call, not here.
   */
  public CompletedDatabaseModule_ProvideCompletedLocalRepositoryFactory(
      Provider<CompletedDao> completedDaoProvider,
      Provider<OutingMediumDao> outingMediumDaoProvider, Provider<PhotoDao> photoDaoProvider) {
    this.completedDaoProvider = completedDaoProvider;
    this.outingMediumDaoProvider = outingMediumDaoProvider;
    this.photoDaoProvider = photoDaoProvider;
  }

  @Override
  public CompletedLocalRepository get() {
    // Providers are resolved left to right on every get: completed, outing medium, then photo.
    // Each call can therefore trigger creation of the DAOs, and through their factories the
    // database, unless those providers reuse instances.
    return provideCompletedLocalRepository(completedDaoProvider.get(), outingMediumDaoProvider.get(), photoDaoProvider.get());
  }

  public static CompletedDatabaseModule_ProvideCompletedLocalRepositoryFactory create(
      Provider<CompletedDao> completedDaoProvider,
      Provider<OutingMediumDao> outingMediumDaoProvider, Provider<PhotoDao> photoDaoProvider) {
    return new CompletedDatabaseModule_ProvideCompletedLocalRepositoryFactory(completedDaoProvider, outingMediumDaoProvider, photoDaoProvider);
  }

  public static CompletedLocalRepository provideCompletedLocalRepository(
      CompletedDao completedDao, OutingMediumDao outingMediumDao, PhotoDao photoDao) {
    // The argument order must match the module method's parameters, which are all distinct DAO
    // types.
    return Preconditions.checkNotNullFromProvides(CompletedDatabaseModule.INSTANCE.provideCompletedLocalRepository(completedDao, outingMediumDao, photoDao));
  }
}
