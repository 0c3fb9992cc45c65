/*
 * Builds display data from a TopoDetailed: the price from the RevenueCat product for its in-app
 * SKU, photo URLs, and the route geometry as LatLng, Mapbox Point or longitude-latitude lists. All
 * geometry getters start from track, which parses the Gson map again on each access. The array
 * helpers map topos to card and purchase rows, and toCardViewModel builds the card model with
 * localized activity ratings.
 */
package com.evvatia.w.common.presentation

import android.content.Context

import com.google.gson.internal.LinkedTreeMap
import com.google.type.LatLng
import com.mapbox.geojson.Point
import com.evvatia.w.geo.toLatLng
import com.evvatia.w.purchase.ui.TopoPackPurchaseItemRow
import com.evvatia.w.revenuecat.RevenueCatRepository
import com.evvatia.w.route.data.TopoDetailed
import com.evvatia.w.route.domain.hasRoute
import com.evvatia.w.route.domain.latLng
import com.evvatia.w.route.domain.track
import com.evvatia.w.route.ui.topopro.list.RouteTopoProCardItem
import com.evvatia.w.route.ui.topopro.list.RouteTopoViewModel
import com.evvatia.w.user.outdooractivities.domain.OutdoorActivity
import com.evvatia.w.user.outdooractivities.presentation.labelId
import com.evvatia.w.utils.Utils

fun TopoDetailed.price(revenueCatRepository: RevenueCatRepository) : String? {
    // Null when no product matches the SKU or the product has no formatted price.
    return revenueCatRepository.getProductFrom(this.iap.sku)?.price?.formatted
}

val TopoDetailed.author: String?
    get() = user?.name

val TopoDetailed.toposURLs: List<String>
    get() = photos?.let {
        if (it.isNotEmpty()) {
            it.map { photo -> photo.featureUrl }.filterNotNull()
        } else {
            emptyList()
        }
    }?: emptyList()

val TopoDetailed.coordinates: List<LatLng>
    get() {
        val firstPoint = this.route.latLng
        // With a drawn route the route track is used. Otherwise the result is the route's single
        // point, or an empty list when it has none.
        return if (this.route.hasRoute) this.route.track else firstPoint?.let { listOf(it) } ?: listOf()
    }

val TopoDetailed.track: List<LatLng>
    get() = mutableListOf<LatLng>().apply {
        (this@track.geometry as? LinkedTreeMap<*, *>?)?.let { geom ->
            (geom.get("coordinates") as List<List<Double>>).forEach { this.add(it.toLatLng()) }
        }
    }

val TopoDetailed.trackPoints: List<Point>
    get() = track.map { Point.fromLngLat(it.longitude, it.latitude) }

val TopoDetailed.trackCoordinates: List<List<Double>>?
    get() {
        // Null rather than an empty list when there is no track. For example, two points give
        // [[lng1, lat1], [lng2, lat2]].
        if (track.isEmpty()) return null
        return track.map { listOf(it.longitude, it.latitude) }
    }

fun Array<TopoDetailed>.cardItems(context: Context, revenueCatRepository: RevenueCatRepository) : List<RouteTopoProCardItem> {
    return this.map {
        RouteTopoProCardItem(context, it.toCardViewModel(context, revenueCatRepository))
    }
}

fun Array<TopoDetailed>.lightItem(context: Context, revenueCatRepository: RevenueCatRepository): List<TopoPackPurchaseItemRow> {
    return this.map { detail ->
        TopoPackPurchaseItemRow(context,
            detail.id,
            detail.name ?: "",
            detail.author ?: "",
            detail.purchased,
            if (detail.purchased) null else detail.price(revenueCatRepository),
        )
    }
}

fun TopoDetailed.toCardViewModel(context: Context, revenueCatRepository: RevenueCatRepository): RouteTopoViewModel {
    // Maps each activity's localized label to its rating. Keys unknown to OutdoorActivity are
    // skipped, and the rating is null when the route has no ratings. A lookup that throws drops
    // that activity, and when two activities share a label the later one wins.
    val ratings = hashMapOf<String, String?>().apply {
        route.activities?.forEach { activityKey ->
            OutdoorActivity.getByKey(activityKey)?.let {
                try {
                    val rating = route.ratings?.let {
                        Utils.getRouteRatingForActivity(activityKey, it)
                    }
                    this.put(context.getString(it.labelId), rating)
                } catch (ignored: Exception) {}
            }
        }

    }

    return RouteTopoViewModel(
        id,
        name = route.name ?: "",
        location = route.summit?.name ?: "",
        activitiesWithRatings = ratings,
        imageUrlPath = photos?.firstOrNull()?.originalUrl,
        author = user?.name ?: "",
        price = price(revenueCatRepository),
        languages = this.availableLanguages,
        purchased = purchased
    )
}
