/*
 * Maps topo packs to purchase rows: a detail line from the topo count and optional author, plus a
 * store price fetched by SKU only for packs not yet purchased.
 */
package com.evvatia.w.route.presentation

import android.content.Context
import com.evvatia.w.R
import com.evvatia.w.purchase.ui.TopoPackPurchaseItemRow
import com.evvatia.w.revenuecat.RevenueCatRepository
import com.evvatia.w.route.data.TopoPack

fun Array<out TopoPack>.lightItems(
    context: Context,
    revenueCatRepository: RevenueCatRepository
): List<TopoPackPurchaseItemRow> = this.map {
    var detail = context.getString(R.string.pack_topo_count, it.topoCount.toString())
    // With an author, the detail becomes "author - count text".
    if (it.user?.displayName != null) {
        detail = "${it.user.displayName} - $detail"
    }
    TopoPackPurchaseItemRow(
        context,
        it.id,
        it.name,
        detail,
        it.purchased,
        if (!it.purchased) it.price(revenueCatRepository) else null
    )
}

/**
 * Null when no product matches the SKU or that product has no price.
 */
fun TopoPack.price(revenueCatRepository: RevenueCatRepository): String? {
    return revenueCatRepository.getProductFrom(iap.sku)?.price?.formatted
}

val TopoPack.sku
    get() = iap.sku
