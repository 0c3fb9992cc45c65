/*
 * Builds FilterManager instances from four providers. The factory keeps one provider per
 * constructor argument. get() pulls a value from each and passes them, in constructor order, to
 * newInstance, which calls the constructor directly. create() is the static way to wrap a set of
 * providers into a factory.
 */
package com.evvatia.w.filter.manager;

import android.content.Context;

import com.evvatia.w.repository.user.CurrentUser;
import com.evvatia.w.shared.ObjectSingleton;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilterManager_Factory implements Factory<FilterManager> {
  private final Provider<Context> appcontextProvider;

  private final Provider<CurrentUser> currentUserProvider;

  private final Provider<GradeManager> gradeManagerProvider;

  private final Provider<ObjectSingleton> singletonProvider;

  public FilterManager_Factory(Provider<Context> appcontextProvider,
      Provider<CurrentUser> currentUserProvider, Provider<GradeManager> gradeManagerProvider,
      Provider<ObjectSingleton> singletonProvider) {
    this.appcontextProvider = appcontextProvider;
    this.currentUserProvider = currentUserProvider;
    this.gradeManagerProvider = gradeManagerProvider;
    this.singletonProvider = singletonProvider;
  }

  @Override
  public FilterManager get() {
    // Each call asks every provider again and constructs a new FilterManager. Whether the context,
    // user, grade manager and singleton are shared between instances depends on how those
    // providers are scoped.
    return newInstance(appcontextProvider.get(), currentUserProvider.get(), gradeManagerProvider.get(), singletonProvider.get());
  }

  public static FilterManager_Factory create(Provider<Context> appcontextProvider,
      Provider<CurrentUser> currentUserProvider, Provider<GradeManager> gradeManagerProvider,
      Provider<ObjectSingleton> singletonProvider) {
    return new FilterManager_Factory(appcontextProvider, currentUserProvider, gradeManagerProvider, singletonProvider);
  }

  public static FilterManager newInstance(Context appcontext, CurrentUser currentUser,
      GradeManager gradeManager, ObjectSingleton singleton) {
    return new FilterManager(appcontext, currentUser, gradeManager, singleton);
  }
}
