/*
 * Fills the application object's feature-flag, RevenueCat repository and worker-factory fields
 * from three providers passed to the constructor or to create. injectMembers takes one value from
 * each provider and hands it to a matching static setter, which assigns the field directly.
 */
package com.evvatia.w;

import androidx.hilt.work.HiltWorkerFactory;

import com.evvatia.w.firebase.FeatureFlagManager;
import com.evvatia.w.revenuecat.RevenueCatRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the three EvvatiaApplication fields. The providers are held and not called until
 * injectMembers runs.
 */
public final class EvvatiaApplication_MembersInjector implements MembersInjector<EvvatiaApplication> {
  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  private final Provider<RevenueCatRepository> revenueCatRepositoryProvider;

  private final Provider<HiltWorkerFactory> workerFactoryProvider;

  public EvvatiaApplication_MembersInjector(
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<RevenueCatRepository> revenueCatRepositoryProvider,
      Provider<HiltWorkerFactory> workerFactoryProvider) {
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.revenueCatRepositoryProvider = revenueCatRepositoryProvider;
    this.workerFactoryProvider = workerFactoryProvider;
  }

  /**
   * Static equivalent of the constructor that only forwards the three providers, so no dependency
   * is resolved at this point.
   */
  public static MembersInjector<EvvatiaApplication> create(
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<RevenueCatRepository> revenueCatRepositoryProvider,
      Provider<HiltWorkerFactory> workerFactoryProvider) {
    return new EvvatiaApplication_MembersInjector(featureFlagManagerProvider, revenueCatRepositoryProvider, workerFactoryProvider);
  }

  /**
   * Each call asks every provider for a value again, so a second call reassigns all three fields
   * with whatever the providers return then. The fields are set in a fixed order: feature flags,
   * then RevenueCat repository, then worker factory.
   */
  @Override
  public void injectMembers(EvvatiaApplication instance) {
    injectFeatureFlagManager(instance, featureFlagManagerProvider.get());
    injectRevenueCatRepository(instance, revenueCatRepositoryProvider.get());
    injectWorkerFactory(instance, workerFactoryProvider.get());
  }

  /**
   * These setters write the fields directly, so the fields must stay visible to this package. They
   * can also be called alone to set a single field without going through the providers.
   */
  public static void injectFeatureFlagManager(EvvatiaApplication instance,
      FeatureFlagManager featureFlagManager) {
    instance.featureFlagManager = featureFlagManager;
  }

  public static void injectRevenueCatRepository(EvvatiaApplication instance,
      RevenueCatRepository revenueCatRepository) {
    instance.revenueCatRepository = revenueCatRepository;
  }

  public static void injectWorkerFactory(EvvatiaApplication instance,
      HiltWorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }
}
