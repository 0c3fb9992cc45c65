/*
 * Search list callbacks for item clicks by type and id, follow-button taps, and header see-all
 * clicks.
 */
package com.evvatia.w.interfaces.search;

import android.widget.Button;

import com.evvatia.w.adapters.search.SearchItemType;

public interface OnSearchResultClick {
    void onItemClick(SearchItemType viewType, int id);
    void onUserFollowTap(Button followButton, int userId, boolean followed);
    void onHeaderSeeAllClick(int type, SearchItemType searchType, boolean filterUsers);
}
