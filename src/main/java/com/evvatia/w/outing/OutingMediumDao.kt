/*
 * Room DAO for outing_medium rows: insert returns the new row id, update and delete match rows by
 * primary key, and both lookups return only the first matching row or null.
 */
package com.evvatia.w.outing

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface OutingMediumDao {

    @Insert
    suspend fun insert(outingMedium: OutingMediumEntity): Long

    @Update
    suspend fun update(outingMedium: OutingMediumEntity)

    @Delete
    suspend fun delete(outingMedium: OutingMediumEntity)

    @Query("SELECT * FROM outing_medium WHERE outingId = :id LIMIT 1")
    suspend fun getById(id: Int): OutingMediumEntity?

    @Query("SELECT * FROM outing_medium WHERE media_id = :mediaId LIMIT 1")
    suspend fun getByMediaId(mediaId: Int): OutingMediumEntity?
}
