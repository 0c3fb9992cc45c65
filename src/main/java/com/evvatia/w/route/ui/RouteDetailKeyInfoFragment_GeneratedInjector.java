/*
 * Declares the one component call that fills a RouteDetailKeyInfoFragment's fields.
 */
package com.evvatia.w.route.ui;

public interface RouteDetailKeyInfoFragment_GeneratedInjector {
  void injectRouteDetailKeyInfoFragment(RouteDetailKeyInfoFragment routeDetailKeyInfoFragment);
}
