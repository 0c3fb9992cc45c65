/*
 * Groupie row with a title, an optional detail line and an optional accessory icon. bind sets
 * visibility in every case because a recycled view may still show a previous row's state.
 */
package com.evvatia.w.common.ui.view

import android.graphics.PorterDuff
import android.view.View

import androidx.core.content.ContextCompat

import com.evvatia.w.R
import com.evvatia.w.databinding.ItemRowDetailedBinding
import com.xwray.groupie.viewbinding.BindableItem

open class DetailedRowItem(val text: String,
                           val detail: String?,
                           val showAccessory: Boolean,
                           val accessoryImage: Int? = null,
                           val accessoryTintColor: Int? = null): BindableItem<ItemRowDetailedBinding>() {

    override fun initializeViewBinding(view: View): ItemRowDetailedBinding {
        return ItemRowDetailedBinding.bind(view)
    }

    override fun bind(viewBinding: ItemRowDetailedBinding, position: Int) {
        viewBinding.titleDetailedItem.text = text
        // A null detail hides the detail view, but an empty string still shows it, with no text.
        if (detail == null) viewBinding.detailedItemText.visibility = View.GONE else { viewBinding.detailedItemText.visibility = View.VISIBLE; viewBinding.detailedItemText.text = detail }
        viewBinding.pictoDetailedItem.visibility = if (showAccessory) View.VISIBLE else View.GONE
        // The image is set only when showAccessory is true and an image was given. The tint is
        // applied only if a colour resource was passed, and SRC_IN draws the whole icon in that
        // colour.
        if (accessoryImage != null && showAccessory) {
            with(viewBinding.pictoDetailedItem) {
                setImageResource(accessoryImage)
                accessoryTintColor?.let { this.setColorFilter(ContextCompat.getColor(this.context, it), PorterDuff.Mode.SRC_IN) }
            }
        }
    }

    override fun getLayout(): Int = R.layout.item_row_detailed
}
