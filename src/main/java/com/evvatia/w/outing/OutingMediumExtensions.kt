/*
 * Converts between the stored medium row and the OutingMedium JSON model, rebuilding the nested
 * file and URL objects and carrying geometry as Gson-serialized text in both directions.
 */
package com.evvatia.w.outing

import com.google.gson.Gson
import com.evvatia.w.entities_json.File
import com.evvatia.w.entities_json.MediumGeometry
import com.evvatia.w.entities_json.OutingMedium
import com.evvatia.w.entities_json.Urls

fun OutingMediumEntity.toOutingMedium(): OutingMedium {
    val outingMedium = OutingMedium()
    outingMedium.id = this.mediaId ?: 0

    val file = File()
    val urls = Urls()
    urls.original = this.url
    file.urls = urls
    outingMedium.file = file

    outingMedium.createdAt = this.createdAt
    outingMedium.geometry = this.geometry?.let {
        Gson().fromJson(it, MediumGeometry::class.java)
    }
    return outingMedium
}

fun OutingMedium.toEntity(): OutingMediumEntity {
    // Zero or negative ids become null, so a row read back with mediaId null maps to id 0 and
    // round-trips unchanged.
    val mediaId = if (this.id > 0) this.id else null
    val url = this.file?.urls?.original
    val createdAt  = this.createdAt
    val geometry  = this.geometry?.let {
        Gson().toJson(it)
    }
    return OutingMediumEntity(
        mediaId = mediaId,
        url = url,
        createdAt = createdAt,
        geometry = geometry
    )
}
