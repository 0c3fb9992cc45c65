/*
 * Callback receiving the integer id of the selected route.
 */
package com.evvatia.w.interfaces.search;

public interface OnRouteSelected {
    void onRouteSelected(int routeId);
}
