/*
 * Groupie row for a summit section header. Groupie inflates item_header_topo_summit and wraps the
 * view in its binding, then bind writes the summit name into headerTitle.
 */
package com.evvatia.w.store.alltopos

import android.view.View
import com.evvatia.w.R
import com.evvatia.w.databinding.ItemHeaderTopoSummitBinding
import com.xwray.groupie.viewbinding.BindableItem

class ItemHeaderTopoSummitSection(val text: String) :
    BindableItem<ItemHeaderTopoSummitBinding>() {

    override fun initializeViewBinding(view: View): ItemHeaderTopoSummitBinding {
        return ItemHeaderTopoSummitBinding.bind(view)
    }

    override fun bind(viewBinding: ItemHeaderTopoSummitBinding, position: Int) {
        viewBinding.headerTitle.text = text
    }

    override fun getLayout(): Int = R.layout.item_header_topo_summit
}
