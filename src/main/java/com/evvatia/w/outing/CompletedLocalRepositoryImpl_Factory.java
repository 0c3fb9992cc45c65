/*
 * Builds CompletedLocalRepositoryImpl from the three DAOs of the completed-outings database:
 * CompletedDao, OutingMediumDao and PhotoDao. Each DAO comes through its own provider, stored at
 * construction and resolved in get. newInstance is the one place the repository constructor runs,
 * and callers can use it directly when all three DAOs are at hand.
 */
package com.evvatia.w.outing;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CompletedLocalRepositoryImpl_Factory implements Factory<CompletedLocalRepositoryImpl> {
  private final Provider<CompletedDao> completedDaoProvider;

  private final Provider<OutingMediumDao> outingMediumDaoProvider;

  private final Provider<PhotoDao> photoDaoProvider;

  public CompletedLocalRepositoryImpl_Factory(Provider<CompletedDao> completedDaoProvider,
      Provider<OutingMediumDao> outingMediumDaoProvider, Provider<PhotoDao> photoDaoProvider) {
    this.completedDaoProvider = completedDaoProvider;
    this.outingMediumDaoProvider = outingMediumDaoProvider;
    this.photoDaoProvider = photoDaoProvider;
  }

  @Override
  public CompletedLocalRepositoryImpl get() {
    // Providers are asked in constructor order, completed, outing medium and then photo; every
    // call builds a new repository, since nothing is cached here.
    return newInstance(completedDaoProvider.get(), outingMediumDaoProvider.get(), photoDaoProvider.get());
  }

  public static CompletedLocalRepositoryImpl_Factory create(
      Provider<CompletedDao> completedDaoProvider,
      Provider<OutingMediumDao> outingMediumDaoProvider, Provider<PhotoDao> photoDaoProvider) {
    return new CompletedLocalRepositoryImpl_Factory(completedDaoProvider, outingMediumDaoProvider, photoDaoProvider);
  }

  public static CompletedLocalRepositoryImpl newInstance(CompletedDao completedDao,
      OutingMediumDao outingMediumDao, PhotoDao photoDao) {
    return new CompletedLocalRepositoryImpl(completedDao, outingMediumDao, photoDao);
  }
}
