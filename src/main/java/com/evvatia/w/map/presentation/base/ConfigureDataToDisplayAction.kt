/*
 * Sets up a map fragment's content by adding a summit annotation, drawing at most one line (from
 * custom coordinates or a route track), framing the camera on that data, showing any pictures and
 * finally clearing the fragment's onMapLoaded hook. Because it is a () -> Unit, it can be stored
 * and run later. Every camera move is skipped once the fragment's cameraInitiated flag is set, so
 * a camera that was already placed is left where it is.
 */
package com.evvatia.w.map.presentation.base

import com.google.type.LatLng
import com.evvatia.w.entities_json.Route
import com.evvatia.w.entities_json.Summit
import com.evvatia.w.geo.toPoint
import com.evvatia.w.map.domain.model.MapPictureDisplayable
import com.evvatia.w.map.presentation.mainmap.addSummitAsAnnotation
import com.evvatia.w.route.domain.coordinates
import com.evvatia.w.route.domain.hasTrack
import com.evvatia.w.summit.domain.latLng

class ConfigureDataToDisplayAction(
    private val summit: Summit?,
    private val customCoordinates: List<LatLng>?,
    private val fragment: Mapbox10Fragment,
    private val displayStartEndMarkers: Boolean,
    private val color: Int,
    private val route: Route?,
    private val pictures: List<MapPictureDisplayable>?
) : () -> Unit {
    override fun invoke() {
        if (summit != null) {
            fragment.addSummitAsAnnotation(summit)
        }
        // Custom coordinates take priority over the route. When both are given, only the custom
        // line is drawn and framed, and the route track is ignored.
        if (customCoordinates != null) {
            fragment.addLineStringFrom(customCoordinates, displayStartEndMarkers, color)
            if (!fragment.cameraInitiated) {
                fragment.mapView.getMapboxMap().setCameraForCoordinates(
                    customCoordinates.map { it.toPoint() }
                )
            }
        } else if (route?.hasTrack == true) {
            fragment.addLineStringFrom(route)
            val coords = route.coordinates.map(LatLng::toPoint)
            if (!fragment.cameraInitiated)
                fragment.mapView.getMapboxMap().setCameraForCoordinates(coords)
        } else {
            summit?.latLng?.let {
                if (!fragment.cameraInitiated)
                    fragment.mapView.getMapboxMap().moveCameraTo(it, animated = false)
            }
        }
        pictures?.let { fragment.displayPictures(it) }
        fragment.onMapLoaded = null
    }
}
