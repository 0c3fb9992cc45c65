/*
 * Declares the one component call that fills a RouteDetailActivity's fields.
 */
package com.evvatia.w.route.ui;

public interface RouteDetailActivity_GeneratedInjector {
  void injectRouteDetailActivity(RouteDetailActivity routeDetailActivity);
}
