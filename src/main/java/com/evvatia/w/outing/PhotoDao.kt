/*
 * Room data access for the photo table: insert, update, delete, and lookups by outing, by local
 * key, by server media id or by sync state.
 */
package com.evvatia.w.outing

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface PhotoDao {
    /**
     * With IGNORE, a row whose photoId already exists is skipped, and Room then returns -1 instead
     * of a new row id.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(photo: PhotoEntity): Long

    @Update
    suspend fun update(photo: PhotoEntity)

    @Delete
    suspend fun delete(photo: PhotoEntity)

    @Query("SELECT * FROM photo WHERE outingId = :outingId")
    suspend fun getPhotosByOutingId(outingId: Int): List<PhotoEntity>

    @Query("SELECT * FROM photo WHERE photoId = :id")
    suspend fun getPhotoById(id: Int): PhotoEntity?

    @Query("SELECT * FROM photo WHERE mediaId = :mediaId")
    suspend fun getPhotoByMediaId(mediaId: Int): PhotoEntity?

    @Query("SELECT * FROM photo WHERE isSynced = 0 OR isSynced IS NULL")
    suspend fun getUnsyncedPhotos(): List<PhotoEntity>
}
