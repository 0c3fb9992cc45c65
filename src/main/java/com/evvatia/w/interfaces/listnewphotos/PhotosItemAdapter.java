/*
 * Per-view-type photo list delegate: creates a ViewHolder, then binds a PhotoItemType item into
 * it.
 */
package com.evvatia.w.interfaces.listnewphotos;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public interface PhotosItemAdapter {

    RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent);

    void onBindViewHolder(RecyclerView.ViewHolder holder, PhotoItemType item);
}
