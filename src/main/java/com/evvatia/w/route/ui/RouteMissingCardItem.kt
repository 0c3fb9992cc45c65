/*
 * Groupie list item that shows the fixed card_route_missing layout; bind fills in nothing because
 * the card carries no per-item data.
 */
package com.evvatia.w.route.ui

import android.view.View

import com.evvatia.w.R
import com.evvatia.w.databinding.CardRouteMissingBinding
import com.xwray.groupie.viewbinding.BindableItem

class RouteMissingCardItem : BindableItem<CardRouteMissingBinding>() {

    override fun getLayout() = R.layout.card_route_missing

    override fun initializeViewBinding(view: View): CardRouteMissingBinding {
        return CardRouteMissingBinding.bind(view)
    }

    override fun bind(viewBinding: CardRouteMissingBinding, position: Int) {}

}
