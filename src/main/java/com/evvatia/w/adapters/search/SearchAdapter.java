/*
 * RecyclerView adapter that shows either a search history list or grouped search results in one
 * flat list. For results, each non-empty category gets a header row followed by at most
 * collapseMaxNumberOfResults items, in the fixed order areas, points of interest, routes, users.
 * The full results map is kept so that expandOrCollapseResultsFor can insert or remove the hidden
 * tail of one category right after its last visible row. Rows are created and bound by one
 * delegate per SearchItemType, and the int view type is turned back into the enum through
 * SearchItemType.valueOf. setResults must run before any expand or collapse, because the map
 * starts as null.
 */
package com.evvatia.w.adapters.search;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evvatia.w.R;
import com.evvatia.w.adapters.search.delegates.SearchAreaDelegateAdapter;
import com.evvatia.w.adapters.search.delegates.SearchHeaderDelegateAdapter;
import com.evvatia.w.adapters.search.delegates.SearchHistoryDelegateAdapter;
import com.evvatia.w.adapters.search.delegates.SearchRouteDelegateAdapter;
import com.evvatia.w.adapters.search.delegates.SearchSummitDelegateAdapter;
import com.evvatia.w.adapters.search.delegates.SearchUserDelegateAdapter;
import com.evvatia.w.interfaces.search.OnSearchResultClick;
import com.evvatia.w.interfaces.search.SearchItem;
import com.evvatia.w.interfaces.search.SearchItemDelegateAdapter;
import com.evvatia.w.models.search.SearchHeaderModel;
import com.evvatia.w.models.search.SearchHistory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<SearchItem> items;
    private Map<SearchItemType, SearchItemDelegateAdapter> delegateAdapters;
    private OnSearchResultClick listener;
    /**
     * Null until setResults runs; setHistory leaves it unchanged.
     */
    private Map<SearchItemType, List<SearchItem>> mapSearchResults = null;
    /**
     * Number of rows each category shows while collapsed.
     */
    private int collapseMaxNumberOfResults;

    public SearchAdapter(Boolean canFollow, Context context, int collapseMaxNumberOfResults, OnSearchResultClick listener) {
        this.listener = listener;
        this.items = new ArrayList<>();
        this.delegateAdapters = new HashMap<>();
        this.delegateAdapters.put(SearchItemType.POI, new SearchSummitDelegateAdapter(this.listener));
        this.delegateAdapters.put(SearchItemType.ROUTE, new SearchRouteDelegateAdapter(this.listener));
        this.delegateAdapters.put(SearchItemType.AREA, new SearchAreaDelegateAdapter(this.listener));
        this.delegateAdapters.put(SearchItemType.HEADER, new SearchHeaderDelegateAdapter(this.listener));
        this.delegateAdapters.put(SearchItemType.HISTORY, new SearchHistoryDelegateAdapter(this.listener));
        // Only the user delegate gets the follow flag and a context.
        this.delegateAdapters.put(SearchItemType.USER, new SearchUserDelegateAdapter(canFollow, context, this.listener));
        this.collapseMaxNumberOfResults = collapseMaxNumberOfResults;
    }

    public void setHistory(ArrayList<SearchHistory> history) {
        // Replaces everything, including any result rows and headers.
        this.items.clear();
        this.items.addAll(history);
        SearchAdapter.this.notifyDataSetChanged();
    }

    public void setResults(Context context, final Map<SearchItemType, List<SearchItem>> searchResults) {
        this.items.clear();
        // Kept in full, not trimmed, so the hidden items can be found again on expand.
        this.mapSearchResults = searchResults;

        List<SearchItem> pois = searchResults.get(SearchItemType.POI);
        List<SearchItem> areas = searchResults.get(SearchItemType.AREA);
        List<SearchItem> routes = searchResults.get(SearchItemType.ROUTE);
        List<SearchItem> users = searchResults.get(SearchItemType.USER);

        if (areas != null && !areas.isEmpty()) {
            // The header is given items.size() before it is added, which is its own index; with
            // cap 3 and 3 areas, the area header is at 0 and the points-of-interest header gets 4.
            SearchHeaderModel searchHeaderModel = new SearchHeaderModel(context.getString(R.string.area_plural), SearchItemType.AREA, this.items.size());
            // "See all" is offered only when the category is longer than the cap; for example, 5
            // areas with cap 3 turns it on.
            searchHeaderModel.setSeeAllAvailable(areas.size() > this.collapseMaxNumberOfResults);
            this.items.add(searchHeaderModel);

            // The loop runs cap times but adds only items that exist, so 2 areas with cap 3 adds 2
            // rows.
            for (int i = 0; i < this.collapseMaxNumberOfResults; i++) {
                if (areas.size() > i) {
                    this.items.add(areas.get(i));
                }
            }
        }

        // Same pattern as areas, placed after them.
        if (pois != null && !pois.isEmpty()) {
            SearchHeaderModel searchHeaderModel = new SearchHeaderModel(context.getString(R.string.point_of_interest_plural), SearchItemType.POI, this.items.size());
            searchHeaderModel.setSeeAllAvailable(pois.size() > this.collapseMaxNumberOfResults);
            this.items.add(searchHeaderModel);

            for (int i = 0; i < this.collapseMaxNumberOfResults; i++) {
                if (pois.size() > i) {
                    this.items.add(pois.get(i));
                }
            }
        }

        // Routes come after points of interest.
        if (routes != null && !routes.isEmpty()) {
            SearchHeaderModel searchHeaderModel = new SearchHeaderModel(context.getString(R.string.route_plural), SearchItemType.ROUTE, this.items.size());
            searchHeaderModel.setSeeAllAvailable(routes.size() > this.collapseMaxNumberOfResults);
            this.items.add(searchHeaderModel);

            for (int i = 0; i < this.collapseMaxNumberOfResults; i++) {
                if (routes.size() > i) {
                    this.items.add(routes.get(i));
                }
            }
        }
        // Users come last.
        if (users != null && !users.isEmpty()) {
            SearchHeaderModel searchHeaderModel = new SearchHeaderModel(context.getString(R.string.user_plural), SearchItemType.USER, this.items.size());
            searchHeaderModel.setSeeAllAvailable(users.size() > this.collapseMaxNumberOfResults);
            this.items.add(searchHeaderModel);

            for (int i = 0; i < this.collapseMaxNumberOfResults; i++) {
                if (users.size() > i) {
                    this.items.add(users.get(i));
                }
            }
        }

        SearchAdapter.this.notifyDataSetChanged();
    }

    public void expandOrCollapseResultsFor(SearchItemType contentType, Boolean expand) {

        // Throws if setResults has not run or the category is absent from the map.
        List<SearchItem> allResult = this.mapSearchResults.get(contentType);

        // This is a view of the results beyond the cap, and it needs the category to hold at least
        // cap items; at exactly cap items it is empty and nothing changes.
        List<SearchItem> allUnShownItem = allResult.subList(this.collapseMaxNumberOfResults, allResult.size());
        if (!allUnShownItem.isEmpty()) {

            // The last row shown while collapsed is the item at index cap - 1, and its current
            // list position is found by type and id.
            SearchItem lastItemShown = allResult.get(this.collapseMaxNumberOfResults - 1);
            Integer lastIndexShown = this.searchPositionOfItem(lastItemShown);
            if (lastIndexShown != null) {

                if (expand) {
                    // With cap 3, area header at 0 and areas at 1 to 3, lastIndexShown is 3, so
                    // two hidden areas go in at 4 and 5.
                    this.items.addAll(lastIndexShown + 1, allUnShownItem);
                    this.notifyItemRangeInserted(lastIndexShown + 1, allUnShownItem.size());
                } else {
                    // Each item is removed by equals, and the notified range assumes the removed
                    // items sat contiguously after lastIndexShown.
                    for (SearchItem itemToremove : allUnShownItem) {
                        this.items.remove(itemToremove);
                    }
                    this.notifyItemRangeRemoved(lastIndexShown + 1, allUnShownItem.size());
                }
            }
        }
    }

    /**
     * Linear scan returning the first position whose view type and id both match, or null when
     * none does.
     */
    public Integer searchPositionOfItem(SearchItem item) {
        Integer returnValue = null;
        Boolean findTheItem = false;
        for (int i = 0; i < this.items.size() && !findTheItem; i++) {

            SearchItem itemInList = this.items.get(i);
            if (item.getViewType().equals(itemInList.getViewType()) && item.getId() == itemInList.getId()) {
                returnValue = i;
                findTheItem = true;
            }
        }
        return returnValue;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // This is the int overload declared on SearchItemType, not the enum's built-in
        // valueOf(String).
        SearchItemType searchItemType = SearchItemType.valueOf(viewType);
        return this.delegateAdapters.get(searchItemType).onCreateViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The enum drives the delegate choice, and the item goes to that delegate's bind.
        SearchItemType viewType = this.getSearchType(position);
        SearchItem item = this.items.get(position);
        this.delegateAdapters.get(viewType).onBindViewHolder(holder, item);
    }

    public SearchItemType getSearchType(int position) {
        return this.items.get(position).getViewType();
    }

    @Override
    public int getItemViewType(int position) {
        // The enum's int value is the RecyclerView view type, and onCreateViewHolder maps it back.
        return this.items.get(position).getViewType().getValue();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
