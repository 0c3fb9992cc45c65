/*
 * Exposes local storage for completed outings, their media and their photos by forwarding each
 * call to one of three injected DAOs. It keeps no state of its own, adds no caching and opens no
 * transaction spanning several DAOs. Returned ids, nullable lookups and lists come straight from
 * the DAO.
 */
package com.evvatia.w.outing

import javax.inject.Inject

class CompletedLocalRepositoryImpl @Inject constructor(
    private val completedDao: CompletedDao,
    private val outingMediumDao: OutingMediumDao,
    private val photoDao: PhotoDao
) : CompletedLocalRepository {
    /**
     * Returns whatever id the DAO insert yields for the new row.
     */
    override suspend fun insertCompleted(completed: CompletedEntity): Long {
        return completedDao.insert(completed)
    }

    override suspend fun getCompletedById(id: Int): CompletedEntity? {
        return completedDao.getCompletedById(id)
    }

    override suspend fun deleteCompletedById(id: Int) {
        return completedDao.deleteById(id)
    }

    override suspend fun updateCompleted(completed: CompletedEntity) {
        return completedDao.update(completed)
    }

    override suspend fun getAllCompleted(): List<CompletedEntity> {
        return completedDao.getAllCompleted()
    }

    override suspend fun insertMedia(media: OutingMediumEntity): Long {
        return outingMediumDao.insert(media)
    }

    override suspend fun updateMedia(media: OutingMediumEntity) {
        return outingMediumDao.update(media)
    }

    /**
     * Goes through getById, whose query matches the outingId column, so this returns the first
     * medium of that outing, or null.
     */
    override suspend fun getMediumById(id: Int): OutingMediumEntity? {
        return outingMediumDao.getById(id)
    }

    override suspend fun deleteMediumById(id: Int) {
        // Deletes at most one row, the one getMediumById finds; when nothing matches, the call
        // does nothing.
        getMediumById(id)?.let { return outingMediumDao.delete(it) }
    }

    override suspend fun insertPhoto(photo: PhotoEntity): Long {
        return photoDao.insert(photo)
    }

    override suspend fun updatePhoto(photo: PhotoEntity) {
        return photoDao.update(photo)
    }

    override suspend fun getPhotoById(id: Int): PhotoEntity? {
        return photoDao.getPhotoById(id)
    }

    override suspend fun getPhotoByMediaId(mediaId: Int): PhotoEntity? {
        return photoDao.getPhotoByMediaId(mediaId)
    }

    override suspend fun getPhotosByOutingId(outingId: Int): List<PhotoEntity> {
        return photoDao.getPhotosByOutingId(outingId)
    }

    override suspend fun deletePhoto(photo: PhotoEntity) {
        return photoDao.delete(photo)
    }

    /**
     * Sets the created flag and apiID on the completed row with this id through the DAO.
     */
    override suspend fun updateCreatedField(id: Int, created: Boolean, apiID: Int) {
        completedDao.updateCreatedField(id, created, apiID)
    }


}
