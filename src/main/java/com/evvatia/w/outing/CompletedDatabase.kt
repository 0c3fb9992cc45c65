/*
 * Room database holding the completed, photo and outing medium tables and giving one DAO for each
 * table; it is at version 1 with schema export turned off.
 */
package com.evvatia.w.outing

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(
    entities = [
        CompletedEntity::class,
        PhotoEntity::class,
        OutingMediumEntity::class
    ],
    version = 1,
    exportSchema = false
)
abstract class CompletedDatabase : RoomDatabase() {
    abstract fun completedDao(): CompletedDao
    abstract fun photoDao(): PhotoDao
    abstract fun outingMediumDao(): OutingMediumDao
}
