/*
 * Populates a MainActivity with ten collaborators, one from each provider given to the constructor
 * or to create. injectMembers fetches every value at call time and hands it to a static setter
 * that writes the activity field. The user repository is set through the base activity's injector
 * instead of a setter defined here. The only state is the ten final provider references, which are
 * never changed after construction.
 */
package com.evvatia.w;

import com.evvatia.w.activities.BaseCompatActivity_MembersInjector;
import com.evvatia.w.auth.AuthNavigationService;
import com.evvatia.w.auth.AuthTokenRefreshManager;
import com.evvatia.w.comms.ApiClient;
import com.evvatia.w.filter.manager.GradeManager;
import com.evvatia.w.firebase.FeatureFlagManager;
import com.evvatia.w.outing.CompletedLocalRepository;
import com.evvatia.w.repository.user.CurrentUser;
import com.evvatia.w.shared.ObjectSingleton;
import com.evvatia.w.user.repository.UserRepository;
import com.evvatia.w.utils.AppReviewHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * Provider fields are final and set once. None is read until injectMembers runs, so building
   * this injector resolves no dependencies.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CurrentUser> currentUserProvider;

  private final Provider<ObjectSingleton> objectSingletonProvider;

  private final Provider<GradeManager> gradeManagerProvider;

  private final Provider<AppReviewHelper> appReviewHelperProvider;

  private final Provider<AuthTokenRefreshManager> authTokenRefreshManagerProvider;

  private final Provider<AuthNavigationService> authNavigationServiceProvider;

  private final Provider<ApiClient> clientProvider;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  private final Provider<CompletedLocalRepository> completedLocalRepositoryProvider;

  /**
   * Takes the providers positionally, and create forwards its arguments in this same order, so the
   * two parameter lists must stay aligned.
   */
  public MainActivity_MembersInjector(Provider<UserRepository> userRepositoryProvider,
      Provider<CurrentUser> currentUserProvider, Provider<ObjectSingleton> objectSingletonProvider,
      Provider<GradeManager> gradeManagerProvider,
      Provider<AppReviewHelper> appReviewHelperProvider,
      Provider<AuthTokenRefreshManager> authTokenRefreshManagerProvider,
      Provider<AuthNavigationService> authNavigationServiceProvider,
      Provider<ApiClient> clientProvider, Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<CompletedLocalRepository> completedLocalRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.currentUserProvider = currentUserProvider;
    this.objectSingletonProvider = objectSingletonProvider;
    this.gradeManagerProvider = gradeManagerProvider;
    this.appReviewHelperProvider = appReviewHelperProvider;
    this.authTokenRefreshManagerProvider = authTokenRefreshManagerProvider;
    this.authNavigationServiceProvider = authNavigationServiceProvider;
    this.clientProvider = clientProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.completedLocalRepositoryProvider = completedLocalRepositoryProvider;
  }

  /**
   * Static factory with the same ten parameters; it constructs a new injector, so each call yields
   * a distinct instance.
   */
  public static MembersInjector<MainActivity> create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<CurrentUser> currentUserProvider, Provider<ObjectSingleton> objectSingletonProvider,
      Provider<GradeManager> gradeManagerProvider,
      Provider<AppReviewHelper> appReviewHelperProvider,
      Provider<AuthTokenRefreshManager> authTokenRefreshManagerProvider,
      Provider<AuthNavigationService> authNavigationServiceProvider,
      Provider<ApiClient> clientProvider, Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<CompletedLocalRepository> completedLocalRepositoryProvider) {
    return new MainActivity_MembersInjector(userRepositoryProvider, currentUserProvider, objectSingletonProvider, gradeManagerProvider, appReviewHelperProvider, authTokenRefreshManagerProvider, authNavigationServiceProvider, clientProvider, featureFlagManagerProvider, completedLocalRepositoryProvider);
  }

  /**
   * Runs the setters in a fixed sequence, starting with the inherited user repository and then the
   * activity's own fields. Each provider's get is called exactly once per invocation, so a second
   * invocation reassigns every field with fresh provider results.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    // This class defines no setter for the user repository, so it goes through
    // BaseCompatActivity_MembersInjector's static setter. It runs first, before any
    // MainActivity-specific field is set.
    BaseCompatActivity_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
    injectCurrentUser(instance, currentUserProvider.get());
    injectObjectSingleton(instance, objectSingletonProvider.get());
    injectGradeManager(instance, gradeManagerProvider.get());
    injectAppReviewHelper(instance, appReviewHelperProvider.get());
    injectAuthTokenRefreshManager(instance, authTokenRefreshManagerProvider.get());
    injectAuthNavigationService(instance, authNavigationServiceProvider.get());
    injectClient(instance, clientProvider.get());
    injectFeatureFlagManager(instance, featureFlagManagerProvider.get());
    injectCompletedLocalRepository(instance, completedLocalRepositoryProvider.get());
  }

  /**
   * Each static setter assigns one field and nothing else, with no null check, so passing null
   * leaves that field null. They need the fields to stay accessible from this package, and they
   * can set a single dependency without the providers.
   */
  public static void injectCurrentUser(MainActivity instance, CurrentUser currentUser) {
    instance.currentUser = currentUser;
  }

  public static void injectObjectSingleton(MainActivity instance,
      ObjectSingleton objectSingleton) {
    instance.objectSingleton = objectSingleton;
  }

  public static void injectGradeManager(MainActivity instance, GradeManager gradeManager) {
    instance.gradeManager = gradeManager;
  }

  public static void injectAppReviewHelper(MainActivity instance, AppReviewHelper appReviewHelper) {
    instance.appReviewHelper = appReviewHelper;
  }

  public static void injectAuthTokenRefreshManager(MainActivity instance,
      AuthTokenRefreshManager authTokenRefreshManager) {
    instance.authTokenRefreshManager = authTokenRefreshManager;
  }

  public static void injectAuthNavigationService(MainActivity instance,
      AuthNavigationService authNavigationService) {
    instance.authNavigationService = authNavigationService;
  }

  /**
   * The parameter type is ApiClient while the field and provider are named client, so renaming the
   * field means changing this setter too.
   */
  public static void injectClient(MainActivity instance, ApiClient client) {
    instance.client = client;
  }

  public static void injectFeatureFlagManager(MainActivity instance,
      FeatureFlagManager featureFlagManager) {
    instance.featureFlagManager = featureFlagManager;
  }

  public static void injectCompletedLocalRepository(MainActivity instance,
      CompletedLocalRepository completedLocalRepository) {
    instance.completedLocalRepository = completedLocalRepository;
  }
}
