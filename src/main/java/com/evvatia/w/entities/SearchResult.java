/*
 * Holds one search hit for display: id, name, headline, image URL and activity text. Each field is
 * assigned once in the constructor, no setters exist, and no value is checked, so nulls pass
 * through to the getters unchanged.
 */
package com.evvatia.w.entities;

public class SearchResult {

    private int id;
    private String name;
    private String headline;
    private String imgUrl;
    private String activity;

    public SearchResult(int id, String name, String headline, String imgUrl, String activity) {
        this.id = id;
        this.name = name;
        this.headline = headline;
        this.imgUrl = imgUrl;
        this.activity = activity;
    }

    public String getActivity() {
        return activity;
    }

    public String getHeadline() {
        return headline;
    }

    public int getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getName() {
        return name;
    }
}
