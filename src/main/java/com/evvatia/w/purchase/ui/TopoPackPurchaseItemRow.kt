package com.evvatia.w.purchase.ui

import android.content.Context
import android.view.View

import com.evvatia.w.R
import com.evvatia.w.databinding.ItemRowTopoPackPurchaseBinding
import com.xwray.groupie.viewbinding.BindableItem

/**
 * A store row for a topo or a pack: its name, a detail line (author, topo count) and, on the
 * right, its price or, once bought, "see". id is the topo's or pack's id, for the click handlers.
 */
class TopoPackPurchaseItemRow(
    val context: Context,
    val id: Int,
    val name: String,
    val detail: String,
    val purchased: Boolean,
    val price: String?,
) : BindableItem<ItemRowTopoPackPurchaseBinding>() {

    override fun getLayout(): Int = R.layout.item_row_topo_pack_purchase

    override fun initializeViewBinding(view: View): ItemRowTopoPackPurchaseBinding =
        ItemRowTopoPackPurchaseBinding.bind(view)

    override fun bind(viewBinding: ItemRowTopoPackPurchaseBinding, position: Int) {
        with(viewBinding) {
            titleDetailedItem.text = name
            subtitleDetailedItem.text = detail
            // A missing price (no store product for the sku) shows a dash placeholder.
            itemPurchaseTxt.text = price ?: "--\u20ac"
            itemPurchaseTxt.visibility = if (purchased) View.INVISIBLE else View.VISIBLE
            itemSeeTxt.visibility = if (purchased) View.VISIBLE else View.INVISIBLE
        }
    }
}
