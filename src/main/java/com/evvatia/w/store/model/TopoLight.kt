/*
 * Holds a topo summary parsed by Gson: SerializedName maps snake_case JSON keys onto fields
 * (iap_external_id becomes sku), while unannotated purchased reads a key of that exact name.
 */
package com.evvatia.w.store.model

import com.google.gson.annotations.SerializedName

data class TopoLight(
    @SerializedName("name_summit") val nameSummit: String,
    @SerializedName("name_route") val nameRoute: String,
    @SerializedName("name_creator") val nameCreator: String,
    @SerializedName("topo_id") val topoID: Int,
    @SerializedName("iap_external_id") val sku: String,
    @SerializedName("media_urls") val mediaUrls: MediaUrls,
    val purchased: Boolean
) {

    /**
     * Three image URLs read from the nested media_urls object.
     */
    data class MediaUrls(
        val card: String,
        val feature: String,
        val original: String
    )
}
