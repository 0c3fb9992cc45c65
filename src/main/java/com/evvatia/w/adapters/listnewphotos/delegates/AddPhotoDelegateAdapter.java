package com.evvatia.w.adapters.listnewphotos.delegates;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evvatia.w.R;
import com.evvatia.w.holders.photopicker.AddPhotoHolder;
import com.evvatia.w.interfaces.listnewphotos.PhotoItemType;
import com.evvatia.w.interfaces.listnewphotos.PhotosItemAdapter;
import com.evvatia.w.interfaces.listnewphotos.PhotosListInterface;

/**
 * Binds the add-photo tile, the item registered as ADD in the photo adapter. A tap on it asks the
 * listener to pick a photo.
 */
public class AddPhotoDelegateAdapter implements PhotosItemAdapter {

    private PhotosListInterface listener;

    public AddPhotoDelegateAdapter(PhotosListInterface listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_photo, parent, false);
        return new AddPhotoHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, PhotoItemType item) {
        ((AddPhotoHolder) holder).bind(listener);
    }
}
