/*
 * Fills an EditProfileActivity's injected fields from five providers in one pass. The user
 * repository, client and singleton declared by the base activities go through their own injectors,
 * and the activity's own client and current user are set here. Every provider's get() runs inside
 * injectMembers, so each injection takes whatever instance the bindings supply at that moment.
 */
package com.evvatia.w.user.ui;

import com.evvatia.w.activities.BaseActivity_MembersInjector;
import com.evvatia.w.activities.BaseCompatActivity_MembersInjector;
import com.evvatia.w.comms.ApiClient;
import com.evvatia.w.repository.user.CurrentUser;
import com.evvatia.w.shared.ObjectSingleton;
import com.evvatia.w.user.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditProfileActivity_MembersInjector implements MembersInjector<EditProfileActivity> {
  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Feeds the base activity's client field, while clientProvider feeds the activity's own field;
   * both are ApiClient providers and each is asked separately.
   */
  private final Provider<ApiClient> baseClientProvider;

  private final Provider<ObjectSingleton> singletonProvider;

  private final Provider<ApiClient> clientProvider;

  private final Provider<CurrentUser> currentUserProvider;

  public EditProfileActivity_MembersInjector(Provider<UserRepository> userRepositoryProvider,
      Provider<ApiClient> baseClientProvider, Provider<ObjectSingleton> singletonProvider,
      Provider<ApiClient> clientProvider, Provider<CurrentUser> currentUserProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.baseClientProvider = baseClientProvider;
    this.singletonProvider = singletonProvider;
    this.clientProvider = clientProvider;
    this.currentUserProvider = currentUserProvider;
  }

  public static MembersInjector<EditProfileActivity> create(
      Provider<UserRepository> userRepositoryProvider, Provider<ApiClient> baseClientProvider,
      Provider<ObjectSingleton> singletonProvider, Provider<ApiClient> clientProvider,
      Provider<CurrentUser> currentUserProvider) {
    return new EditProfileActivity_MembersInjector(userRepositoryProvider, baseClientProvider, singletonProvider, clientProvider, currentUserProvider);
  }

  @Override
  public void injectMembers(EditProfileActivity instance) {
    // Inherited fields are written first, through the base injectors' static setters, then the two
    // fields this activity declares.
    BaseCompatActivity_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
    BaseActivity_MembersInjector.injectClient(instance, baseClientProvider.get());
    BaseActivity_MembersInjector.injectSingleton(instance, singletonProvider.get());
    injectClient(instance, clientProvider.get());
    injectCurrentUser(instance, currentUserProvider.get());
  }

  /**
   * These static setters assign the field directly, so the field must be visible from this
   * package, and they can be called without an injector instance.
   */
  public static void injectClient(EditProfileActivity instance, ApiClient client) {
    instance.client = client;
  }

  public static void injectCurrentUser(EditProfileActivity instance, CurrentUser currentUser) {
    instance.currentUser = currentUser;
  }
}
