/*
 * Search result row for a User, reporting the USER view type and holding the id, display name,
 * avatar URL and follow flag. The follow flag is the only value that can change after
 * construction, through setFollowing.
 */
package com.evvatia.w.models.search;

import com.evvatia.w.adapters.search.SearchItemType;
import com.evvatia.w.entities_json.User;
import com.evvatia.w.interfaces.search.SearchItem;
import com.evvatia.w.utils.Utils;

public class SearchUserResultModel implements SearchItem {

    private int id;
    private String name;
    private String avatarURL;
    private boolean isFollowing;

    public SearchUserResultModel(User user) {
        this.id = user.getId();
        // The display name goes through Utils.truncateAt with a limit of 60.
        this.name = Utils.truncateAt(user.getDisplayName(), 60);

        this.isFollowing = user.isFollowing();

        // A missing avatar and an empty avatar URL both leave avatarURL null, so readers need to
        // test only for null.
        if(user.getAvatar() != null) {
            String temprURL = user.getAvatar().getUrl();

            if (!temprURL.equals("")) this.avatarURL = temprURL;
            else this.avatarURL = null;
        }else {
            this.avatarURL = null;
        }
    }

    @Override
    public SearchItemType getViewType() {
        return SearchItemType.USER;
    }

    public String getAvatarURL() {
        return avatarURL;
    }

    @Override
    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isFollowing() {
        return isFollowing;
    }


    public void setFollowing(boolean following) {
        isFollowing = following;
    }
}
