package com.evvatia.w.interfaces.filters;

import com.evvatia.w.entities.filters.FilterType;

/**
 * Listener that receives the FilterType of the selected tab.
 */
public interface OnFilterTypeSelected {

    /**
     * Whenever a filter tab is selected
     */
    void onSelect(FilterType filterType);
}
