/*
 * Creates and fills user rows in the search results list. Besides the click listener, it carries a
 * follow-button flag and a Context from its constructor. It hands all three to each
 * SearchUserHolder on bind, so every user row from one delegate shows the same follow-button
 * setting.
 */
package com.evvatia.w.adapters.search.delegates;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evvatia.w.R;
import com.evvatia.w.holders.search.SearchUserHolder;
import com.evvatia.w.interfaces.search.OnSearchResultClick;
import com.evvatia.w.interfaces.search.SearchItem;
import com.evvatia.w.interfaces.search.SearchItemDelegateAdapter;
import com.evvatia.w.models.search.SearchUserResultModel;

public class SearchUserDelegateAdapter implements SearchItemDelegateAdapter {
    /**
     * Fixed for the delegate's lifetime and passed as is to every bind, so all user rows get the
     * same follow-button choice.
     */
    private Boolean showFollowButton;
    /**
     * A Context chosen by the caller, kept separately from the parent's context used for inflation
     * and passed to the holder on each bind.
     */
    private Context appcontext;
    /**
     * The shared receiver for clicks on any user row bound by this delegate.
     */
    private OnSearchResultClick listener;

    /**
     * The listener is stored as given and the flag as a boxed Boolean; neither is checked here.
     */
    public SearchUserDelegateAdapter(Boolean showFollowButton, Context context, final OnSearchResultClick listener) {
        this.listener = listener;
        this.appcontext = context;
        this.showFollowButton = showFollowButton;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the row; the parent only
        // supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_user_result, parent, false);
        return new SearchUserHolder(view);
    }

    /**
     * Both casts are unchecked, so only SearchUserResultModel items and holders made above may
     * reach this method.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, SearchItem item) {
        ((SearchUserHolder) holder).bind(showFollowButton, appcontext, (SearchUserResultModel) item, this.listener);
    }
}
