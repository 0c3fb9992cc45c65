/*
 * Turns the add-photo tile of a photo picker list into a button that tells the listener a photo
 * should be added, whichever part of the tile is tapped.
 */
package com.evvatia.w.holders.photopicker;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evvatia.w.interfaces.listnewphotos.PhotosListInterface;

/**
 * View holder for creation of new items using the +
 */

public class AddPhotoHolder extends RecyclerView.ViewHolder {

    private PhotosListInterface itemListener;

    public AddPhotoHolder(View itemView) {
        super(itemView);
    }

    /**
     * Each bind replaces the click listener, so a recycled tile reports to the most recently
     * supplied listener.
     */
    public void bind(final PhotosListInterface itemListener) {
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemListener.onAddPhotoTapped();
            }
        });
    }
}
