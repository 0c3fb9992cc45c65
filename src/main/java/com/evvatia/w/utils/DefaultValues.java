/*
 * Holds fixed IDs for the default summits, routes and user, plus checks on whether an ID is one of
 * the two defaults.
 */
package com.evvatia.w.utils;

public class DefaultValues {
    public static final int DEFAULT_SUMMIT_ID = 2;
    public static final int DEFAULT_SUMMIT_ID_TRACKER = 1;
    public static final int DEFAULT_ROUTE_ID =  2;
    public static final int DEFAULT_ROUTE_ID_TRACKER = 1;
    public static final int DEFAULT_USER_ID = 0;

    /**
     * For example, 2 or 1 gives true, and 0 or 3 gives false.
     */
    public static boolean isDefaultRoute(int routeId){
        return routeId == DEFAULT_ROUTE_ID || routeId == DEFAULT_ROUTE_ID_TRACKER;
    }

    public static boolean isDefaultSummit(int routeId){
        return routeId == DEFAULT_SUMMIT_ID || routeId == DEFAULT_SUMMIT_ID_TRACKER;
    }
}
