/*
 * Holds one photo cell and, on bind, has Picasso load the photo's original URL into the cell's
 * image view, showing the placeholder drawable until the image arrives.
 */
package com.evvatia.w.common.ui.fragments.photo

import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso
import com.evvatia.w.R
import com.evvatia.w.entities.PhotoBrowsable

class PhotoViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
    private val photoView: ImageView = itemView.findViewById(R.id.item_photo_imageview) as ImageView

    fun bind(photo: PhotoBrowsable) {
        // fit() sizes the request to the image view's measured bounds, and centerCrop then fills
        // the cell and trims whatever overflows.
        Picasso.get()
                .load(photo.originalUrl)
                .placeholder(R.drawable.placeholder)
                .fit()
                .centerCrop()
                .into(photoView)
    }
}
