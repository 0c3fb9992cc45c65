/*
 * Room row storing one outing medium: its server media id, URL, creation time and geometry JSON.
 */
package com.evvatia.w.outing

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "outings_media")
data class OutingMediumEntity(
    @PrimaryKey(autoGenerate = true) val outingId: Int = 0,
    var mediaId: Int?,
    var url: String?,
    val createdAt:Long,
    val geometry:String?
)
