/*
 * Supplies a FeatureFlagManager from EvvatiaModule.INSTANCE with no inputs; create() hands out one
 * shared factory object.
 */
package com.evvatia.w.di;

import com.evvatia.w.firebase.FeatureFlagManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EvvatiaModule_ProvideFeatureFlagManagerFactory implements Factory<FeatureFlagManager> {
  @Override
  public FeatureFlagManager get() {
    return provideFeatureFlagManager();
  }

  public static EvvatiaModule_ProvideFeatureFlagManagerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FeatureFlagManager provideFeatureFlagManager() {
    return Preconditions.checkNotNullFromProvides(EvvatiaModule.INSTANCE.provideFeatureFlagManager());
  }

  /**
   * The holder class is initialized on the first create() call, so the single factory is built
   * only when first asked for.
   */
  private static final class InstanceHolder {
    private static final EvvatiaModule_ProvideFeatureFlagManagerFactory INSTANCE = new EvvatiaModule_ProvideFeatureFlagManagerFactory();
  }
}
