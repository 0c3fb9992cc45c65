/*
 * Fills a ListView with outing comments. Each row shows the commenter's name with the posting
 * time, the comment body, and an avatar that opens the commenter's profile. Rows are recycled
 * through a ViewHolder in the view tag. The constructor also builds an API client and reads the
 * stored access token.
 */
package com.evvatia.w.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.evvatia.w.R;
import com.evvatia.w.comms.ApiClient;
import com.evvatia.w.comms.ServiceGenerator;
import com.evvatia.w.entities_json.OutingComment;
import com.evvatia.w.user.ui.UserProfileActivity;
import com.evvatia.w.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class OutingCommentAdapter extends BaseAdapter {

    private Context mainContext;
    private List<OutingComment> lstResults;
    private LayoutInflater inflater;
    private ApiClient client = ServiceGenerator.createService(ApiClient.class);
    private String token;

    public OutingCommentAdapter(Context context, List<OutingComment> result) {
        mainContext = context;
        lstResults = result;
        inflater = LayoutInflater.from(context);
        token = Utils.getPrefString(mainContext, "oauth.accesstoken");
    }

    @Override
    public int getCount() {
        return lstResults.size();
    }

    @Override
    public OutingComment getItem(int position) {
        return lstResults.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class ViewHolder{
        TextView name;
        EditText txtComment;
        TextView activity;
        TextView comment;
        ImageView img;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        final ViewHolder holder;
        // Only the name, comment and image are looked up on a new row; the other holder fields
        // stay null.
        if(view == null){
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.card_comment, null);
            holder.name = view.findViewById(R.id.txtName);
            holder.comment = view.findViewById(R.id.txtComment);
            holder.img = view.findViewById(R.id.imgNotificationProfile);
            view.setTag(holder);
        }
        else {
            holder = (ViewHolder)view.getTag();
        }
        // A comment with no user gets an empty name, so the header becomes just "  -  " followed
        // by the time.
        String name = lstResults.get(position).getUser() != null ? lstResults.get(position).getUser().getDisplayName() : "";
        // The body goes through truncateAt with a limit of 200.
        String m = Utils.truncateAt(lstResults.get(position).getBody(), 200);
        holder.comment.setText(m);

        String timeString = String.valueOf(lstResults.get(position).getCreatedAt());
        Date time = new Date(Long.parseLong(Integer.valueOf(timeString).toString()) * 1000); // seconds to milliseconds
        Date currentDate = new Date(System.currentTimeMillis());
        Calendar c1 = Calendar.getInstance(); c1.setTime(time);
        Calendar c2 = Calendar.getInstance(); c2.setTime(currentDate);
        // Same day means the same day of year and the same year; a match shows only HH:mm, and
        // anything else shows dd/MM HH:mm.
        boolean sameDay = c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR) &&
                c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR);
        SimpleDateFormat sdf = sameDay ? new SimpleDateFormat("HH:mm") : new SimpleDateFormat("dd/MM HH:mm");
        String timePosted = sdf.format(time);
        // The header joins name and time with two spaces, a dash and two spaces, so a user named
        // Guide at 09:05 today gives "Guide  -  09:05".
        String displayMessage = name + "  -  " + timePosted;
        holder.name.setText(displayMessage);
        // The listener is set on each bind, so recycled rows open the profile for their current
        // comment.
        holder.img.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Tapping the avatar of a comment with no user does nothing.
                if (lstResults.get(position).getUser() == null) return;
                final Intent intent = new Intent(mainContext, UserProfileActivity.class);
                intent.putExtra("user_id", lstResults.get(position).getUser().getId());
                mainContext.startActivity(intent);
            }
        });

        // Each link in user, avatar and URL is null-checked before loading, and an empty URL also
        // loads nothing.
        if (lstResults.get(position).getUser() != null
                && lstResults.get(position).getUser().getAvatar()!= null
                && lstResults.get(position).getUser().getAvatar().getUrl() != null) {
            if (!lstResults.get(position).getUser().getAvatar().getUrl().equals("")) {
                Picasso.get().load(lstResults.get(position).getUser().getAvatar().getUrl())
                        .placeholder(R.drawable.placeholder)
                        .into(holder.img);
            }
        }
        return view;
    }
}
