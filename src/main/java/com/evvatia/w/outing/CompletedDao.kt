/*
 * Room data access for locally stored completed outings, with list, lookup, insert, update and
 * delete operations keyed by integer id.
 */
package com.evvatia.w.outing

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface CompletedDao {

    /**
     * Results come back oldest first by createdAt.
     */
    @Query("SELECT * FROM completedEntity ORDER BY createdAt ASC")
    suspend fun getAllCompleted(): List<CompletedEntity>

    @Query("SELECT * FROM completedEntity WHERE id = :id")
    suspend fun getCompletedById(id: Int): CompletedEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(completed: CompletedEntity) : Long

    @Update
    suspend fun update(completed: CompletedEntity)

    @Query("DELETE FROM completedEntity WHERE id = :id")
    suspend fun deleteById(id: Int)

    /**
     * Changes only the created flag and apiId of one row and leaves the other columns as they are;
     * no row changes if the id is absent.
     */
    @Query("UPDATE completedEntity SET created = :created, apiId = :apiID WHERE id = :id")
    suspend fun updateCreatedField(id: Int, created: Boolean, apiID : Int)
}
