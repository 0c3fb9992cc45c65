/*
 * Shows one RouteTopoViewModel as a card_pro_topo row in a Groupie list. bind copies the model's
 * text into the views and joins the activity-to-rating map into a label of several lines. It
 * rebuilds the row of language views, hides the price once the topo is purchased, and loads the
 * image through Picasso with a placeholder.
 */
package com.evvatia.w.route.ui.topopro.list

import android.content.Context
import android.view.View

import com.squareup.picasso.Picasso
import com.evvatia.w.R
import com.evvatia.w.databinding.CardProTopoBinding
import com.xwray.groupie.viewbinding.BindableItem

class RouteTopoProCardItem constructor(
    val appContext: Context,
    val topoViewModel: RouteTopoViewModel
) : BindableItem<CardProTopoBinding>() {

    override fun initializeViewBinding(view: View): CardProTopoBinding = CardProTopoBinding.bind(view)

    override fun bind(viewBinding: CardProTopoBinding, position: Int) {
        viewBinding.apply {
            txtRouteName.text = topoViewModel.name
            txtRouteLocation.text = topoViewModel.location
            // Rows are reused, so the label is cleared and hidden first; otherwise a model with no
            // activities would show the text left from a previous row.
            viewBinding.txtActivityType.text = ""
            viewBinding.txtActivityType.visibility = View.GONE
            topoViewModel.activitiesWithRatings?.let { elem ->
                var outString = ""
                // Each key is written, then " : rating" when its value is non-null, with a newline
                // between entries; {"hiking": "T2", "ice": null} gives "hiking : T2\nice".
                elem.keys.forEachIndexed { index, s ->
                    outString += s
                    if (elem[s] != null) {
                        outString += " : ${elem[s]}"
                    }
                    if (index < elem.keys.size - 1) {
                        outString += "\n"
                    }
                }
                // The view is only shown when some text was built.
                if (outString.isNotEmpty()) {
                    viewBinding.txtActivityType.visibility = View.VISIBLE
                }
                viewBinding.txtActivityType.text = outString
            }
            // Cleared before adding, so a reused row does not keep language views from an earlier
            // bind.
            viewBinding.languagesAvailableTablerow.removeAllViews()
            topoViewModel.languages?.forEach {
                val textView = LanguageAvailableTextView(it, appContext)
                viewBinding.languagesAvailableTablerow.addView(textView)
            }
            txtAuthor.text = topoViewModel.author
            txtPrice.text = topoViewModel.price
            txtPrice.visibility = if (topoViewModel.purchased) View.GONE else View.VISIBLE
            Picasso.get().load(topoViewModel.imageUrlPath)
                .placeholder(R.drawable.placeholder)
                .into(imgRoute)
        }
    }

    override fun getLayout(): Int = R.layout.card_pro_topo

}
