/*
 * Groupie item that fills a route card from precomputed values: name, location, one "label :
 * rating" line per activity, an optional source label and an image loaded by Picasso with a
 * placeholder.
 */
package com.evvatia.w.route.ui

import android.view.View
import com.squareup.picasso.Picasso
import com.evvatia.w.R
import com.evvatia.w.databinding.CardRouteBinding
import com.xwray.groupie.viewbinding.BindableItem

class RouteCardItem(
    val routeId: Int,
    val name: String,
    val location: String?,
    val activitiesWithRatings: Map<String, String>?,
    val imageUrlPath: String?,
    val sourceName: String?
) : BindableItem<CardRouteBinding>() {
    override fun initializeViewBinding(view: View): CardRouteBinding {
        return CardRouteBinding.bind(view)
    }

    override fun bind(viewBinding: CardRouteBinding, position: Int) {
        viewBinding.txtRouteName.text = name
        viewBinding.txtRouteLocation.text = location
        activitiesWithRatings?.let {
            var activitiesText = ""

            // Each entry becomes "key : value"; a newline separates entries but none follows the
            // last.
            it.keys.forEachIndexed { i, key ->
                activitiesText += "$key : ${it[key]}"
                if (i < it.keys.size - 1) {
                    activitiesText += "\n"
                }
            }

            // The activity view is only made visible here, never hidden, so an empty map leaves
            // its visibility as the layout or a previous bind set it.
            if (activitiesText.isNotEmpty()) {
                viewBinding.txtActivityType.visibility = View.VISIBLE
            }
            viewBinding.txtActivityType.text = activitiesText
        }

        // A null source hides the txtSource view.
        viewBinding.txtSource.visibility = View.GONE
        sourceName?.let {
            viewBinding.txtSource.text = it
            viewBinding.txtSource.visibility = View.VISIBLE
        }
        Picasso.get().load(imageUrlPath).placeholder(R.drawable.placeholder).into(viewBinding.imgRoute)
    }

    override fun getLayout(): Int {
        return R.layout.card_route
    }
}
