/*
 * Section header in search results, holding a title, the type of items it introduces and a
 * position, and reporting the HEADER view type. seeAllAvailable starts false and is the only field
 * a setter changes after construction.
 */
package com.evvatia.w.models.search;

import com.evvatia.w.adapters.search.SearchItemType;
import com.evvatia.w.interfaces.search.SearchItem;

public class SearchHeaderModel implements SearchItem {

    private String title;
    private SearchItemType contentType;
    private int position;
    private Boolean seeAllAvailable;
    private Boolean isExpanded;

    public SearchHeaderModel(String title, SearchItemType contentType, int position) {
        this.title = title;
        this.contentType = contentType;
        // Starts false; callers switch it on through setSeeAllAvailable.
        this.seeAllAvailable = false;
        this.position = position;
    }


    @Override
    public SearchItemType getViewType() {
        return SearchItemType.HEADER;
    }

    public SearchItemType getContentType() {
        return contentType;
    }

    @Override
    public int getId() {
        // Returns a fixed -1 for every header.
        return -1;
    }

    public int getPosition() {
        return position;
    }

    public Boolean getSeeAllAvailable() {
        return seeAllAvailable;
    }

    public String getTitle() {
        return title;
    }

    public void setSeeAllAvailable(Boolean seeAllAvailable) {
        this.seeAllAvailable = seeAllAvailable;
    }
}
