/*
 * Builds FiltersTagActivityViewModel instances from three providers. get asks each provider for a
 * current value and passes the three values to newInstance, which calls the constructor. create
 * only wraps the providers and builds no view model. Every call to get constructs a new view
 * model.
 */
package com.evvatia.w.filter;

import com.evvatia.w.filter.manager.FilterManager;
import com.evvatia.w.filter.manager.GradeManager;
import com.evvatia.w.repository.user.CurrentUser;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FiltersTagActivityViewModel_Factory implements Factory<FiltersTagActivityViewModel> {
  private final Provider<CurrentUser> currentUserProvider;

  private final Provider<FilterManager> filterManagerProvider;

  private final Provider<GradeManager> gradeManagerProvider;

  public FiltersTagActivityViewModel_Factory(Provider<CurrentUser> currentUserProvider,
      Provider<FilterManager> filterManagerProvider,
      Provider<GradeManager> gradeManagerProvider) {
    this.currentUserProvider = currentUserProvider;
    this.filterManagerProvider = filterManagerProvider;
    this.gradeManagerProvider = gradeManagerProvider;
  }

  @Override
  public FiltersTagActivityViewModel get() {
    // Arguments are fetched in constructor order: current user, filter manager, grade manager.
    return newInstance(currentUserProvider.get(), filterManagerProvider.get(), gradeManagerProvider.get());
  }

  public static FiltersTagActivityViewModel_Factory create(
      Provider<CurrentUser> currentUserProvider, Provider<FilterManager> filterManagerProvider,
      Provider<GradeManager> gradeManagerProvider) {
    return new FiltersTagActivityViewModel_Factory(currentUserProvider, filterManagerProvider, gradeManagerProvider);
  }

  /**
   * Can be used without providers when the three dependencies are already at hand.
   */
  public static FiltersTagActivityViewModel newInstance(CurrentUser currentUser,
      FilterManager filterManager, GradeManager gradeManager) {
    return new FiltersTagActivityViewModel(currentUser, filterManager, gradeManager);
  }
}
