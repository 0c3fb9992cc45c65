/*
 * Shows one picked photo in the picker list, using the model's in-memory bitmap when there is one
 * and otherwise loading its path through Picasso at a fixed square size, with an optional delete
 * button that reports the photo's path to the listener.
 */
package com.evvatia.w.holders.photopicker;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.evvatia.w.R;
import com.evvatia.w.interfaces.listnewphotos.PhotosListInterface;
import com.evvatia.w.models.listnewphotos.OutingEditingPhotoModel;

public class PhotoPickedHolder extends RecyclerView.ViewHolder {

    /**
     * Side length in pixels, used both as the Picasso resize target and as the min and max bounds
     * for a directly shown bitmap; it is static and not final, so a change affects every holder.
     */
    static int maxImageSize = 250;

    private ImageView photoImageView;
    private ImageButton deleteButton;

    public PhotoPickedHolder(View itemView) {
        super(itemView);
        this.photoImageView = itemView.findViewById(R.id.photoToUpload);
        this.deleteButton = itemView.findViewById(R.id.deleteBtn);
    }

    public void bind(final OutingEditingPhotoModel modelView, boolean deletionAvailable, final PhotosListInterface listInterface) {
        Bitmap bitmap = modelView.getBitmap();
        if (bitmap != null) {
            // Cancelling first stops a Picasso load started while this recycled view showed
            // another photo from later overwriting the bitmap set here.
            Picasso.get().cancelRequest(photoImageView);
            photoImageView.setImageBitmap(bitmap);
            photoImageView.setMaxHeight(maxImageSize);
            photoImageView.setMinimumHeight(maxImageSize);
            photoImageView.setMaxWidth(maxImageSize);
            photoImageView.setMinimumWidth(maxImageSize);
        } else {
            Picasso.get().load(modelView.getPath()).resize(maxImageSize, maxImageSize).into(photoImageView);
        }

        if (deletionAvailable) {
            deleteButton.setVisibility(View.VISIBLE);
            // The path is what identifies the photo on deletion; when deletion is off, GONE
            // removes the button from the layout, and a GONE view receives no taps.
            deleteButton.setOnClickListener(view -> listInterface.onPhotoDeleted(modelView.getPath()));
        } else {
            deleteButton.setVisibility(View.GONE);
        }

    }
}
