/*
 * Binds Outing feed items into OutingHolder rows and wires their taps for one feed.
 * onCreateViewHolder inflates the row layout and, on its first call, derives four height values.
 * onBindViewHolder fills texts, images and counts, choosing between a message-only route-creation
 * row and a full outing row, then attaches listeners. A like tap goes through sendLike, which
 * marks the outing liked at once, calls the API and rolls back if the call fails. Tapping the
 * comment button or the row stores that outing and its holder in shared fields, so the two refresh
 * methods can update that row when the user comes back.
 */
package com.evvatia.w.feed.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.evvatia.w.MainActivity;
import com.evvatia.w.R;
import com.evvatia.w.activities.OutingCommentActivity;
import com.evvatia.w.comms.ApiClient;
import com.evvatia.w.entities.ActivityEnum;
import com.evvatia.w.entities.Outing;
import com.evvatia.w.entities.OutingDeviceProviderSource;
import com.evvatia.w.entities_json.LikeResponse;
import com.evvatia.w.entities_json.User;
import com.evvatia.w.feed.ItemClickListener;
import com.evvatia.w.feed.ui.OutingHolder;
import com.evvatia.w.interfaces.feed.FeedAdapter;
import com.evvatia.w.interfaces.feed.FeedItem;
import com.evvatia.w.interfaces.feed.FeedItemClick;
import com.evvatia.w.shared.ObjectSingleton;
import com.evvatia.w.user.ui.UserProfileActivity;
import com.evvatia.w.utils.Haptic;
import com.evvatia.w.utils.Utils;
import com.evvatia.w.utils.animations;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OutingAdapter implements FeedAdapter {
    private Context mainContext;
    private FeedItemClick listener;
    /**
     * When true, taps on the avatar and name open the user's profile; when false, this adapter
     * attaches no listener to them.
     */
    private boolean mainFeed;
    private ApiClient client;
    /**
     * Outing and holder last opened from a comment or row tap, always set together; only the two
     * refresh methods read them, and those do nothing until a tap has set them.
     */
    private Outing outingOpened;
    private OutingHolder outingOpenedHolder;
    private ObjectSingleton singleton;
    /**
     * Gets the activityId of each bound outing; a row bound again after recycling adds its id
     * again, so duplicates occur.
     */
    private List<Integer> feedIds = new ArrayList<>();

    /**
     * -1 marks the heights as not yet computed; the first onCreateViewHolder call fills all four.
     */
    int standardHeight = -1;
    int reducedHeight = -1;
    int smallestHeight = -1;
    int busyHeight = -1;

    public OutingAdapter(Context c, ObjectSingleton singleton, boolean b, FeedItemClick listener, ApiClient client) {
        mainContext = c;
        mainFeed = b;
        this.listener = listener;
        this.singleton = singleton;
        this.client = client;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        View view = inflater.inflate(R.layout.item_feed_outing, parent, false);

        // Runs once per adapter, since the first pass replaces -1. mainContext must be an
        // Activity, or the cast below throws.
        if (standardHeight == -1) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            ((Activity) mainContext).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int height = displayMetrics.heightPixels;
            // The display height only decides whether to scale; the base values come from the
            // fixed 1700 below.
            boolean screenSizeIsBiggerThanIPs = height >= 1777;

            // Example: standardHeight is (int)(1700 * 0.66) = 1122, reducedHeight 986,
            // smallestHeight 144 after truncating 144.5, and busyHeight 1224.
            standardHeight = (int) (1700 * 0.66);
            reducedHeight = (int) (1700 * 0.58);
            smallestHeight = (int) (1700 * 0.085);
            busyHeight = (int) (1700 * 0.72);

            // On a display at least 1777 pixels tall, each value drops by a tenth and is truncated
            // again, e.g. 1122 becomes 1009 and 144 becomes 129.
            if (screenSizeIsBiggerThanIPs) {
                standardHeight = (int) (standardHeight * 0.90);
                reducedHeight = (int) (reducedHeight * 0.90);
                smallestHeight = (int) (smallestHeight * 0.90);
                busyHeight = (int) (busyHeight * 0.9);
            }
        }

        return new OutingHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, FeedItem item) {

        final OutingHolder outingHolder = (OutingHolder) holder;
        final Outing outing = (Outing) item;

        feedIds.add(outing.activityId);


        // Avatar and premium badge are set inside a try, so an exception here, such as one from a
        // null user, is dropped and the rest of the row still binds.
        try {
            if (outing.user.getAvatar() != null) {
                Picasso.get()
                        .load(outing.user.getAvatar().getUrl())
                        .placeholder(R.drawable.blank_avatar)
                        .into(outingHolder.imgProfile);
            } else {
                // With no avatar, the blank avatar is set directly so the row shows no picture
                // left from an earlier binding.
                BitmapDrawable bitmap = (BitmapDrawable) mainContext.getResources().getDrawable(R.drawable.blank_avatar);
                outingHolder.imgProfile.setImageDrawable(bitmap);
            }
            // Hidden first and shown only when the user's subscriptions report premium, so a
            // recycled row gets its badge reset.
            outingHolder.imgPremium.setVisibility(View.GONE);
            if (outing.user.getSubscriptions() != null) {
                if (outing.user.getSubscriptions().hasPremium()) {
                    outingHolder.imgPremium.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
        }

        // A "create.route" action gets a message-only row showing outing.message. The else branch
        // makes every view hidden here visible again, except txtCommentCount, which the count
        // logic further down sets.
        if (outing.actionType.equals("create.route")) {

            outingHolder.txtName.setVisibility(View.INVISIBLE);
            outingHolder.txtDate.setVisibility(View.INVISIBLE);
            outingHolder.txtConditions.setVisibility(View.INVISIBLE);
            outingHolder.txtSummitRangeCountry.setVisibility(View.GONE);
            outingHolder.txtRouteName.setVisibility(View.INVISIBLE);
            outingHolder.txtActivityType.setVisibility(View.INVISIBLE);
            outingHolder.img.setVisibility(View.INVISIBLE);
            outingHolder.imgProfile.setVisibility(View.INVISIBLE);
            outingHolder.btnComment.setVisibility(View.INVISIBLE);
            outingHolder.btnLike.setVisibility(View.INVISIBLE);
            outingHolder.txtCommentCount.setVisibility(View.INVISIBLE);
            outingHolder.txtLikeCount.setVisibility(View.INVISIBLE);

            outingHolder.txtRouteCreation.setText(outing.message);
            outingHolder.txtRouteCreation.setVisibility(View.VISIBLE);
            outingHolder.layout.setVisibility(View.GONE);

        } else {

            // Views are set visible again because holders are recycled and may come from a
            // route-creation or skitour row. The partner label, skitour label and creation text
            // start hidden and are shown below only when they apply.
            outingHolder.txtName.setVisibility(View.VISIBLE);
            outingHolder.txtDate.setVisibility(View.VISIBLE);
            outingHolder.txtConditions.setVisibility(View.VISIBLE);
            outingHolder.txtSummitRangeCountry.setVisibility(View.VISIBLE);
            outingHolder.txtRouteName.setVisibility(View.VISIBLE);
            outingHolder.txtActivityType.setVisibility(View.VISIBLE);
            outingHolder.img.setVisibility(View.VISIBLE);
            outingHolder.imgProfile.setVisibility(View.VISIBLE);
            outingHolder.btnComment.setVisibility(View.VISIBLE);
            outingHolder.btnLike.setVisibility(View.VISIBLE);
            outingHolder.txtLikeCount.setVisibility(View.VISIBLE);
            outingHolder.txtOutingDevicePartner.setVisibility(View.GONE);
            outingHolder.txtSkitourOuting.setVisibility(View.GONE);
            outingHolder.txtRouteCreation.setVisibility(View.GONE);
            outingHolder.layout.setVisibility(View.VISIBLE);

            if (outing.comment == null) outing.comment = "";

            outingHolder.txtName.setText(outing.name);

            outingHolder.txtDate.setText(outing.date);

            if (outing.conditions != null) {
                String conditionsWithWord = outing.conditions;

                // In French, "Médiocres" or "Mediocre" gets a prefix, e.g. "Médiocres" gives
                // "Conditions médiocres". Any other value, in any language, gets a suffix, e.g.
                // "Good" gives "Good conditions".
                if ((conditionsWithWord.equals("Médiocres") || conditionsWithWord.equals("Mediocre")) && Utils.getLanguageFromContext(mainContext).equals("fr")) {
                    conditionsWithWord = "Conditions " + conditionsWithWord.toLowerCase();

                } else {
                    conditionsWithWord += " conditions";
                }

                outingHolder.txtConditions.setText(conditionsWithWord);
            }

            // When both country and range are non-empty, the line reads summit, range, country;
            // otherwise it falls back to subName.
            if (!outing.country.equals("") && !outing.range.equals("")) {
                outingHolder.txtSummitRangeCountry.setText(outing.route.getSummit().getName() + ", " + outing.range + ", " + outing.country);
            } else {
                outingHolder.txtSummitRangeCountry.setText(outing.subName);
            }

            OutingDeviceProviderSource externalSource = outing.externalSource;
            // An outing with an external source shows the partner's label and, further down, takes
            // the untracked image path even when wasTracked is set.
            if (externalSource != null) {
                outingHolder.txtOutingDevicePartner.setVisibility(View.VISIBLE);
                outingHolder.txtOutingDevicePartner.setText(externalSource.displayableLabel());
            }

            // Skitour outings hide the social views: name, avatar, like, comment and both counts.
            // The count and like-icon checks below also test isSkitour, so they do not show these
            // again.
            if(outing.isSkitour()) {
                outingHolder.txtSkitourOuting.setVisibility(View.VISIBLE);
                outingHolder.imgMap.setVisibility(View.GONE);
                outingHolder.txtName.setVisibility(View.INVISIBLE);
                outingHolder.imgProfile.setVisibility(View.INVISIBLE);
                outingHolder.btnLike.setVisibility(View.INVISIBLE);
                outingHolder.btnComment.setVisibility(View.INVISIBLE);
                outingHolder.txtLikeCount.setVisibility(View.INVISIBLE);
                outingHolder.txtCommentCount.setVisibility(View.INVISIBLE);
            }

            outingHolder.txtRouteName.setText(outing.routeName);
            // Route ids 1 and 2 hide the summit line, and id 2 also shows outingName in place of
            // routeName.
            if (outing.route != null) {
                if (outing.route.getId() == 1 || outing.route.getId() == 2) {
                    outingHolder.txtSummitRangeCountry.setVisibility(View.GONE);
                } else {
                    outingHolder.txtSummitRangeCountry.setVisibility(View.VISIBLE);
                }

                if (outing.route.getId() == 2) {
                    outingHolder.txtRouteName.setText(outing.outingName);
                }
            }

            // The map thumbnail and its container start hidden and are shown only for a tracked
            // outing with two or more media.
            outingHolder.imgMap.setVisibility(View.GONE);
            outingHolder.linearMapImage.setVisibility(View.GONE);
            // For a tracked outing with no partner: with two or more media, the first one's card
            // image goes into imgMap and the second one's feature image into img. With exactly
            // one, its card image goes into img; with none, the route placeholder does.
            if (outing.wasTracked && outing.externalSource == null) {
                if (outing.media != null) {
                    if (outing.media.size() > 1) {
                        Picasso.get()
                                .load(outing.media.get(0).getFile().getUrls().getCard())
                                .placeholder(R.drawable.route_placeholder)
                                .into(outingHolder.imgMap);
                        Picasso.get()
                                .load(outing.media.get(1).getFile().getUrls().getFeature())
                                .placeholder(R.drawable.route_placeholder)
                                .into(outingHolder.img);
                        outingHolder.imgMap.setVisibility(View.VISIBLE);
                        outingHolder.linearMapImage.setVisibility(View.VISIBLE);
                    } else if (outing.media.size() > 0) {
                        Picasso.get()
                                .load(outing.media.get(0).getFile().getUrls().getCard())
                                .placeholder(R.drawable.route_placeholder)
                                .into(outingHolder.img);
                    } else {
                        outingHolder.img.setImageDrawable(mainContext.getDrawable(R.drawable.route_placeholder));
                    }
                } else {
                    outingHolder.img.setImageDrawable(mainContext.getDrawable(R.drawable.route_placeholder));
                }

            } else {
                // Cancels any Picasso load still pending into img from this holder's earlier
                // binding before the new image is set.
                Picasso.get().cancelRequest(outingHolder.img);
                outingHolder.img.invalidate();

                // Here the first media item gives its feature URL, and the generic placeholder
                // shows while it loads.
                if (outing.media != null) {
                    if (outing.media.size() > 0) {
                        Picasso.get()
                                .load(outing.media.get(0).getFile().getUrls().getFeature())
                                .placeholder(R.drawable.placeholder)
                                .into(outingHolder.img);
                    } else {
                        outingHolder.img.setImageDrawable(mainContext.getDrawable(R.drawable.route_placeholder));
                    }
                } else {
                    outingHolder.img.setImageDrawable(mainContext.getDrawable(R.drawable.route_placeholder));
                }
            }
            // A zero count stays hidden, so a row shows a number only from 1 upward.
            if (outing.likeCount != 0 && !outing.isSkitour()) {
                outingHolder.txtLikeCount.setText(Integer.valueOf(outing.likeCount).toString());
                outingHolder.txtLikeCount.setVisibility(View.VISIBLE);
            } else {
                outingHolder.txtLikeCount.setVisibility(View.INVISIBLE);
            }

            if (outing.commentCount != 0 && !outing.isSkitour()) {
                outingHolder.txtCommentCount.setText(Integer.valueOf(outing.commentCount).toString());
                outingHolder.txtCommentCount.setVisibility(View.VISIBLE);
            } else {
                outingHolder.txtCommentCount.setVisibility(View.INVISIBLE);
            }

            // The filled icon shows only for a liked outing that is not a skitour; otherwise the
            // outline icon is set, which also resets recycled rows.
            if (outing.hasLiked && !outing.isSkitour() ) {
                outingHolder.btnLike.setImageResource(R.drawable.ic_whm_icons_like_fill);
            } else {
                outingHolder.btnLike.setImageResource(R.drawable.ic_whm_icons_like);
            }

            String activityTypeKey = outing.activityTypeKey;
            if (activityTypeKey != null && !activityTypeKey.equals("")) {
                // Unknown keys resolve to null and leave the label unchanged
                ActivityEnum ae = ActivityEnum.Companion.fromKey(activityTypeKey);
                if (ae != null) {
                    outingHolder.txtActivityType.setText(ae.localizedName(mainContext));
                }
            } else {
                outingHolder.txtActivityType.setVisibility(View.INVISIBLE);
            }
        }

        // Listeners are set again on each bind, replacing the closures from the earlier binding,
        // so taps act on the outing that is now bound.
        outingHolder.btnLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendLike(outingHolder, outing);
            }
        });

        // Should be also able to like by tapping on the number of likes
        outingHolder.txtLikeCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendLike(outingHolder, outing);
            }
        });

        outingHolder.btnComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Puts the outing in the shared singleton before starting the comment screen,
                // whose intent carries no extras.
                singleton.setOuting(outing);
                // the comment count the comment screen leaves is applied to this row on return
                outingOpened = outing;
                outingOpenedHolder = outingHolder;
                Intent intent = new Intent(mainContext, OutingCommentActivity.class);
                mainContext.startActivity(intent);
            }
        });

        if (mainFeed) {
            // Open the user profile on tap of their avatar
            outingHolder.imgProfile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openUser(outing.user);
                }
            });

            // Open the user profile on tap of their name
            outingHolder.txtName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.getPrefInt(mainContext, "user_id");
                    openUser(outing.user);
                }
            });
        }

        // Set item click listener
        outingHolder.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                outingOpened = outing;
                outingOpenedHolder = outingHolder;
                listener.onOutingTapped(outing);
            }
        });
    }

    /**
     * Marks the last opened outing as liked and shows the filled icon with its likeCount. The
     * count is not changed here, so the row shows whatever the Outing object already holds.
     */
    public void updateLikeStatusForMostRecentOpenedOuting() {
        if (outingOpenedHolder != null && outingOpened != null) {
            updateUiAfterLike(outingOpenedHolder, outingOpened);
        }
    }

    /**
     * Copies the "comments-count" preference into the last opened outing and shows it, unless the
     * outing is a skitour.
     */
    public void updateCommentsCountForMostRecentOpenedOuting() {
        if (outingOpenedHolder != null && outingOpened != null) {
            updateUiAfterCommentAdded(outingOpenedHolder, outingOpened);
        }
    }

    /**
     * Used both after a successful like and by the outside refresh. The count is shown even when
     * it is zero.
     */
    private void updateUiAfterLike(OutingHolder holder, Outing outing) {
        outing.hasLiked = true;
        holder.txtLikeCount.setText(Integer.valueOf(outing.likeCount).toString());
        holder.txtLikeCount.setVisibility(View.VISIBLE);
        holder.btnLike.setImageResource(R.drawable.ic_whm_icons_like_fill);
    }

    /**
     * The preference value replaces the outing's own count, so the row shows the value last stored
     * under that key.
     */
    private void updateUiAfterCommentAdded(OutingHolder holder, Outing outing) {
        outing.commentCount = Utils.getPrefInt(mainContext, "comments-count");

        if(!outing.isSkitour()) {
            holder.txtCommentCount.setText(Integer.valueOf(outing.commentCount).toString());
            holder.txtCommentCount.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Optimistic like: the state and icon change before the request is sent. Because hasLiked is
     * set at once, taps on the button or the count text are ignored while the request is in
     * flight.
     */
    private void sendLike(OutingHolder holder, Outing outing) {
        // Do not allow liking outings more than once, nor a second time while the first is sent
        if (outing.hasLiked) return;
        outing.hasLiked = true;

        // API Call
        Call<LikeResponse> call = client.sendLike(Integer.valueOf(outing.completedId).toString());

        Haptic.shortBuzz(mainContext.getApplicationContext());

        animations.bounceWithDelay(holder.btnLike, 0);
        holder.btnLike.setImageResource(R.drawable.ic_whm_icons_like_fill);
        holder.lottieAnimationView.setVisibility(View.VISIBLE);
        holder.lottieAnimationView.playAnimation();

        call.enqueue(new Callback<LikeResponse>() {
            @Override
            public void onResponse(Call<LikeResponse> call, Response<LikeResponse> response) {

                // Only 200 and 201 count as success. Any other code, e.g. 409, reverts hasLiked
                // and the icon, which lets the user tap again.
                if (response.code() != 200 && response.code() != 201) {
                    // Reset to the default 'like' icon
                    outing.hasLiked = false;
                    holder.btnLike.setImageResource(R.drawable.ic_whm_icons_like);
                } else {
                    Utils.logEvent(mainContext, "Like an outing");
                    // The count goes up by one only after the server accepts, e.g. 4 becomes 5,
                    // and updateUiAfterLike then shows it.
                    outing.likeCount++;
                    updateUiAfterLike(holder, outing);
                }
            }

            @Override
            public void onFailure(Call<LikeResponse> call, Throwable t) {

                // Reset to the default 'like' icon
                outing.hasLiked = false;
                holder.btnLike.setImageResource(R.drawable.ic_whm_icons_like);
            }
        });
    }

    /**
     * Records MainActivity as the parent in the singleton, then opens the profile with the user's
     * id as the "user_id" extra.
     */
    private void openUser(User u) {
        singleton.setParentActivity(MainActivity.class);

        Intent intent = new Intent(mainContext, UserProfileActivity.class);
        intent.putExtra("user_id", u.getId());
        mainContext.startActivity(intent);
    }
}
