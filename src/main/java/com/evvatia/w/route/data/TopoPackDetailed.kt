/*
 * Holds a pack with its full topo list, and light reduces it to a TopoPack carrying only the topo
 * count.
 */
package com.evvatia.w.route.data

import com.evvatia.w.entities_json.UserLight

data class TopoPackDetailed(
    val id: Int,
    val name: String,
    val purchased: Boolean,
    val iap: IAP,
    val topos: Array<TopoDetailed>,
    val user: UserLight?,
) {
    val light get() = TopoPack(this)
}
