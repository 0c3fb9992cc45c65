/*
 * One notification entry as parsed by Gson from the activity feed.
 */
package com.evvatia.w.notification.data

import com.google.gson.annotations.SerializedName
import com.evvatia.w.entities_json.User

data class AppNotification(
    var user : User,
    val message : Message,
    @SerializedName("created_at")
    val createdAt : Long,
    val action : String,
    @SerializedName("route_id")
    val routeId : Int?,
    @SerializedName("completed_id")
    val completedId : Int?
    )
