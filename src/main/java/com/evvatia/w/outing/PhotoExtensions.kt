/*
 * Maps photo rows to the Photo model and back, preferring the remote URL over the local path.
 */
package com.evvatia.w.outing

import com.evvatia.w.entities.Photo

fun PhotoEntity.toPhoto(): Photo {
    val id  = this.mediaId ?: 0
    // The path is empty when neither a remote URL nor a local path is set.
    val path  = this.remoteUrl ?: this.localPath ?: ""
    return Photo(
        this.isSynced,
        id,
        path
    )
}

fun Photo.toEntity(outingId: Int): PhotoEntity {
    return PhotoEntity(
        photoId = this.id,
        outingId = outingId,
        localPath = this.path,
        remoteUrl = null,
        mediaId = if (this.isAlreadyPushed()) this.id else null,
        isSynced = this.isAlreadyPushed()
    )
}
