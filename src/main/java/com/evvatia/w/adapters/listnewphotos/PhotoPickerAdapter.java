/*
 * RecyclerView adapter for a list of picked photos that starts with a single "add" tile. Each item
 * reports a view type, and that type picks a delegate from a map; the delegate inflates and binds
 * the row. The constructor puts the add tile at index 0, and photos added later are appended after
 * it. Both delegates share the listener passed in, and only the photo delegate receives the
 * delete-cross flag.
 */
package com.evvatia.w.adapters.listnewphotos;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evvatia.w.adapters.listnewphotos.delegates.AddPhotoDelegateAdapter;
import com.evvatia.w.adapters.listnewphotos.delegates.PickedPhotoDelegateAdapter;
import com.evvatia.w.interfaces.listnewphotos.PhotoItemType;
import com.evvatia.w.interfaces.listnewphotos.PhotosItemAdapter;
import com.evvatia.w.interfaces.listnewphotos.PhotosListInterface;
import com.evvatia.w.models.listnewphotos.AddPhotoModel;
import com.evvatia.w.models.listnewphotos.OutingEditingPhotoModel;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

public class PhotoPickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LinkedList<PhotoItemType> items;
    /**
     * Keyed by the ints in NewPhotoAdapterConstants, and every item's getViewType must match one
     * of the two keys registered in the constructor.
     */
    private Map<Integer, PhotosItemAdapter> delegateAdapters;
    private PhotosListInterface listener;

    public PhotoPickerAdapter(PhotosListInterface listener, boolean shouldShowDeleteCross) {
        this.listener = listener;
        this.items = new LinkedList<>();
        this.delegateAdapters = new HashMap<>();
        // The add tile goes in first, so appended photos follow it and positions count it.
        this.items.add(new AddPhotoModel());
        this.delegateAdapters.put(NewPhotoAdapterConstants.ADD, new AddPhotoDelegateAdapter(this.listener));
        this.delegateAdapters.put(NewPhotoAdapterConstants.PHOTO, new PickedPhotoDelegateAdapter(this.listener, shouldShowDeleteCross));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is whatever getItemViewType returned for some position, so it is one of the
        // item view types.
        return delegateAdapters.get(viewType).onCreateViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PhotoItemType element = this.items.get(position);
        this.delegateAdapters.get(element.getViewType()).onBindViewHolder(holder, element);
    }

    public void addNewPhoto(OutingEditingPhotoModel photoModelView) {
        this.items.add(photoModelView);
        // The new photo is last, so its position is size - 1; with the add tile and two photos
        // already present, it is inserted at position 3.
        this.notifyItemInserted(this.items.size() - 1);
    }

    public void setPreviouslyPushedPhotos(LinkedList<OutingEditingPhotoModel> photoModelViews) {
        for (OutingEditingPhotoModel photoModelView : photoModelViews) {
            this.items.add(photoModelView);
        }
        // A whole-list refresh is used because any number of items may be appended in one call.
        this.notifyDataSetChanged();
    }


    public void removePhoto(int currentPosition) {
        // The position counts the add tile, so the first photo is at 1.
        this.items.remove(currentPosition);
        this.notifyItemRemoved(currentPosition);
    }

    @Override
    public int getItemViewType(int position) {
        return this.items.get(position).getViewType();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
