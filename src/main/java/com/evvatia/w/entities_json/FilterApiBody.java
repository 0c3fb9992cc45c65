/*
 * Wraps one value, set only through the constructor; with no @SerializedName, Gson writes it under
 * the key "filters".
 */
package com.evvatia.w.entities_json;

public class FilterApiBody {

    private FilterApiBodyValue filters;

    public FilterApiBody(FilterApiBodyValue filters) {
        this.filters = filters;
    }

    public FilterApiBodyValue getFilters() {
        return filters;
    }

}
