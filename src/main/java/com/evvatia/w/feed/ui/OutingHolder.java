/*
 * Holds the views of one outing card in a RecyclerView list. The constructor looks up every child
 * view by id once, so binding code can set text and images without repeating the lookups. The
 * holder hides the heart animation view when its animation ends. It passes a tap anywhere on the
 * card to an ItemClickListener, along with the card's current layout position.
 * setItemClickListener must be called before the first tap.
 */
package com.evvatia.w.feed.ui;

import android.animation.Animator;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.evvatia.w.R;
import com.evvatia.w.feed.ItemClickListener;

import de.hdodenhof.circleimageview.CircleImageView;

public class OutingHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public TextView txtName, txtDate, txtConditions, txtSummitRangeCountry, txtRouteName, txtActivityType, txtLikeCount, txtCommentCount, txtRouteCreation, txtOutingDevicePartner;
    public ImageView img, btnLike, btnComment, imgPremium, imgMap;
    public TextView txtSkitourOuting;
    public CircleImageView imgProfile;
    public ConstraintLayout layout;
    public LinearLayout linearMapImage;
    public CardView theCard;
    public LottieAnimationView lottieAnimationView;
    public ItemClickListener itemClickListener;

    public OutingHolder(View itemView){
        super(itemView);

        // findViewById returns null for any id that the inflated layout lacks; that field then
        // stays null and fails on later use.
        img = itemView.findViewById(R.id.outingImage);
        btnLike = itemView.findViewById(R.id.btnLike);
        btnComment = itemView.findViewById(R.id.btnComment);
        imgPremium = itemView.findViewById(R.id.imgPremium);
        imgMap = itemView.findViewById(R.id.imgMap);
        imgProfile = itemView.findViewById(R.id.imgProfile);
        txtName = itemView.findViewById(R.id.txtName);
        txtDate = itemView.findViewById(R.id.txtDate);
        txtConditions = itemView.findViewById(R.id.txtConditions);
        // txtSummitRangeCountry is bound to the view whose id is txtSummitName.
        txtSummitRangeCountry = itemView.findViewById(R.id.txtSummitName);
        txtRouteName = itemView.findViewById(R.id.txtRouteName);
        txtActivityType = itemView.findViewById(R.id.txtActivityType);
        txtLikeCount = itemView.findViewById(R.id.txtLikeCount);
        txtCommentCount = itemView.findViewById(R.id.txtCommentCount);
        layout = itemView.findViewById(R.id.activity_main);
        linearMapImage = itemView.findViewById(R.id.linearMapImage);
        txtRouteCreation = itemView.findViewById(R.id.txtRouteCreation);
        theCard = itemView.findViewById(R.id.theOutingCard);
        lottieAnimationView = itemView.findViewById(R.id.heart);
        txtOutingDevicePartner = itemView.findViewById(R.id.txtOutingDevicePartner);
        txtSkitourOuting = itemView.findViewById(R.id.txtSkitourOuting);

        // Only the end callback acts: it hides the heart view when its animation finishes. The
        // view stays gone until code elsewhere makes it visible again.
        lottieAnimationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                lottieAnimationView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });


        // The whole card row receives the click, not one child view.
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        // getLayoutPosition gives the position as currently laid out, which can differ from the
        // adapter position while updates are pending. It is RecyclerView.NO_POSITION (-1) when the
        // item is not laid out. A null itemClickListener throws a NullPointerException here.
        itemClickListener.onItemClick(getLayoutPosition());
    }

    /**
     * Replaces any earlier listener; each holder keeps one listener.
     */
    public void setItemClickListener(ItemClickListener ic){
        this.itemClickListener = ic;
    }
}
