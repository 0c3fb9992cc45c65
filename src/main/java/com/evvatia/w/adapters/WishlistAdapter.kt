/*
 * Shows wishlist entries as route cards in a RecyclerView and reports a tapped entry through the
 * supplied callback. Each submitted list is diffed with WishlistItemDiffCallback: rows match by
 * id, and a matched row is rebound only when one of five route fields differs. onCreateViewHolder
 * inflates a card, and onBindViewHolder passes the item to the holder's bind. bind fills in the
 * image, name, headline, per-activity ratings and source label.
 */
package com.evvatia.w.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.evvatia.w.R
import com.evvatia.w.databinding.CardRouteBinding
import com.evvatia.w.entities_json.WishlistItem
import com.evvatia.w.route.presentation.firstFeatureImageUrl
import com.evvatia.w.user.outdooractivities.domain.OutdoorActivity
import com.evvatia.w.user.outdooractivities.presentation.labelId
import com.evvatia.w.utils.Utils

class WishlistAdapter(
    private val onClick: (WishlistItem) -> Unit
) : ListAdapter<WishlistItem, WishlistAdapter.WishlistAdapterViewHolder>(WishlistItemDiffCallback) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): WishlistAdapterViewHolder {
        // attachToParent is false because the RecyclerView adds the card to its own hierarchy.
        val binding = CardRouteBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return WishlistAdapterViewHolder(binding, onClick)
    }

    override fun onBindViewHolder(
        holder: WishlistAdapterViewHolder,
        position: Int
    ) {
        holder.bind(getItem(position))
    }

    inner class WishlistAdapterViewHolder(
        val binding: CardRouteBinding,
        val onClick: (WishlistItem) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(wishlistItem: WishlistItem?) {
            // Only loads when the route has a first feature image URL. With no URL the image view
            // is cleared.
            wishlistItem?.route?.firstFeatureImageUrl?.let {
                Picasso.get().load(wishlistItem.route?.firstFeatureImageUrl).into(binding.imgRoute)
            } ?: run {
                // Holders are recycled, so cancelling stops a pending load for an earlier item
                // from landing in this row's image view.
                Picasso.get().cancelRequest(binding.imgRoute)
                binding.imgRoute.setImageDrawable(null)
            }
            binding.txtRouteName.text = wishlistItem?.route?.name
            binding.txtRouteLocation.text = wishlistItem?.route?.headline

            setupRouteActivityType(wishlistItem)

            // When the source name is null the formatted text is still set, but the next line
            // hides the view.
            binding.txtSource.text = binding.txtSource.context.getString(R.string.source_name_android, wishlistItem?.route?.sourceExternal?.name)
            binding.txtSource.visibility = if (wishlistItem?.route?.sourceExternal?.name != null) View.VISIBLE else View.GONE

            binding.root.setOnClickListener {
                onClick(wishlistItem!!)
            }
        }

        /**
         * Builds a map from localized activity label to rating. Activities with no OutdoorActivity
         * match or no rating are left out. Two activities with the same label collapse into one
         * entry, and the last one wins.
         */
        private fun setupRouteActivityType(wishlistItem: WishlistItem?) {
            val map = HashMap<String, String>()
            wishlistItem?.route?.activities?.forEach {
                val activity = OutdoorActivity.getByKey(it)
                if (activity != null) {
                    try {
                        if (wishlistItem.route?.ratings != null) {
                            val rating = Utils.getRouteRatingForActivity(it, wishlistItem.route?.ratings)
                            if (rating != null) {
                                val localizedActivityName = binding.root.context.getString(activity.labelId)
                                map[localizedActivityName] = rating
                            }
                        }
                    }catch (ex: Exception) {
                        // Activities whose rating can't be resolved are skipped
                    }
                }
            }
            var text = ""
            // Two rated activities A and B give "A : rA\nB : rB", with no trailing newline. Lines
            // follow HashMap iteration order, not the route's activity order.
            map.keys.forEachIndexed { index, key ->
                text += "$key : ${map[key]}"
                if (index < map.keys.size - 1)
                    text += "\n"
            }
            // This line only ever makes the view visible. An empty result clears the text but
            // keeps whatever visibility the view already had.
            if (text.isNotEmpty()) {
                binding.txtActivityType.visibility = View.VISIBLE
            }
            binding.txtActivityType.text = text
        }
    }

    object WishlistItemDiffCallback : DiffUtil.ItemCallback<WishlistItem>() {
        override fun areItemsTheSame(
            oldItem: WishlistItem,
            newItem: WishlistItem
        ): Boolean {
            // Identity is the wishlist item id alone. areContentsTheSame then decides whether a
            // matched row is rebound.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: WishlistItem,
            newItem: WishlistItem
        ): Boolean {
            // Only these five fields are compared. A change to the image URL or ratings alone does
            // not rebind the row.
            return (oldItem.route?.name == newItem.route?.name
                    && oldItem.route?.headline == newItem.route?.headline
                    && oldItem.route?.activities == newItem.route?.activities
                    && oldItem.route?.sourceExternal?.nameDetail == newItem.route?.sourceExternal?.nameDetail
                    && oldItem.route?.sourceExternal?.name == newItem.route?.sourceExternal?.name)
        }
    }
}
