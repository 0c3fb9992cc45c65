/*
 * Enum of search row kinds, each carrying a fixed int that serves as the RecyclerView view type. A
 * static map, filled once at class initialisation, turns those ints back into constants. getName
 * gives localized plural labels for the four result categories; other constants fall through the
 * switch and keep the empty default.
 */
package com.evvatia.w.adapters.search;

import android.content.Context;

import com.evvatia.w.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public enum SearchItemType {

    /**
     * Values must stay unique, because a duplicate would overwrite an earlier entry in the lookup
     * map.
     */
    AREA(0),
    POI(1),
    ROUTE(2),
    USER(3),
    HEADER(4),
    HISTORY(5),
    PROTOPO(6);

    private int value;
    private static Map<Integer, SearchItemType> map = new HashMap<Integer, SearchItemType>();

    static {
        // This block runs after all constants are built, so every constant is registered.
        for (SearchItemType searchItemType : SearchItemType.values()) {
            map.put(searchItemType.value, searchItemType);
        }
    }

    public String getName(Context context) {

        String value = "";
        switch (this) {
            case POI: {
                value = context.getString(R.string.point_of_interest_plural);
                break;
            }
            case AREA: {
                value = context.getString(R.string.area_plural);
                break;
            }
            case ROUTE: {
                value = context.getString(R.string.route_plural);
                break;
            }
            case USER: {
                value = context.getString(R.string.user_plural);
                break;
            }
        }
        return value;
    }

    public int getValue() {
        return this.value;
    }

    private SearchItemType(int value) {
        this.value = value;
    }

    /**
     * Copies the varargs into a new array, keeping their order.
     */
    public static SearchItemType[] createScopeWithCollection(SearchItemType... combinedSearchItemType) {

        List<SearchItemType> items = new ArrayList<>();
        for (SearchItemType value : combinedSearchItemType) {

            items.add(value);
        }
        return items.toArray(new SearchItemType[items.size()]);
    }

    /**
     * Returns null for an int that no constant uses.
     */
    public static SearchItemType valueOf(int viewType) {
        return map.get(viewType);
    }
}
