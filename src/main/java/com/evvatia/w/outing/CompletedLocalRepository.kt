/*
 * Declares the local storage operations for completed outings and their photos and outing media,
 * and every call must run inside a coroutine.
 */
package com.evvatia.w.outing

interface CompletedLocalRepository {
    /**
     * Insert returns a Long while entity ids are Int, so a caller using the result as an id must
     * narrow it.
     */
    suspend fun insertCompleted(completed: CompletedEntity): Long
    suspend fun getAllCompleted(): List<CompletedEntity>
    suspend fun getCompletedById(id: Int): CompletedEntity?
    suspend fun updateCompleted(completed: CompletedEntity)
    suspend fun deleteCompletedById(id: Int)
    suspend fun insertPhoto(photo: PhotoEntity): Long
    suspend fun getPhotosByOutingId(outingId: Int):List<PhotoEntity>
    suspend fun getPhotoById(id: Int): PhotoEntity?
    suspend fun getPhotoByMediaId(mediaId: Int): PhotoEntity?
    suspend fun deletePhoto(photo:PhotoEntity)
    suspend fun insertMedia(media:OutingMediumEntity): Long
    suspend fun getMediumById(id:Int): OutingMediumEntity?
    suspend fun updateMedia(media:OutingMediumEntity)
    suspend fun deleteMediumById(id: Int)
    suspend fun updatePhoto(photo: PhotoEntity)
    suspend fun updateCreatedField(id:Int,created:Boolean,apiID:Int)
}
