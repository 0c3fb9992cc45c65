/*
 * Fills the dependencies of an ActivityTypeFilterActivity, including the fields declared in its
 * base activity classes. injectMembers first sets the user repository through the
 * BaseCompatActivity setter. It then sets the API client and singleton through the BaseActivity
 * setters, and last the grade manager declared on the activity itself. Base-class fields are
 * therefore set before the subclass's own field.
 */
package com.evvatia.w.filter;

import com.evvatia.w.activities.BaseActivity_MembersInjector;
import com.evvatia.w.activities.BaseCompatActivity_MembersInjector;
import com.evvatia.w.comms.ApiClient;
import com.evvatia.w.filter.manager.GradeManager;
import com.evvatia.w.shared.ObjectSingleton;
import com.evvatia.w.user.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityTypeFilterActivity_MembersInjector implements MembersInjector<ActivityTypeFilterActivity> {
  /**
   * One provider per dependency, each asked for a value again on every injectMembers call.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ApiClient> clientProvider;

  private final Provider<ObjectSingleton> singletonProvider;

  private final Provider<GradeManager> gradeManagerProvider;

  public ActivityTypeFilterActivity_MembersInjector(
      Provider<UserRepository> userRepositoryProvider, Provider<ApiClient> clientProvider,
      Provider<ObjectSingleton> singletonProvider, Provider<GradeManager> gradeManagerProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.clientProvider = clientProvider;
    this.singletonProvider = singletonProvider;
    this.gradeManagerProvider = gradeManagerProvider;
  }

  public static MembersInjector<ActivityTypeFilterActivity> create(
      Provider<UserRepository> userRepositoryProvider, Provider<ApiClient> clientProvider,
      Provider<ObjectSingleton> singletonProvider, Provider<GradeManager> gradeManagerProvider) {
    return new ActivityTypeFilterActivity_MembersInjector(userRepositoryProvider, clientProvider, singletonProvider, gradeManagerProvider);
  }

  @Override
  public void injectMembers(ActivityTypeFilterActivity instance) {
    // Calls the base classes' static setters instead of writing those base fields itself.
    BaseCompatActivity_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
    BaseActivity_MembersInjector.injectClient(instance, clientProvider.get());
    BaseActivity_MembersInjector.injectSingleton(instance, singletonProvider.get());
    injectGradeManager(instance, gradeManagerProvider.get());
  }

  public static void injectGradeManager(ActivityTypeFilterActivity instance,
      GradeManager gradeManager) {
    // A direct field write, so gradeManager must not be private in ActivityTypeFilterActivity.
    instance.gradeManager = gradeManager;
  }
}
