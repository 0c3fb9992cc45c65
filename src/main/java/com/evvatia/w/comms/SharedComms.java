/*
 * Sends a follow or unfollow request and updates the button before the reply arrives: the label
 * flips at once, and the callback puts it back if the server does not confirm. On success it sets
 * the user's following flag and writes preference flags that mark other screens for reload.
 */
package com.evvatia.w.comms;

import android.app.Activity;
import android.content.Context;
import android.widget.Button;

import com.evvatia.w.R;
import com.evvatia.w.entities_json.FollowResponse;
import com.evvatia.w.entities_json.User;
import com.evvatia.w.utils.Haptic;
import com.evvatia.w.utils.Utils;
import com.evvatia.w.utils.animations;
import com.evvatia.w.utils.enums;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SharedComms {

    /**
     * The user id goes through Integer.valueOf and is sent as its decimal string, so id 57 is sent
     * as "57".
     */
    public static void sendFollowUnfollow(final Context context, final User user, final boolean follow, final Button btnFollowUnfollow,
                                          final enums.FollowType type, Activity parentActivity, boolean ownProfile, ApiClient ac) {
        Call<FollowResponse> call;
        if (follow) {
            call = ac.sendFollowUser(Integer.valueOf(user.getId()).toString());
        } else {
            call = ac.sendUnfollowUser(Integer.valueOf(user.getId()).toString());
        }


        //Set Button
        btnFollowUnfollow.setText(context.getString(follow ? R.string.unfollow : R.string.follow));
        Haptic.shortBuzz(context.getApplicationContext());
        animations.bounceWithDelay_LowKey(btnFollowUnfollow, 0);

        call.enqueue(new Callback<FollowResponse>() {
            @Override
            public void onResponse(Call<FollowResponse> call, Response<FollowResponse> response) {
                int code = response.code();
                // Each action accepts its own codes: follow accepts 200 or 201, unfollow accepts
                // 200 or 204. Any other code, such as 409 on a follow, restores the label from
                // before the tap and leaves the user object unchanged.
                if (follow) { //Sending follow
                    if (code == 200 || code == 201) {
                        user.setIsFollowing(true);
                    } else {
                        btnFollowUnfollow.setText(context.getString(R.string.follow));
                    }
                } else { //Sending unfollow
                    if (code == 200 || code == 204) {
                        user.setIsFollowing(false);
                    } else {
                        btnFollowUnfollow.setText(context.getString(R.string.unfollow));
                    }
                }

                // Any of the three success codes marks the profile for reload. It also marks the
                // list opposite to type: followers when type is Following, otherwise following.
                if (code == 200 || code == 201 || code == 204) {
                    //Following
                    if (type == enums.FollowType.Following) {
                        Utils.putPref(context.getApplicationContext(), "reload-followers", true);
                        Utils.putPref(context.getApplicationContext(), "reload_profile", true);
                    }
                    //Followers
                    else {
                        Utils.putPref(context.getApplicationContext(), "reload-following", true);
                        Utils.putPref(context.getApplicationContext(), "reload_profile", true);
                    }
                }
            }

            @Override
            public void onFailure(Call<FollowResponse> call, Throwable t) {
                btnFollowUnfollow.setText(context.getString(follow ? R.string.follow : R.string.unfollow));
            }
        });

    }

}
