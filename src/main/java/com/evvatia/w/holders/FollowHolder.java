/*
 * Row holder for a followable user, showing name, location, avatar and a follow button. A tap on
 * the whole row is forwarded to an ItemClickListener by layout position.
 */
package com.evvatia.w.holders;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.evvatia.w.R;
import com.evvatia.w.feed.ItemClickListener;

public class FollowHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public TextView name;
    public TextView location;
    public ImageView img;
    public CardView theCard;
    public Button btnFollowUnfollow;
    /**
     * Stays null until setItemClickListener is called.
     */
    private ItemClickListener itemClickListener;

    public FollowHolder(View itemView) {
        super(itemView);
        name = (TextView) itemView.findViewById(R.id.txtName);
        location = (TextView) itemView.findViewById(R.id.txtLocation);
        img = (ImageView) itemView.findViewById(R.id.imgUser);
        theCard = (CardView) itemView.findViewById(R.id.theOutingCard);
        btnFollowUnfollow = (Button) itemView.findViewById(R.id.btnFollowUnfollow);
        // The holder is the row's own click listener, registered once here; the listener it
        // forwards to can be swapped later.
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Reports the position in the current layout, read at tap time. If no listener was set, a
        // tap throws NullPointerException.
        itemClickListener.onItemClick(getLayoutPosition());
    }

    public void setItemClickListener(ItemClickListener ic) {
        this.itemClickListener = ic;
    }
}
