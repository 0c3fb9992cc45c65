/*
 * Per-view-type search delegate: creates a ViewHolder, then binds a SearchItem into it.
 */
package com.evvatia.w.interfaces.search;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public interface SearchItemDelegateAdapter {

    RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent);
    
    void onBindViewHolder(RecyclerView.ViewHolder holder, SearchItem item);
}
