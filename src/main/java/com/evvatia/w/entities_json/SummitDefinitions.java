/*
 * Holds two parts parsed by Gson: the map under the type key, exposed as getTranslations, and the
 * list under type_order, exposed as getTypes. There are no setters, so both are set only by
 * deserialization, and either is null when its key is missing.
 */
package com.evvatia.w.entities_json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class SummitDefinitions {

    /**
     * The JSON key type is stored as a map of string to string, not as a single string.
     */
    @SerializedName("type")
    @Expose
    private Map<String, String> translations;

    @SerializedName("type_order")
    @Expose
    private List<String> types;

    public Map<String, String> getTranslations() {
        return translations;
    }

    public List<String> getTypes() {
        return types;
    }
}
