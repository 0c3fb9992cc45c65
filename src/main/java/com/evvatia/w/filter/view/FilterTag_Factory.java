/*
 * Creates FilterTag objects from providers of a title, a selected flag and an application context.
 * get() resolves all three and passes them to newInstance, which calls the constructor.
 */
package com.evvatia.w.filter.view;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilterTag_Factory implements Factory<FilterTag> {
  private final Provider<String> titleProvider;

  private final Provider<Boolean> selectedProvider;

  private final Provider<Context> applicationContextProvider;

  public FilterTag_Factory(Provider<String> titleProvider, Provider<Boolean> selectedProvider,
      Provider<Context> applicationContextProvider) {
    this.titleProvider = titleProvider;
    this.selectedProvider = selectedProvider;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public FilterTag get() {
    // The Boolean from selectedProvider is unboxed into the primitive parameter of newInstance, so
    // a provider returning null would throw NullPointerException here.
    return newInstance(titleProvider.get(), selectedProvider.get(), applicationContextProvider.get());
  }

  public static FilterTag_Factory create(Provider<String> titleProvider,
      Provider<Boolean> selectedProvider, Provider<Context> applicationContextProvider) {
    return new FilterTag_Factory(titleProvider, selectedProvider, applicationContextProvider);
  }

  public static FilterTag newInstance(String title, boolean selected, Context applicationContext) {
    return new FilterTag(title, selected, applicationContext);
  }
}
