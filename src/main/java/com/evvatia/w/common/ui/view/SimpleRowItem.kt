/*
 * Groupie row that binds one text from item_row_simple and can apply a style resource to it.
 */
package com.evvatia.w.common.ui.view

import android.view.View
import androidx.annotation.StyleRes
import com.evvatia.w.R
import com.evvatia.w.databinding.ItemRowSimpleBinding
import com.xwray.groupie.viewbinding.BindableItem

class SimpleRowItem(val text: String, @StyleRes val textStyle: Int? = null) : BindableItem<ItemRowSimpleBinding>() {

    override fun initializeViewBinding(view: View): ItemRowSimpleBinding {
        return ItemRowSimpleBinding.bind(view)
    }

    override fun bind(viewBinding: ItemRowSimpleBinding, position: Int) {
        viewBinding.titleDetailedItem.text = text

        // A null textStyle leaves the layout's own text appearance as it is.
        textStyle?.let { viewBinding.titleDetailedItem.setTextAppearance(it) }
    }

    override fun getLayout(): Int = R.layout.item_row_simple
}
