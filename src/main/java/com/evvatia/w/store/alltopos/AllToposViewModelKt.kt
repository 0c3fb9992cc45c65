/*
 * Groups topos into a map keyed by summit name, with keys ordered case-insensitively and each
 * summit's items sorted by name.
 */
@file:JvmName("AllToposViewModelKt")

package com.evvatia.w.store.alltopos

import com.evvatia.w.revenuecat.RevenueCatRepository
import com.evvatia.w.store.model.TopoLight
import java.util.LinkedList
import java.util.TreeMap

internal fun Array<TopoLight>.toTreeByPOIName(revenueCatRepository: RevenueCatRepository): TreeMap<String, LinkedList<ItemTopoFullList>> {
    // Case-insensitive keys also merge summit names that differ only in case, so "Aiguille" and
    // "aiguille" share one list.
    val map = TreeMap<String, LinkedList<ItemTopoFullList>>(String.CASE_INSENSITIVE_ORDER)
    for (dic in this) {
        val list = map[dic.nameSummit] ?: LinkedList()
        list.add(dic.toViewModel(revenueCatRepository))
        if (list.size > 1) {
            list.sortWith { first, second ->
                compareValues(first.name, second.name)
            }
        }
        map[dic.nameSummit] = list
    }
    return map
}
