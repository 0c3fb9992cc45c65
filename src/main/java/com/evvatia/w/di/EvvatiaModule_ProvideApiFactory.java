package com.evvatia.w.di;

import com.evvatia.w.user.datasource.UserDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Turns the shared Retrofit into a UserDataSource. The module is reached through
 * EvvatiaModule.INSTANCE, so no module object is stored here.
 */
public final class EvvatiaModule_ProvideApiFactory implements Factory<UserDataSource> {
  private final Provider<Retrofit> retrofitProvider;

  public EvvatiaModule_ProvideApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserDataSource get() {
    return provideApi(retrofitProvider.get());
  }

  public static EvvatiaModule_ProvideApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new EvvatiaModule_ProvideApiFactory(retrofitProvider);
  }

  public static UserDataSource provideApi(Retrofit retrofit) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(EvvatiaModule.INSTANCE.provideApi(retrofit));
  }
}
