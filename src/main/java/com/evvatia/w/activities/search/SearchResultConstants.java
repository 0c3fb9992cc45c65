package com.evvatia.w.activities.search;

/**
 * These are Intent extra keys. Changing a value breaks any sender or receiver that still uses the
 * old string.
 */
public class SearchResultConstants {

    //The first one -which can be interpreted as abstract or generic, can be used by any
    public static final String PICKED_CONTENT = "PICKED_CONTENT";
    //here follow scope specific choices
    public static final String CUSTOM_ROUTE_NAME = "CUSTOM_ROUTE_NAME";
    public static final String CUSTOM_SUMMIT_NAME = "CUSTOM_SUMMIT_NAME";
    public static final String CUSTOM_USER_NAME = "CUSTOM_USER_NAME";
    //This predefined query can be provided when launching search Activity
    public static final String SEARCH_PREDEFINED_QUERY = "SEARCH_PREDEFINED_QUERY";
    //For some requests, a preselected summit might come along
    public static final String PRESELECTED_SUMMIT_ID = "PRESELECTED_SUMMIT_ID";

    //Parameter stating whether search content is Areas, Pois, Users, Summits...
    public static final String SEARCH_SCOPE = "SEARCH_SCOPE";

}
