/*
 * Photo entry in the new-photo list that holds a Bitmap together with its path string and reports
 * the PHOTO view type. Both values are set once in the constructor and are only read afterwards.
 */
package com.evvatia.w.models.listnewphotos;

import android.graphics.Bitmap;

import com.evvatia.w.adapters.listnewphotos.NewPhotoAdapterConstants;
import com.evvatia.w.interfaces.listnewphotos.PhotoItemType;

public class OutingEditingPhotoModel implements PhotoItemType {

    private Bitmap bitmap;
    private String path;

    public OutingEditingPhotoModel(Bitmap bitmap, String path) {
        this.bitmap = bitmap;
        this.path = path;
    }

    @Override
    public int getViewType() {
        return NewPhotoAdapterConstants.PHOTO;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public String getPath() {
        return path;
    }

}
