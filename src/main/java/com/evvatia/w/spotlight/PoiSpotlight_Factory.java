/*
 * Builds PoiSpotlight objects around a SpotlightRepository that is taken from its provider each
 * time get() runs. create() stores the provider without resolving it, and newInstance() builds
 * straight from a given repository.
 */
package com.evvatia.w.spotlight;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PoiSpotlight_Factory implements Factory<PoiSpotlight> {
  private final Provider<SpotlightRepository> repositoryProvider;

  public PoiSpotlight_Factory(Provider<SpotlightRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PoiSpotlight get() {
    return newInstance(repositoryProvider.get());
  }

  public static PoiSpotlight_Factory create(Provider<SpotlightRepository> repositoryProvider) {
    return new PoiSpotlight_Factory(repositoryProvider);
  }

  // This path skips providers, so the caller controls exactly which repository instance is used.
  public static PoiSpotlight newInstance(SpotlightRepository repository) {
    return new PoiSpotlight(repository);
  }
}
