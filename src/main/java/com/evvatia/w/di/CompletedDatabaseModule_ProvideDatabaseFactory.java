/*
 * Creates the CompletedDatabase from an injected Context through CompletedDatabaseModule.INSTANCE.
 * Each get fetches the context and calls provideDatabase again, because this class keeps no
 * reference to the database it returns. A null database fails with NullPointerException.
 */
package com.evvatia.w.di;

import android.content.Context;

import com.evvatia.w.outing.CompletedDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CompletedDatabaseModule_ProvideDatabaseFactory implements Factory<CompletedDatabase> {
  private final Provider<Context> contextProvider;

  public CompletedDatabaseModule_ProvideDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CompletedDatabase get() {
    // The Context is resolved at call time, not at construction, so the provider must be ready by
    // the first get.
    return provideDatabase(contextProvider.get());
  }

  public static CompletedDatabaseModule_ProvideDatabaseFactory create(
      Provider<Context> contextProvider) {
    return new CompletedDatabaseModule_ProvideDatabaseFactory(contextProvider);
  }

  public static CompletedDatabase provideDatabase(Context context) {
    return Preconditions.checkNotNullFromProvides(CompletedDatabaseModule.INSTANCE.provideDatabase(context));
  }
}
