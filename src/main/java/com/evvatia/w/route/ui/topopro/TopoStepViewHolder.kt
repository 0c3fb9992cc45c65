/*
 * Groupie item that fills one item_topo_step row with a step's title, rating and description; a
 * null string leaves its text view empty.
 */
package com.evvatia.w.route.ui.topopro

import android.view.View
import com.evvatia.w.R
import com.evvatia.w.databinding.ItemTopoStepBinding
import com.xwray.groupie.viewbinding.BindableItem

class TopoStepViewHolder(
    val title: String?,
    val rating: String?,
    val description: String?
) : BindableItem<ItemTopoStepBinding>() {
    override fun initializeViewBinding(view: View): ItemTopoStepBinding =
        ItemTopoStepBinding.bind(view)

    /**
     * All three texts are set on every bind, so a recycled row shows only this item's values.
     */
    override fun bind(viewBinding: ItemTopoStepBinding, position: Int) {
        viewBinding.run {
            stepTitle.text = title
            stepRating.text = rating
            stepDescription.text = description
        }
    }

    override fun getLayout() = R.layout.item_topo_step
}
