/*
 * Describes one stored completed outing as a Room table row. Participant, removed-participant and
 * media ids are lists that RoomConverters turns into column values. Distances, elevations,
 * durations and the point track are kept as nullable strings, and created/apiID pair with the
 * repository's updateCreatedField.
 */
package com.evvatia.w.outing

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Because autoGenerate is set, an id left at its default 0 lets Room assign a new key on insert.
 */
@Entity
data class CompletedEntity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val routeId: Int,
    val summitId: Int,
    val date:String,
    val status: Int,
    @androidx.room.TypeConverters(com.evvatia.w.entities.converters.RoomConverters::class)
    val userIds: MutableList<Int>,
    @androidx.room.TypeConverters(com.evvatia.w.entities.converters.RoomConverters::class)
    val removedUserIds: MutableList<Int>,
    @androidx.room.TypeConverters(com.evvatia.w.entities.converters.RoomConverters::class)
    val mediaIds: MutableList<Int>,
    val outingName:String?,
    val comment:String?,
    val conditions:String?,
    val rating:String?,
    val with:String?,
    var activityName:String?,
    var activityTypeCode:String?,
    var elevGainInMetres:String?,
    var elevLossInMetres:String?,
    val elapsedSeconds: String?,
    var elapsedGainSeconds: String?,
    var distanceInMetres:String?,
    val statistics:String?,
    val geometry: String?, // JSON array of lat/lon/ele/time points
    val created: Boolean,
    val apiID: Int)
