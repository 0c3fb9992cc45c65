/*
 * Shows a list of FollowItem rows in card_follow views, each with a name, an optional location, an
 * avatar and a follow toggle. The toggle goes through SharedComms with the adapter's type, owner
 * flag and client. On the owner's own Following list the row is also removed from the list passed
 * in, because the adapter keeps that list itself rather than a copy. Tapping a row opens
 * UserProfileActivity for that user's id.
 */
package com.evvatia.w.user.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.evvatia.w.R;
import com.evvatia.w.comms.ApiClient;
import com.evvatia.w.comms.SharedComms;
import com.evvatia.w.entities.FollowItem;
import com.evvatia.w.entities_json.User;
import com.evvatia.w.holders.FollowHolder;
import com.evvatia.w.utils.Utils;
import com.evvatia.w.utils.enums;

import java.util.List;

public class FollowAdapter
        extends RecyclerView.Adapter<FollowHolder> {

    private final List<FollowItem> items;
    /**
     * Lets the button listener redraw the whole list after it removes a row.
     */
    private final FollowAdapter thisAdapter;
    private final Context c;
    private final enums.FollowType type;
    private final Activity parentActivity;
    private final boolean ownProfile;
    private final ApiClient client;

    public FollowAdapter(Context c, List<FollowItem> items, enums.FollowType type, Activity parentActivity,
                         boolean ownProfile, ApiClient client) {
        this.c = c;
        this.items = items;
        this.thisAdapter = this;
        this.type = type;
        this.parentActivity = parentActivity;
        this.ownProfile = ownProfile;
        this.client = client;
    }

    @Override
    public FollowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_follow, parent, false);
        return new FollowHolder(view);
    }

    @Override
    public void onBindViewHolder(FollowHolder holder, int position) {
        FollowItem i = items.get(position);

        // The label reflects the full user's current follow state, so a user who is already
        // followed shows the unfollow text.
        holder.btnFollowUnfollow.setText(i.getFullUser().isFollowing() ? c.getString(R.string.unfollow) :
                c.getString(R.string.follow));
        holder.name.setText(Utils.truncateAt(i.getName(), 60));

        // Hidden first so a recycled holder never keeps an earlier row's location; it reappears
        // only for a non-null, non-empty value, passed through truncateAt with a limit of 20.
        holder.location.setVisibility(View.GONE);
        if (i.getLocation() != null) {
            if (!i.getLocation().equals("")) {
                holder.location.setText(Utils.truncateAt(i.getLocation(), 20));
                holder.location.setVisibility(View.VISIBLE);
            }
        }

        if (!i.getImgUrl().equals(""))
            Picasso.get().load(i.getImgUrl()).placeholder(R.drawable.blank_avatar)
                    .into(holder.img);
        else
            Picasso.get().load(R.drawable.blank_avatar).into(holder.img);

        // The button is hidden on the row whose id equals the stored user_id preference. INVISIBLE
        // keeps its space in the layout, and the else branch makes it visible again on recycled
        // holders.
        if (Utils.getPrefInt(this.c.getApplicationContext(), "user_id") == i.getId())
            holder.btnFollowUnfollow.setVisibility(View.INVISIBLE);
        else
            holder.btnFollowUnfollow.setVisibility(View.VISIBLE);

        // The listener captures the bind-time position and sends the opposite of the user's
        // current follow state.
        holder.btnFollowUnfollow.setOnClickListener(view -> {
            User fullUser = items.get(position).getFullUser();
            SharedComms.sendFollowUnfollow(c, fullUser, !fullUser.isFollowing(),
                    holder.btnFollowUnfollow, type, parentActivity, ownProfile, client);
            // On one's own Following list a toggle removes the row at once and redraws the whole
            // list.
            if (type == enums.FollowType.Following && ownProfile) {
                items.remove(position);
                // A full redraw rebinds every row, so the positions captured by the other rows'
                // listeners line up with the shortened list again.
                thisAdapter.notifyDataSetChanged();
            }
        });

        // Clicking an item opens that user's profile
        holder.setItemClickListener(position1 -> {
            FollowItem follow = items.get(position1);
            Intent i1 = new Intent(this.c, UserProfileActivity.class);
            i1.putExtra("user_id", follow.getFullUser().getId());
            this.c.startActivity(i1);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
