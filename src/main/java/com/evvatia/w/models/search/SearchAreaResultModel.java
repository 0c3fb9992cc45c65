/*
 * Search result row for an Area. It copies the area's id and name, derives a details line from the
 * area's location and reports the AREA view type.
 */
package com.evvatia.w.models.search;

import com.evvatia.w.adapters.search.SearchItemType;
import com.evvatia.w.entities.Area;
import com.evvatia.w.interfaces.search.SearchItem;

public class SearchAreaResultModel implements SearchItem {

    private int id;
    private String name;
    private String details;

    public SearchAreaResultModel(Area area) {
        this.id = area.getId();
        this.name = area.getName();
        // Strips the name and its trailing comma from the detail location. For example, name "Foo"
        // and location "Foo, Bar, Baz" give "Bar, Baz". String.replace drops every occurrence, not
        // only a leading one.
        this.details = area.getDetailLocation().replace(area.getName() + ", ", "");
    }

    @Override
    public SearchItemType getViewType() {
        return SearchItemType.AREA;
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
