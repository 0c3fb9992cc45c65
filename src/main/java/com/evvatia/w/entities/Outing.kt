/*
 * Holds one completed outing as a feed item: its user, participants, route, stats, media and
 * geometry, plus preformatted display strings. Equality and hashing depend only on completedId, so
 * sets and maps treat outings with the same completedId as one. The feed reads itemId, taken from
 * id, and a fixed Outing viewType.
 */
package com.evvatia.w.entities

import com.evvatia.w.entities_json.CompletedGeometry
import com.evvatia.w.entities_json.OutingMedium
import com.evvatia.w.entities_json.Route
import com.evvatia.w.entities_json.User
import com.evvatia.w.feed.adapters.FeedItemType
import com.evvatia.w.interfaces.feed.FeedItem
import java.util.Objects

class Outing : FeedItem {
    // Fields, not properties: the Java screens read and write them directly.

    @JvmField var id = 0
    @JvmField var timestamp = 0

    @JvmField var name: String = ""

    @JvmField var completedId = 0
    @JvmField var userId = 0
    @JvmField var routeId = 0
    @JvmField var user: User? = null
    @JvmField var participants: List<User>? = null
    @JvmField var commentCount = 0
    @JvmField var likeCount = 0
    @JvmField var hasLiked = false
    @JvmField var isPrivate = false
    @JvmField var created_at = 0
    @JvmField var distance: String? = null
    @JvmField var elapsed_seconds: String? = null
    @JvmField var elev_gain: String? = null
    @JvmField var elev_loss: String? = null
    @JvmField var media: List<OutingMedium>? = null
    @JvmField var geometry: CompletedGeometry? = null
    @JvmField var route: Route? = null
    @JvmField var externalSource: OutingDeviceProviderSource? = null
    @JvmField var rating: Int = 0
    @JvmField var activityId: Int = 0
    @JvmField var internal_id: Int = 0
    @JvmField var comment: String? = null
    @JvmField var wasTracked: Boolean = false
    @JvmField var elev_gain_seconds: String? = null
    @JvmField var statistics: String? = null

    @JvmField var userImgUrl: String = ""
    @JvmField var date: String = ""
    @JvmField var routeName: String = ""
    @JvmField var subName: String = ""
    @JvmField var activityType: String = ""
    @JvmField var activityTypeKey: String = ""
    @JvmField var conditions: String = ""
    @JvmField var conditionKey: String = ""
    @JvmField var with: String = ""
    @JvmField var actionType: String = ""
    @JvmField var message: String = ""
    @JvmField var time: String = ""
    @JvmField var country: String = ""
    @JvmField var range: String = ""
    @JvmField var outingName: String = ""

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val outing = other as Outing
        // Only completedId is compared; two outings that never had one assigned both hold 0 and
        // are equal.
        return completedId == outing.completedId
    }

    override fun hashCode(): Int {
        // Hashes the same single field that equals compares, so equal outings get equal hashes;
        // changing either method means changing the other.
        return Objects.hash(completedId)
    }


    /**
     * itemId comes from id, not completedId, so feed identity and equals can disagree for the same
     * object.
     */
    override val itemId: Int
        get() = id
    override val viewType: FeedItemType
        get() = FeedItemType.Outing

    /**
     * True only above 990000000: 990000001 gives true, 990000000 gives false.
     */
    val isSkitour: Boolean
        get() = activityId > 990000000
}
