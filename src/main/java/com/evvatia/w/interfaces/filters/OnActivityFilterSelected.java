package com.evvatia.w.interfaces.filters;

import com.evvatia.w.filter.model.FilterActivityType;

/**
 * Listener that receives the chosen FilterActivityType.
 */
public interface OnActivityFilterSelected {

    /**
     * Whenever an activity type is selected
     */
    void onSelect(FilterActivityType activityType);
}
