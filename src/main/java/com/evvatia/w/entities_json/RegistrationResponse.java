/*
 * Holds the three parts of one registration reply: an access token, a refresh token and the user,
 * each parsed by Gson into its own class. The two token classes come from the comms package, so
 * their JSON shape is defined there. A missing key leaves its field null, so callers should check
 * each getter's result before using it.
 */
package com.evvatia.w.entities_json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.evvatia.w.comms.AccessToken;
import com.evvatia.w.comms.RefreshToken;

public class RegistrationResponse {

    @SerializedName("access_token")
    @Expose
    private AccessToken accessToken;
    @SerializedName("refresh_token")
    @Expose
    private RefreshToken refreshToken;
    @SerializedName("user")
    @Expose
    private User user;

    public AccessToken getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public RefreshToken getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(RefreshToken refreshToken) {
        this.refreshToken = refreshToken;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

}
