/*
 * Draws a section header in the search results with an optional See-all button that toggles
 * between expanded and collapsed. Each tap sends the section position, content type and new state
 * to the listener, then relabels the button to match. Expansion lives in the holder and is reset
 * by comparing the incoming model with the last bound one.
 */
package com.evvatia.w.holders.search;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvatia.w.R;
import com.evvatia.w.interfaces.search.OnSearchResultClick;
import com.evvatia.w.models.search.SearchHeaderModel;

public class SearchHeaderHolder extends RecyclerView.ViewHolder {

    private TextView title;
    private Button btnSeeAll;
    /**
     * Expanded state is kept in this holder, not in the model. It starts false, returns to false
     * when the holder is bound to a different header, and each See-all tap flips it.
     */
    private Boolean isExpandedState;
    private SearchHeaderModel boundModel;

    public SearchHeaderHolder(View view) {
        super(view);
        title = view.findViewById(R.id.item_header_title);
        btnSeeAll = view.findViewById(R.id.item_header_see_all_button);
        isExpandedState = false;
    }

    public void bind(final SearchHeaderModel modelView, final OnSearchResultClick listener) {
        // The comparison is by reference, so rebinding the same model instance keeps the expanded
        // state across a refresh, while an equal but new instance starts collapsed.
        if (modelView != boundModel) {
            isExpandedState = false;
            boundModel = modelView;
        }
        title.setText(modelView.getTitle());
        btnSeeAll.setText(R.string.search_header_seeall_button);
        // Corrects the label just set from the current state, so a header rebound after expanding
        // shows See less again.
        setExpandTitle();
        if (modelView.getSeeAllAvailable()) {
            btnSeeAll.setVisibility(View.VISIBLE);
            btnSeeAll.setOnClickListener(view -> {
                // The state flips before the listener call, so the listener gets the new value:
                // the first tap sends true, the second false.
                isExpandedState = !isExpandedState;
                listener.onHeaderSeeAllClick(modelView.getPosition(), modelView.getContentType(), isExpandedState);
                setExpandTitle();
            });
        } else {
            // INVISIBLE, unlike GONE, keeps the button's space in the layout.
            btnSeeAll.setVisibility(View.INVISIBLE);
        }
    }

    private void setExpandTitle(){
        btnSeeAll.setText(isExpandedState ? R.string.search_header_seeless_button : R.string.search_header_seeall_button);
    }
}
