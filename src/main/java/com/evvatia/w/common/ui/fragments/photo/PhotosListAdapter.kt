/*
 * Adapts a fixed array of photos to a RecyclerView: each cell is inflated from the photo item
 * layout and filled by PhotoViewHolder, and each tap is reported to the listener with the cell's
 * index.
 */
package com.evvatia.w.common.ui.fragments.photo

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.evvatia.w.R
import com.evvatia.w.entities.PhotoBrowsable
import com.evvatia.w.interfaces.OnAdapterItemTapped

class PhotosListAdapter(val photos: Array<PhotoBrowsable>, val listener: OnAdapterItemTapped) : RecyclerView.Adapter<PhotoViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_photo, parent, false)
        return PhotoViewHolder(view)
    }

    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        holder.bind(photos[position])
        // The lambda keeps the position passed at bind time, so the listener gets the index that
        // was current when the row was last bound.
        holder.itemView.setOnClickListener { listener.onTap(position) }
    }

    override fun getItemCount(): Int = photos.size
}
