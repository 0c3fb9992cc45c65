/*
 * Past search entry that pairs an id with its query text and reports the HISTORY view type; both
 * values are fixed at construction.
 */
package com.evvatia.w.models.search;

import com.evvatia.w.adapters.search.SearchItemType;
import com.evvatia.w.interfaces.search.SearchItem;

public class SearchHistory implements SearchItem {
    private int id;
    private String query;

    public SearchHistory(int id, String query) {
        this.id = id;
        this.query = query;
    }

    @Override
    public SearchItemType getViewType() {
        return SearchItemType.HISTORY;
    }

    @Override
    public int getId() {
        return id;
    }

    public String getQuery() {
        return query;
    }
}
