/*
 * Search list entry exposing its SearchItemType for view selection and an integer id.
 */
package com.evvatia.w.interfaces.search;

import com.evvatia.w.adapters.search.SearchItemType;

public interface SearchItem {

    SearchItemType getViewType();

    int getId();
}
