/*
 * Holds one followed user for display: id, name, location, image URL and activity text, plus the
 * full User record. All fields are set once in the constructor and only read afterwards.
 */
package com.evvatia.w.entities;

import com.evvatia.w.entities_json.User;

public class FollowItem {

    private int id;
    private String name;
    private String location;
    private String imgUrl;
    private String activity;
    /**
     * The full User is kept alongside the flattened fields, and nothing checks that it agrees with
     * them.
     */
    private User fullUser;

    public FollowItem(int id, String name, String location, String imgUrl, String activity, User fullUser) {
        this.id = id;
        this.name = name;
        this.location = location;
        this.imgUrl = imgUrl;
        this.activity = activity;
        this.fullUser = fullUser;
    }

    public String getActivity() {
        return activity;
    }

    public User getFullUser() {
        return fullUser;
    }

    public int getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getLocation() {
        return location;
    }

    public String getName() {
        return name;
    }
}
