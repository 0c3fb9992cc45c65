/*
 * Room row for one outing photo, tracking its local file, uploaded URL, server media id and sync
 * flag.
 */
package com.evvatia.w.outing

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "photo")
data class PhotoEntity(
    @PrimaryKey(autoGenerate = true) val photoId: Int = 0,
    val outingId: Int,
    var localPath: String?,
    var remoteUrl: String?,
    var mediaId: Int?,
    var isSynced: Boolean = false
)
