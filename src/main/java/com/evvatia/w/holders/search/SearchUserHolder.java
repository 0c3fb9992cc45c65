/*
 * Shows one user result with a name, an avatar and a follow or unfollow button. Tapping the row
 * reports the USER type and the user's id. Tapping the button flips the model's following flag and
 * hands the button, id and new value to the listener. The button is hidden on the row whose id
 * matches the stored user_id preference.
 */
package com.evvatia.w.holders.search;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.evvatia.w.R;
import com.evvatia.w.adapters.search.SearchItemType;
import com.evvatia.w.interfaces.search.OnSearchResultClick;
import com.evvatia.w.models.search.SearchUserResultModel;
import com.evvatia.w.utils.Utils;

public class SearchUserHolder extends RecyclerView.ViewHolder {

    public TextView name;
    public TextView location;
    public Button btnFollowUnfollow;
    public ImageView img;
    public CardView theCard;

    public SearchUserHolder(View itemView) {
        super(itemView);

        name = itemView.findViewById(R.id.txtName);
        img = itemView.findViewById(R.id.imgUser);
        btnFollowUnfollow = itemView.findViewById(R.id.btnFollowUnfollow);
    }

    public void bind(Boolean showFollowButton, final Context context, final SearchUserResultModel userModelView, final OnSearchResultClick listener) {
        // The label reflects the model at bind time; the button click below changes the model but
        // not the label, so the label changes on the next bind or through the listener, which
        // receives the button.
        setFollowTitle(context, userModelView.isFollowing());

        name.setText(userModelView.getName());
        itemView.setOnClickListener(view -> listener.onItemClick(SearchItemType.USER, userModelView.getId()));

        if (showFollowButton) {
            btnFollowUnfollow.setVisibility(View.VISIBLE);
        } else {
            btnFollowUnfollow.setVisibility(View.GONE);
        }

        btnFollowUnfollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For example, a model with isFollowing false is set to true before the call, so
                // the listener receives true and sees the updated model.
                boolean newFollowValue = !userModelView.isFollowing();
                userModelView.setFollowing(newFollowValue);
                listener.onUserFollowTap(btnFollowUnfollow, userModelView.getId(), newFollowValue);
            }
        });

        String avatarURL = userModelView.getAvatarURL();
        if (avatarURL != null) {
            // A remote avatar shows the blank placeholder while it loads; with no URL the blank
            // drawable is loaded directly, so a recycled view does not keep the previous user's
            // picture.
            Picasso.get().load(avatarURL).placeholder(R.drawable.blank_avatar).into(img);
        } else {
            Picasso.get().load(R.drawable.blank_avatar).into(img);
        }

        // Runs after the showFollowButton branch and overrides it, so the matching user's own row
        // gets an invisible button even when the button was requested.
        if (Utils.getPrefInt(context.getApplicationContext(), "user_id") == userModelView.getId()) {
            btnFollowUnfollow.setVisibility(View.INVISIBLE);
        }
    }

    private void setFollowTitle(final Context context, final Boolean isFollowing) {
        btnFollowUnfollow.setText(isFollowing ? context.getString(R.string.unfollow) : context.getString(R.string.follow));
    }

}
