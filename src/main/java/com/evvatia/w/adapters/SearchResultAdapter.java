/*
 * Fills a ListView with search results whose row layout depends on the search type, and lets the
 * shown rows be filtered by name. The constructor keeps a snapshot copy of the initial results.
 * filter rebuilds the shown list from that snapshot, so the shown results never go beyond what was
 * passed in.
 */
package com.evvatia.w.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.evvatia.w.R;
import com.evvatia.w.entities.SearchResult;
import com.evvatia.w.utils.Utils;
import com.evvatia.w.utils.enums;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SearchResultAdapter extends BaseAdapter {

    private Context mContext;
    private List<SearchResult> lstResults;
    private LayoutInflater inflater;
    private ArrayList<SearchResult> arraylist;
    private enums.SearchType searchType;

    public SearchResultAdapter(Context context, List<SearchResult> result, enums.SearchType searchType) {
        mContext = context;
        lstResults = result;
        inflater = LayoutInflater.from(context);
        // The snapshot is taken once here, so items added to the list later are not in it and
        // disappear on the next filter.
        this.arraylist = new ArrayList<>();
        this.arraylist.addAll(lstResults);
        this.searchType = searchType;
    }

    @Override
    public int getCount() {
        return lstResults.size();
    }

    @Override
    public SearchResult getItem(int position) {
        return lstResults.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class ViewHolder{
        TextView name;
        TextView headline;
        TextView activity;
        ImageView img;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        final ViewHolder holder;

        if(view == null){
            holder = new ViewHolder();
            // Summit and User share the summit card. Every other type uses the route card, the
            // only one whose activity label is looked up, so holder.activity stays null for the
            // rest.
            if (searchType.equals(enums.SearchType.Summit)) {
                view = inflater.inflate(R.layout.card_search_result_summit, null);
            }
            else if (searchType.equals(enums.SearchType.User)) {
                view = inflater.inflate(R.layout.card_search_result_summit, null);
            }
            else {
                view = inflater.inflate(R.layout.card_search_result_route, null);
                holder.activity = view.findViewById(R.id.txtActivityType);
                holder.activity.setText(lstResults.get(position).getActivity().toUpperCase());
            }
            holder.name = view.findViewById(R.id.txtResult);
            holder.headline= view.findViewById(R.id.txtHeadline);
            holder.img = view.findViewById(R.id.imgSearchResultImage);


            view.setTag(holder);
        }
        else {
            holder = (ViewHolder)view.getTag();
        }
        holder.name.setText(Utils.truncateAt(lstResults.get(position).getName(), 60) );
        // The activity text is set again on every bind because a recycled route row still shows
        // its previous item's label.
        if (holder.activity != null) {
            holder.activity.setText(lstResults.get(position).getActivity().toUpperCase());
        }
        // An empty headline hides the view; otherwise the view is shown again explicitly, since a
        // recycled row may have hidden it.
        if (lstResults.get(position).getHeadline().equals("")) {
            holder.headline.setVisibility(View.GONE);
        }
        else {
            holder.headline.setVisibility(View.VISIBLE);
            holder.headline.setText(Utils.truncateAt(lstResults.get(position).getHeadline(), 60));
        }

        // With no image URL the placeholder loads, and for User searches the blank avatar is
        // loaded right after it.
        if (!lstResults.get(position).getImgUrl().equals("")) {
            Picasso.get().load(lstResults.get(position).getImgUrl()).placeholder(R.drawable.placeholder).into(holder.img);
        }
        else {
            Picasso.get().load(R.drawable.placeholder).into(holder.img);
            if (searchType.equals(enums.SearchType.User)) {
                Picasso.get().load(R.drawable.blank_avatar).into(holder.img);
            }
        }

        return view;
    }


    // Filters the results by name, case-insensitively
    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        // The list cleared and refilled here is the one passed to the constructor, so the caller's
        // list changes too.
        lstResults.clear();
        // An empty query restores every snapshot item. Otherwise a result stays when its
        // lowercased name contains the query, so "bla" keeps a result named "Blanc".
        if (charText.length() == 0) {
            lstResults.addAll(arraylist);
        }
        else
        {
            for (SearchResult wp : arraylist)
            {
                if (wp.getName().toLowerCase(Locale.getDefault()).contains(charText)) {
                    lstResults.add(wp);
                }
            }
        }
        notifyDataSetChanged();
    }

}
