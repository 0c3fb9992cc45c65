/*
 * Declares the one component call that fills a RouteDetailOutingsFragment's fields.
 */
package com.evvatia.w.route.ui;

public interface RouteDetailOutingsFragment_GeneratedInjector {
  void injectRouteDetailOutingsFragment(RouteDetailOutingsFragment routeDetailOutingsFragment);
}
