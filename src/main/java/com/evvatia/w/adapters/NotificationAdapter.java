/*
 * Fills a ListView of notifications built from outings. Each row shows a truncated message, a
 * posting time and the poster's avatar, which opens that user's profile when tapped. Rows are
 * recycled through a ViewHolder stored in the view tag.
 */
package com.evvatia.w.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.evvatia.w.R;
import com.evvatia.w.entities.Outing;
import com.evvatia.w.user.ui.UserProfileActivity;
import com.evvatia.w.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class NotificationAdapter extends BaseAdapter {

    private Context mainContext;
    private List<Outing> lstResults;
    private LayoutInflater inflater;

    public NotificationAdapter(Context context, List<Outing> result) {
        mainContext = context;
        lstResults = result;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return lstResults.size();
    }

    @Override
    public Outing getItem(int position) {
        return lstResults.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class ViewHolder{
        TextView name;
        TextView time;
        TextView activity;
        ImageView img;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        final ViewHolder holder;
        // A new row is inflated and its child views are looked up once. Recycled rows reuse the
        // holder kept in their tag, so every field below must be set again on each call.
        if(view == null){
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.item_notification, null);

            holder.activity = view.findViewById(R.id.txtActivityType);
            holder.name = view.findViewById(R.id.txtResult);
            holder.time= view.findViewById(R.id.txtTime);
            holder.img = view.findViewById(R.id.imgNotificationProfile);

            view.setTag(holder);
        }
        else {
            holder = (ViewHolder)view.getTag();
        }
        // The message goes through truncateAt with a limit of 70 before display.
        String m = Utils.truncateAt(lstResults.get(position).message, 70);
        holder.name.setText(m);

        String timeString = String.valueOf(lstResults.get(position).created_at);
        // created_at holds seconds, and multiplying by 1000 gives the milliseconds Date expects,
        // so 90 becomes 90,000.
        Date time = new Date(Long.parseLong(Integer.valueOf(timeString).toString()) * 1000);
        Date currentDate = new Date(System.currentTimeMillis());
        Calendar c1 = Calendar.getInstance(); c1.setTime(time);
        Calendar c2 = Calendar.getInstance(); c2.setTime(currentDate);
        // Both the day of year and the year must match, so the same day of year in another year
        // counts as a different day.
        boolean sameDay = c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR) &&
                c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR);
        // Today's posts show only hours and minutes; older ones put day and month first.
        SimpleDateFormat sdf = sameDay ? new SimpleDateFormat("HH:mm") : new SimpleDateFormat("dd/MM HH:mm");
        String timePosted = sdf.format(time);
        holder.time.setText(timePosted);
        // A new listener is set on every bind, so a recycled row opens the profile for its current
        // position.
        holder.img.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                final Intent intent = new Intent(mainContext, UserProfileActivity.class);
                intent.putExtra("user_id", lstResults.get(position).userId);
                mainContext.startActivity(intent);
            }
        });
        if (lstResults.get(position).userImgUrl != null) {
            // An empty URL loads the blank avatar drawable; a non-empty one loads the URL with
            // that avatar as placeholder.
            if (!lstResults.get(position).userImgUrl.equals("")) {
                Picasso.get().load(lstResults.get(position).userImgUrl).placeholder(R.drawable.blank_avatar).into(holder.img);
            }
            else {
                Picasso.get().load(R.drawable.blank_avatar).into(holder.img);
            }
        }
        return view;
    }
}
