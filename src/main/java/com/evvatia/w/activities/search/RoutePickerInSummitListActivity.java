/*
 * Empty class with no fields or methods.
 */
package com.evvatia.w.activities.search;

public class RoutePickerInSummitListActivity {

}
