package com.evvatia.w.entities_json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The answer to an avatar upload (/profile/avatar/): the stored picture.
 */
public class AvatarUploadResponse {

    @SerializedName("avatar")
    @Expose
    private Avatar avatar;

    public Avatar getAvatar() {
        return avatar;
    }
}
