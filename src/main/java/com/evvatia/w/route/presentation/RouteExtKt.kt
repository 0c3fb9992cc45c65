/*
 * Derives display values from routes: feature image URLs, activity labels and ratings, and finally
 * the RouteCardItem rows a list shows. routeItems combines them, taking each card's image from
 * firstFeatureImageUrl and its ratings from the route's activity codes, and a failed rating lookup
 * drops only that activity.
 */
package com.evvatia.w.route.presentation

import android.content.Context
import com.evvatia.w.R
import com.evvatia.w.common.presentation.toposURLs
import com.evvatia.w.entities_json.Route
import com.evvatia.w.route.data.RouteOfflineStorable
import com.evvatia.w.route.data.TopoDetailed
import com.evvatia.w.route.ui.RouteCardItem
import com.evvatia.w.user.outdooractivities.domain.OutdoorActivity
import com.evvatia.w.user.outdooractivities.presentation.labelId
import com.evvatia.w.utils.Utils
import java.util.HashMap

fun Route.getFeatureImageUrls(): List<String>? {
    // Null or empty media yields an empty list; otherwise media entries without a feature URL are
    // skipped.
    return if (this.media.isNullOrEmpty()) {
        emptyList()
    } else {
        (this.media)?.mapNotNull {
            it.featureUrl
        }
    }
}

val Route.firstFeatureImageUrl: String?
    get() = getFeatureImageUrls()?.firstOrNull()

/**
 * Offline items pick their first image by concrete type, and any other implementation has none.
 */
val RouteOfflineStorable.firstFeatureImageUrl: String?
    get() = when(this) {
        is Route -> {
            getFeatureImageUrls()?.firstOrNull()
        }
        is TopoDetailed -> {
            toposURLs.firstOrNull()
        }
        else -> null
    }

val Route.hasProtopoAvailable: Boolean get() = !proTopo.isNullOrEmpty()

fun String.capitalized(): String {
    return if (this.isNotEmpty()) {
        // uppercase() returns a String, so one character can become several.
        this[0].uppercase() + this.substring(1)
    } else this
}

fun Route.activitiesRepresentation(context: Context): String? =
    this.activities?.map { code -> Utils.getActivityByCode(context, code).capitalized() }
        ?.joinToString(", ")

fun List<Route>.routeItems(context: Context): List<RouteCardItem> {
    return this.map { route ->
        val sourceName = route.sourceExternal?.name?.let { context.getString(R.string.source_name_android, it) }
        // Keyed by localized activity label; a repeated label keeps the last rating, and HashMap
        // iteration decides display order.
        val activitiesWithRatings = HashMap<String, String>()
        // Codes unknown to OutdoorActivity, or without a rating, are left out.
        route.activities?.forEach { code ->
            OutdoorActivity.getByKey(code)?.let { activity ->
                try {
                    route.ratings?.let {
                        Utils.getRouteRatingForActivity(code, it)?.let {
                            activitiesWithRatings.put(context.getString(activity.labelId), it)
                        }
                    }
                } catch (e: Exception) {}
            }
        }

        RouteCardItem(
            routeId = route.id,
            name = route.name ?: "",
            location = route.headline,
            activitiesWithRatings = activitiesWithRatings,
            imageUrlPath = route.firstFeatureImageUrl,
            sourceName = sourceName
        )
    }
}
