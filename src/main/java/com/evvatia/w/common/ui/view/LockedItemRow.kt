/*
 * Groupie row for content that must be bought first. It shows a banner description and wires the
 * purchase button to the click listener supplied by its creator.
 */
package com.evvatia.w.common.ui.view

import android.view.View

import com.evvatia.w.R
import com.evvatia.w.databinding.ItemRowLockedBinding
import com.xwray.groupie.viewbinding.BindableItem

class LockedItemRow(
        val contentBannerDescription: String?,
        val purchaseClickListener: View.OnClickListener): BindableItem<ItemRowLockedBinding>() {

    override fun initializeViewBinding(view: View): ItemRowLockedBinding {
        return ItemRowLockedBinding.bind(view)
    }

    override fun bind(viewBinding: ItemRowLockedBinding, position: Int) {
        viewBinding.purchaseTopoButton.setOnClickListener(purchaseClickListener)
        // A null description leaves the banner title blank.
        viewBinding.bannerTopoBuyTitle.text = contentBannerDescription
    }

    override fun getLayout(): Int = R.layout.item_row_locked
}
