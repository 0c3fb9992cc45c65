/*
 * Gson model for one completed outing shown in the feed, with each JSON key bound to a field
 * through @SerializedName. As a FeedItem it reports the CompletedOuting view type and uses the
 * outing's id as its item id. The like flag is private and is read and written only through
 * hasLiked() and setHasLiked().
 */
package com.evvatia.w.entities_json

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.evvatia.w.entities.OutingDeviceProviderSource
import com.evvatia.w.feed.adapters.FeedItemType
import com.evvatia.w.interfaces.feed.FeedItem

class Completed :
    FeedItem {
    @SerializedName("comment_count")
    @Expose
    var commentCount: Int = 0

    @SerializedName("created_at")
    @Expose
    var createdAt: Int = 0

    @JvmField
    @SerializedName("date")
    @Expose
    var date: String? = null

    @JvmField
    @SerializedName("external_source")
    @Expose
    var externalSource: OutingDeviceProviderSource? = null

    @JvmField
    @SerializedName("geometry")
    @Expose
    var geometry: CompletedGeometry? = null

    /**
     * Private, so Kotlin makes no property accessors for it; callers use hasLiked() and
     * setHasLiked() instead, and Gson still fills the field by reflection.
     */
    @SerializedName("has_liked")
    @Expose
    private var hasLiked: Boolean = false

    @JvmField
    @SerializedName("id")
    @Expose
    var id: Int = 0

    @JvmField
    @SerializedName("likes")
    @Expose
    var likes: Int = 0

    @JvmField
    @SerializedName("media")
    @Expose
    var media: List<OutingMedium>? = null

    /**
     * The JSON key is "users" even though the field is named participants.
     */
    @JvmField
    @SerializedName("users")
    @Expose
    var participants: java.util.ArrayList<User>? = null

    @JvmField
    @SerializedName("properties")
    @Expose
    var properties: Properties? = null

    @JvmField
    @SerializedName("route")
    @Expose
    var route: Route? = null

    /**
     * This key is camelCase, unlike the snake_case keys used for the other fields.
     */
    @JvmField
    @SerializedName("routeHeadline")
    @Expose
    var routeHeadline: String? = null

    @SerializedName("route_id")
    @Expose
    var routeId: Int = 0

    @JvmField
    @SerializedName("status")
    @Expose
    var status: Int = 0

    @JvmField
    @SerializedName("time")
    @Expose
    var time: String? = null

    @JvmField
    @SerializedName("timestamp")
    @Expose
    var timestamp: Int = 0

    @JvmField
    @SerializedName("user")
    @Expose
    var user: User? = null

    override val viewType: FeedItemType
        get() = FeedItemType.CompletedOuting

    /**
     * This mirrors id, so it stays 0 until Gson sets id.
     */
    override val itemId: Int
        get() = id

    fun hasLiked(): Boolean {
        return hasLiked
    }

    fun setHasLiked(hasLiked: Boolean) {
        this.hasLiked = hasLiked
    }
}
