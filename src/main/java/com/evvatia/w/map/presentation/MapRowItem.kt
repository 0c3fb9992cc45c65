/*
 * Groupie view-binding row for one map source in the picker. It binds the title and detail text,
 * greys both out when the map is not available, and shows a checkmark on the current selection.
 */
package com.evvatia.w.map.presentation

import android.view.View
import androidx.core.content.ContextCompat
import com.evvatia.w.R
import com.evvatia.w.databinding.ItemRowMapBinding
import com.evvatia.w.map.domain.model.MapAvailable
import com.xwray.groupie.viewbinding.BindableItem

class MapRowItem(
    val text: String,
    val detail: String,
    val available: Boolean,
    val map: MapAvailable,
    val isSelected: Boolean
) : BindableItem<ItemRowMapBinding>() {

    override fun initializeViewBinding(view: View): ItemRowMapBinding {
        return ItemRowMapBinding.bind(view)
    }

    override fun bind(viewBinding: ItemRowMapBinding, position: Int) {
        viewBinding.titleDetailedItem.text = text
        viewBinding.detailedItemText.text = detail
        // Unavailable rows use grey600 for both texts, so title and detail look the same.
        // Available rows give the two texts different shades.
        viewBinding.detailedItemText.setTextColor(
            ContextCompat.getColor(
                viewBinding.root.context,
                if (available) R.color.grey500 else R.color.grey600
            )
        )
        viewBinding.titleDetailedItem.setTextColor(
            ContextCompat.getColor(
                viewBinding.root.context,
                if (available) R.color.grey100 else R.color.grey600
            )
        )
        // INVISIBLE rather than GONE keeps the checkmark's space, so the row layout does not shift
        // between selected and unselected rows.
        viewBinding.itemMapCheckmark.visibility = if (isSelected) View.VISIBLE else View.INVISIBLE
    }

    override fun getLayout() = R.layout.item_row_map
}
