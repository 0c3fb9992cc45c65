/*
 * Shows Area search results in a RecyclerView, one row per entry with its name as title and its
 * detailed location as subtitle. onCreateViewHolder inflates a row, ViewHolder keeps its two text
 * views, and onBindViewHolder fills them from values by position.
 */
package com.evvatia.w.widget.favoriteLocations

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evvatia.w.databinding.ItemSearchFavoriteLocationBinding
import com.evvatia.w.entities.Area

class SearchFavoriteLocationAdapter(var values: ArrayList<Area>) :
    RecyclerView.Adapter<SearchFavoriteLocationAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        val binding = ItemSearchFavoriteLocationBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = values[position]
        holder.name.text = item.name
        holder.detailedLocation.text = item.detailLocation
    }

    /**
     * Reads values at call time, so an empty list shows no rows.
     */
    override fun getItemCount(): Int = values.size

    inner class ViewHolder(binding: ItemSearchFavoriteLocationBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val name: TextView = binding.itemTitle
        val detailedLocation: TextView = binding.itemSubtitle
    }
}
