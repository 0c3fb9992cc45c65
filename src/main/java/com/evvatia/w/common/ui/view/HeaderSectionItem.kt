/*
 * Groupie section header that shows its text as the title, or hides the title entirely when the
 * text is empty.
 */
package com.evvatia.w.common.ui.view

import android.view.View

import com.evvatia.w.R
import com.evvatia.w.databinding.ItemHeaderSectionBinding
import com.xwray.groupie.viewbinding.BindableItem

class HeaderSectionItem(val text: String) : BindableItem<ItemHeaderSectionBinding>() {

    override fun initializeViewBinding(view: View): ItemHeaderSectionBinding {
        return ItemHeaderSectionBinding.bind(view)
    }

    override fun bind(viewBinding: ItemHeaderSectionBinding, position: Int) {
        when {
            text == "" -> { viewBinding.headerTitle.visibility = View.GONE }
            else -> {
                // Visibility is set back explicitly because a reused view may have been hidden by
                // an earlier header with empty text.
                viewBinding.headerTitle.visibility = View.VISIBLE
                viewBinding.headerTitle.text = text
            }
        }
    }

    override fun getLayout(): Int = R.layout.item_header_section

}
