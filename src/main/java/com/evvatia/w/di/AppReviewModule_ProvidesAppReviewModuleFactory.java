/*
 * Supplies AppReviewHelper instances to Dagger by delegating to a held AppReviewModule instance.
 * get and the static providesAppReviewModule both end in the module's providesAppReviewModule
 * call. A null result is rejected there with a NullPointerException.
 */
package com.evvatia.w.di;

import com.evvatia.w.utils.AppReviewHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppReviewModule_ProvidesAppReviewModuleFactory implements Factory<AppReviewHelper> {
  private final AppReviewModule module;

  public AppReviewModule_ProvidesAppReviewModuleFactory(AppReviewModule module) {
    this.module = module;
  }

  @Override
  public AppReviewHelper get() {
    // Nothing is cached: every get asks the module again, so any sharing of the helper must come
    // from the module or the caller.
    return providesAppReviewModule(module);
  }

  public static AppReviewModule_ProvidesAppReviewModuleFactory create(AppReviewModule module) {
    return new AppReviewModule_ProvidesAppReviewModuleFactory(module);
  }

  public static AppReviewHelper providesAppReviewModule(AppReviewModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesAppReviewModule());
  }
}
