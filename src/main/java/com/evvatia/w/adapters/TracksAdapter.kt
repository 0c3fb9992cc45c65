/*
 * Displays tracks as cards showing the name, a favourite marker and the track's activities as
 * localized names. As a ListAdapter, it diffs each submitted list with TrackItemDiffCallback, so
 * only changed cards rebind. Each card passes its track to the onClick function given at
 * construction.
 */
package com.evvatia.w.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.evvatia.w.databinding.CardTracksItemBinding
import com.evvatia.w.entities.ActivityEnum
import com.evvatia.w.entities_json.Track

class TracksAdapter(
    private val onClick: (Track) -> Unit,
) : ListAdapter<Track, TracksAdapter.TracksAdapterViewHolder>(TrackItemDiffCallback) {

    /**
     * Items match by id. A matched item rebinds only when favourite, name or the activities list
     * differs, so changes to other Track fields do not redraw a card that is already shown.
     */
    object TrackItemDiffCallback : DiffUtil.ItemCallback<Track>() {
        override fun areItemsTheSame(oldItem: Track, newItem: Track): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Track, newItem: Track): Boolean {
            return oldItem.id == newItem.id &&
                    oldItem.favourite == newItem.favourite &&
                    oldItem.name == newItem.name &&
                    oldItem.activities == newItem.activities
        }

    }

    inner class TracksAdapterViewHolder(val binding: CardTracksItemBinding,
                                        val onClick: (Track) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(track: Track?) {
            if (track != null && track.favourite) {
                binding.imgFavorite.visibility = View.VISIBLE
            } else {
                binding.imgFavorite.visibility = View.GONE
            }
            binding.txtTrackName.text = track?.name
            // A null track or null activities falls into the else branch and shows the field with
            // null text; only a non-null empty list hides it.
            if (track?.activities?.isEmpty() == true) {
                binding.txtTrackActivities.visibility = View.GONE
            } else {
                binding.txtTrackActivities.visibility = View.VISIBLE
                // Keys unknown to ActivityEnum become empty strings but keep their separator. For
                // example, a key resolving to "Run" followed by an unknown key gives "Run, ".
                binding.txtTrackActivities.text = track?.activities?.joinToString {
                    ActivityEnum.fromKey(it)?.localizedName(binding.txtTrackActivities.context) ?: ""
                }
            }
            // The listener is set again on every bind, so a recycled card reports the track it now
            // shows.
            binding.root.setOnClickListener { onClick(track!!) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TracksAdapterViewHolder {
        val binding = CardTracksItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TracksAdapterViewHolder(binding, onClick)
    }

    override fun onBindViewHolder(holder: TracksAdapterViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

}
