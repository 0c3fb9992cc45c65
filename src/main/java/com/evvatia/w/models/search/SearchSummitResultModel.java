/*
 * Search result row for a Summit. It reports the POI view type and holds the summit's id, its
 * unformatted name and a details line built from range and country names.
 */
package com.evvatia.w.models.search;

import com.evvatia.w.adapters.search.SearchItemType;
import com.evvatia.w.entities_json.Summit;
import com.evvatia.w.interfaces.search.SearchItem;

public class SearchSummitResultModel implements SearchItem {
    private int id;
    private String name;
    private String details;

    public SearchSummitResultModel (Summit summit) {
        this.id = summit.getId();
        this.name = summit.getNameUnformatted();

        // Joins the range and country names, skipping either when its object or name is null; the
        // comma appears only when both exist. For example, range "R" and country "C" give "R, C",
        // and country alone gives "C".
        String mountainRangeCountry="";
        if (summit.getRange() != null && summit.getRange().getName() != null) {
            mountainRangeCountry = summit.getRange().getName();
        }
        if (summit.getCountry() != null && summit.getCountry().getName() != null) {
            if (mountainRangeCountry.equals("")) mountainRangeCountry = summit.getCountry().getName();
            else mountainRangeCountry += ", " + summit.getCountry().getName();
        }

        this.details = mountainRangeCountry;

    }

    @Override
    public SearchItemType getViewType() {
        return SearchItemType.POI;
    }

    public String getDetails() {
        return details;
    }

    @Override
    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
