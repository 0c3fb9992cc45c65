/*
 * Shows saved widget locations as rows, each with a name and a delete icon. A delete tap is passed
 * to the listener together with the row's holder, so the receiver finds out which row was tapped.
 * The locations list is a public var, and replacing it does not notify the adapter by itself.
 */
package com.evvatia.w.widget.favoriteLocations

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evvatia.w.databinding.ItemRowFavoriteLocationBinding
import com.evvatia.w.widget.favoriteLocations.model.FavoriteLocationCurrentPosition
import com.evvatia.w.widget.favoriteLocations.model.WidgetLocation

class FavoriteLocationAdapter(
    var locations: List<WidgetLocation>,
    val listener: FavoriteLocationItemListener
) : RecyclerView.Adapter<FavoriteLocationAdapter.Holder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavoriteLocationAdapter.Holder {
        return Holder(
            ItemRowFavoriteLocationBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: FavoriteLocationAdapter.Holder, position: Int) {
        // The holder is passed instead of the position captured here, so the receiver can read the
        // holder's position at the time of the tap.
        holder.bind(model = locations[position]) { listener.onDeleteTapped(holder) }
    }

    override fun getItemCount() = locations.count()

    class Holder(binding: ItemRowFavoriteLocationBinding) : RecyclerView.ViewHolder(binding.root) {

        private var textView: TextView
        private var deleteIcon: ImageView

        init {
            textView = binding.titleDetailedItem
            deleteIcon = binding.deleteBtn
        }

        fun bind(model: WidgetLocation, listener: View.OnClickListener) {
            // The current position entry cannot be deleted
            if (model is FavoriteLocationCurrentPosition) {
                // INVISIBLE rather than GONE keeps the icon's layout space.
                deleteIcon.visibility = View.INVISIBLE
            } else {
                deleteIcon.visibility = View.VISIBLE
                // The click listener is set again on every bind, so a recycled row does not keep
                // the callback of an earlier location.
                deleteIcon.setOnClickListener { listener.onClick(it) }
            }

            textView.text = model.name
        }
    }
}
