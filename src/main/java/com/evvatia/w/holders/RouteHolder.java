/*
 * Row holder for a route card. The constructor looks up the image, name, activity type, card and
 * layout views, and a tap on the row is forwarded to an ItemClickListener by layout position.
 */
package com.evvatia.w.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evvatia.w.R;
import com.evvatia.w.feed.ItemClickListener;

public class RouteHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public TextView txtRouteName;
    public TextView txtActivityType;
    public TextView txtRating;
    public ImageView imgRating;
    public ImageView imgRoute;
    public ConstraintLayout layout;
    public LinearLayout linearLayout;
    public CardView theCard;
    /**
     * Public and set through setItemClickListener. It must be assigned before the first tap.
     */
    public ItemClickListener itemClickListener;

    /**
     * Looks up the views once per holder, so binding code can reuse them as rows are recycled.
     */
    public RouteHolder(View itemView) {
        super(itemView);
        imgRoute = (ImageView) itemView.findViewById(R.id.imgRoute);
        txtRouteName = (TextView) itemView.findViewById(R.id.txtRouteName);
        txtActivityType = (TextView) itemView.findViewById(R.id.txtActivityType);
        theCard = (CardView) itemView.findViewById(R.id.theOutingCard);
        linearLayout = (LinearLayout) itemView.findViewById(R.id.linearLayout);
        layout = (ConstraintLayout) itemView.findViewById(R.id.activity_main);
        // Registers this holder as the row's click handler once; the target listener can change
        // afterwards.
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // getLayoutPosition gives the row's position as currently drawn, which can differ briefly
        // from the adapter position during updates.
        itemClickListener.onItemClick(getLayoutPosition());
    }

    public void setItemClickListener(ItemClickListener ic) {
        this.itemClickListener = ic;
    }
}
