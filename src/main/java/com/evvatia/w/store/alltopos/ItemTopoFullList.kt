/*
 * Binds one store list row to a topo's title, author, cover image and either its price label or
 * its "see" label, depending on whether the topo is purchased.
 */
package com.evvatia.w.store.alltopos

import android.view.View

import com.squareup.picasso.Picasso
import com.evvatia.w.R
import com.evvatia.w.databinding.ItemTopoStoreFullListBinding
import com.xwray.groupie.viewbinding.BindableItem

class ItemTopoFullList(
    val id: Int,
    val name: String,
    val author: String,
    val price: String?,
    val coverUrl: String,
    val purchased: Boolean
) : BindableItem<ItemTopoStoreFullListBinding>() {

    override fun getLayout(): Int  = R.layout.item_topo_store_full_list

    override fun initializeViewBinding(view: View): ItemTopoStoreFullListBinding =
        ItemTopoStoreFullListBinding.bind(view)

    /**
     * Groupie calls this for each row it shows, so every view state is set in both branches to
     * overwrite what a recycled view held before.
     */
    override fun bind(viewBinding: ItemTopoStoreFullListBinding, position: Int) {
        with(viewBinding) {
            titleDetailedItem.text = name
            subtitleDetailedItem.text = author
            Picasso.get().load(coverUrl)
                .placeholder(R.drawable.route_placeholder)
                .into(imageView4)
            // `also` is attached only to View.VISIBLE, so the price text is written only for
            // unpurchased topos; a null price shows "--" followed by the euro sign.
            itemPurchaseTxt.visibility = if (purchased) View.INVISIBLE else View.VISIBLE.also {
                itemPurchaseTxt.text = price ?: "--\u20ac"
            }
            // The purchase and see labels swap: exactly one is visible, and INVISIBLE keeps both
            // labels' layout space.
            itemSeeTxt.visibility = if (purchased) View.VISIBLE else View.INVISIBLE
        }
    }

}
