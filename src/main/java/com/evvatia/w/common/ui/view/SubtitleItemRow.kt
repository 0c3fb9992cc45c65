/*
 * Groupie row that binds a title, a subtitle and an optional action label from item_row_subtitle,
 * taking all of them straight from its constructor values.
 */
package com.evvatia.w.common.ui.view

import android.content.Context
import android.view.View
import androidx.core.view.isVisible
import com.evvatia.w.R
import com.evvatia.w.databinding.ItemRowSubtitleBinding
import com.xwray.groupie.viewbinding.BindableItem

class SubtitleItemRow(val appContext: Context, val id: Int, val title: String, val subtitle: String, val actionTitle: String?) : BindableItem<ItemRowSubtitleBinding>() {

    override fun initializeViewBinding(view: View): ItemRowSubtitleBinding {
        return ItemRowSubtitleBinding.bind(view)
    }

    override fun bind(viewBinding: ItemRowSubtitleBinding, position: Int) {
        viewBinding.titleDetailedItem.text = title
        viewBinding.subtitleDetailedItem.text = subtitle

        // The accessory is hidden when actionTitle is null, and shown otherwise; an empty string
        // still shows it.
        viewBinding.itemActionAccessory.apply {
            isVisible = actionTitle != null
            text = actionTitle
        }
    }

    override fun getLayout(): Int = R.layout.item_row_subtitle
}
