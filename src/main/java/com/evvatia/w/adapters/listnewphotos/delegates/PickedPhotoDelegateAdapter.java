/*
 * Delegate that inflates the item_photo_uploader layout into a PhotoPickedHolder and binds it to
 * an OutingEditingPhotoModel. The delete-cross flag and the listener are fixed when the delegate
 * is built and are passed to every bind.
 */
package com.evvatia.w.adapters.listnewphotos.delegates;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evvatia.w.R;
import com.evvatia.w.holders.photopicker.PhotoPickedHolder;
import com.evvatia.w.interfaces.listnewphotos.PhotoItemType;
import com.evvatia.w.interfaces.listnewphotos.PhotosItemAdapter;
import com.evvatia.w.interfaces.listnewphotos.PhotosListInterface;
import com.evvatia.w.models.listnewphotos.OutingEditingPhotoModel;

public class PickedPhotoDelegateAdapter implements PhotosItemAdapter {

    private PhotosListInterface listener;

    public PickedPhotoDelegateAdapter(PhotosListInterface listener, boolean showDeleteCross) {
        this.listener = listener;
        this.showDeleteCross = showDeleteCross;
    }

    private boolean showDeleteCross;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches item views itself; the parent is
        // used only for layout params.
        View vo = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo_uploader, parent, false);
        return new PhotoPickedHolder(vo);
    }

    /**
     * Both casts assume the holder was made by this delegate and the item is an
     * OutingEditingPhotoModel, which holds when the adapter routes by the same view type.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, PhotoItemType item) {
        ((PhotoPickedHolder) holder).bind((OutingEditingPhotoModel) item, showDeleteCross, listener);
    }
}
