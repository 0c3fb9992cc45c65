/*
 * Maps a TopoLight into a store list row, taking its price from the RevenueCat product that
 * matches its sku.
 */
package com.evvatia.w.store.alltopos

import com.evvatia.w.revenuecat.RevenueCatRepository
import com.evvatia.w.store.model.TopoLight

fun TopoLight.toViewModel(revenueCatRepository: RevenueCatRepository): ItemTopoFullList = ItemTopoFullList(
    topoID,
    nameRoute,
    nameCreator,
    price(revenueCatRepository),
    mediaUrls.feature,
    purchased
)

/**
 * Null when the repository has no product for the sku or that product has no price.
 */
fun TopoLight.price(revenueCatRepository: RevenueCatRepository): String? = revenueCatRepository.getProductFrom(sku)?.price?.formatted
