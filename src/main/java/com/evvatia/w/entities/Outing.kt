package com.evvatia.w.entities

import com.evvatia.w.entities_json.CompletedGeometry
import com.evvatia.w.entities_json.OutingMedium
import com.evvatia.w.entities_json.Route
import com.evvatia.w.entities_json.User
import com.evvatia.w.feed.adapters.FeedItemType
import com.evvatia.w.interfaces.feed.FeedItem
import java.util.Objects

class Outing : FeedItem {


    var id = 0
    var timestamp = 0

    var name: String = ""

    var completedId = 0
    var userId = 0
    var routeId = 0
    var user: User? = null
    var participants: List<User>? = null
    var commentCount = 0
    var likeCount = 0
    var hasLiked = false
    var isPrivate = false
    var created_at = 0
    var distance: String? = null
    var elapsed_seconds: String? = null
    var elev_gain: String? = null
    var elev_loss: String? = null
    var media: List<OutingMedium>? = null
    var geometry: CompletedGeometry? = null
    var route: Route? = null
    var externalSource: OutingDeviceProviderSource? = null
    var rating: Int = 0
    var activityId: Int = 0
    var internal_id: Int = 0
    var comment: String? = null
    var wasTracked: Boolean = false
    var elev_gain_seconds: String? = null
    var statistics: String? = null

    var userImgUrl: String = ""
    var date: String = ""
    var routeName: String = ""
    var subName: String = ""
    var activityType: String = ""
    var activityTypeKey: String = ""
    var conditions: String = ""
    var conditionKey: String = ""
    var with: String = ""
    var actionType: String = ""
    var message: String = ""
    var time: String = ""
    var country: String = ""
    var range: String = ""
    var outingName: String = ""

    /**
     * Only completedId decides equality, so outings whose other fields differ are still equal.
     * Outings left at the default 0 all equal each other. Keep hashCode in step with this.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val outing = other as Outing
        return completedId == outing.completedId
    }

    override fun hashCode(): Int {
        return Objects.hash(completedId)
    }


    /**
     * Uses id, while equality uses completedId.
     */
    override val itemId: Int
        get() = id
    override val viewType: FeedItemType
        get() = FeedItemType.Outing

    /**
     * Strictly greater, so an activityId of exactly 990000000 gives false.
     */
    val isSkitour: Boolean
        get() = activityId > 990000000
}
