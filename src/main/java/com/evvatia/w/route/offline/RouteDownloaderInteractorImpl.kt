/*
 * Saves routes for offline use by combining a route repository, an offline map repository and a
 * picture repository. A download stores the route record, its map area and its images. Only the
 * route and map outcomes decide the returned result. Queries first fetch the available map region
 * ids, then read the stored routes for those regions.
 */
package com.evvatia.w.route.offline

import com.evvatia.w.common.data.BinaryResult
import com.evvatia.w.common.presentation.toposURLs
import com.evvatia.w.common.remoteLogNonFatalError
import com.evvatia.w.entities_json.Route
import com.evvatia.w.map.data.repository.OfflineMapRepository
import com.evvatia.w.pictures.data.PictureRepository
import com.evvatia.w.route.data.RouteOfflineStorable
import com.evvatia.w.route.data.RouteRepository
import com.evvatia.w.route.data.TopoDetailed
import com.evvatia.w.route.presentation.getFeatureImageUrls
import com.evvatia.w.tracks.LocationAwareOfflineStorable
import javax.inject.Inject

class RouteDownloaderInteractorImpl @Inject constructor(
    private val routeRepository: RouteRepository,
    private val offlineMapRepository: OfflineMapRepository,
    private val pictureRepository: PictureRepository,
) : RouteDownloaderInteractor {

    override suspend fun download(route: RouteOfflineStorable): BinaryResult {
        // Route and map creation each run whatever the outcome of the other, and both results are
        // checked below.
        val isRouteDownloaded = routeRepository.create(route)
        // RouteOfflineStorable is a LocationAwareOfflineStorable, so this cast always holds.
        val isMapDownloaded = offlineMapRepository.create(route as LocationAwareOfflineStorable)

        // Images are chosen by concrete type: Route uses its feature image URLs, skipped entirely
        // when null, and TopoDetailed uses its topo URLs. Other types save no images, and image
        // saving never changes the result.
        when (route) {
            is Route ->
                route.getFeatureImageUrls()?.forEach { imageUrl ->
                    pictureRepository.saveLocally(imageUrl)
                }

            is TopoDetailed ->
                route.toposURLs.forEach { imageUrl ->
                    pictureRepository.saveLocally(imageUrl)
                }
        }

        // For example, a successful route record combined with a failed map download gives
        // Failure.
        val result = if (isRouteDownloaded == BinaryResult.Success &&
            isMapDownloaded == BinaryResult.Success
        ) {
            BinaryResult.Success
        } else {
            BinaryResult.Failure()
        }

        // A failure is logged remotely as non-fatal, tagged with the route id, and is still
        // returned to the caller.
        if (result is BinaryResult.Failure) {
            remoteLogNonFatalError("Error while downloading route (id: ${route.id})")
        }

        return result
    }

    override suspend fun deleteOffline(route: RouteOfflineStorable) {
        routeRepository.delete(route)
        offlineMapRepository.delete(route as LocationAwareOfflineStorable)
    }

    override fun cancelDownload() {
        offlineMapRepository.cancelDownload()
    }

    override fun routeExists(offlineId: String, result: (Boolean) -> Unit) {
        var found = false
        // The stored routes are read for the currently available regions, and result(true) fires
        // for the first route whose offlineId matches. The found flag and the labeled return stop
        // any further invocations.
        offlineMapRepository.getAllAvailableRegionId { availableMapRegions ->
            for (route in routeRepository.readAll(availableMapRegions)) {
                if (route.offlineId == offlineId && !found) {
                    found = true
                    result.invoke(true)
                    return@getAllAvailableRegionId
                }
            }
        }
    }

    override fun availableMapRegions(result: (List<String>) -> Unit) {
        // The caller's callback is handed straight to the map repository, which invokes it with
        // the region ids.
        offlineMapRepository.getAllAvailableRegionId(result)
    }
}
