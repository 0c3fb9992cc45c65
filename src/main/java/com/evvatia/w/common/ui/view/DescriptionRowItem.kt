/*
 * Groupie list item that shows one description text. Groupie inflates item_row_description and
 * wraps it in its view binding, and bind then writes the stored text into the label.
 */
package com.evvatia.w.common.ui.view

import android.view.View

import com.evvatia.w.R
import com.evvatia.w.databinding.ItemRowDescriptionBinding
import com.xwray.groupie.viewbinding.BindableItem

class DescriptionRowItem(val text: String): BindableItem<ItemRowDescriptionBinding>() {

    override fun initializeViewBinding(view: View): ItemRowDescriptionBinding {
        return ItemRowDescriptionBinding.bind(view)
    }

    override fun bind(viewBinding: ItemRowDescriptionBinding, position: Int) {
        viewBinding.txtItemDescription.text = text
    }

    override fun getLayout(): Int = R.layout.item_row_description
}
