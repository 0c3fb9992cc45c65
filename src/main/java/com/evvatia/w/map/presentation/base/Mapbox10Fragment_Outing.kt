/*
 * Draws outing points as a symbol layer over a GeoJSON source, fits the camera to them and
 * overlays photo thumbnails that open a full-screen slideshow. displayOutingsAnnotation drives
 * this: it registers the marker image, adds the layer and fills the source, reusing each one if it
 * already exists, so repeat calls only replace the features. Photo views are tracked in
 * addedPicturesView so the next redraw can remove them. Map clicks are hit-tested against the
 * outing layer and report the feature id.
 */
package com.evvatia.w.map.presentation.base

import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import com.google.type.LatLng
import com.mapbox.geojson.FeatureCollection
import com.mapbox.maps.RenderedQueryGeometry
import com.mapbox.maps.RenderedQueryOptions
import com.mapbox.maps.Style
import com.mapbox.maps.ViewAnnotationAnchor
import com.mapbox.maps.extension.style.layers.addLayer
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor
import com.mapbox.maps.extension.style.sources.addSource
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.extension.style.sources.getSourceAs
import com.mapbox.maps.plugin.gestures.gestures
import com.mapbox.maps.viewannotation.viewAnnotationOptions
import com.squareup.picasso.Picasso
import com.evvatia.w.R
import com.evvatia.w.activities.FullScreenSlideshowActivity
import com.evvatia.w.databinding.MapboxPhotoBinding
import com.evvatia.w.entities_json.highlights.HighlightPoint
import com.evvatia.w.geo.toPoint
import com.evvatia.w.map.domain.model.MapPictureDisplayable
import com.evvatia.w.map.domain.model.getFeature
import com.evvatia.w.map.domain.model.getLatLng
import com.evvatia.w.utils.Haptic

/**
 * Shared key that ties the registered marker bitmap to the layer's iconImage.
 */
const val OUTING_ANNOTATION_IMAGE = "outing_annotation_image"

/**
 * Null while the style is not loaded or before addOutingsSource has created the source.
 */
fun Mapbox10Fragment.getOutingGeoJsonSource(): GeoJsonSource? =
    mapView.mapboxMap.style?.getSourceAs<GeoJsonSource>("evvatia-outings-source")

fun Mapbox10Fragment.displayPictures(photos: List<MapPictureDisplayable>) {
    // Removes the previous thumbnails first so repeated calls replace them instead of stacking.
    clearPictures()

    // Photos without a coordinate get no thumbnail, but the unfiltered list still feeds the
    // slideshow URLs below.
    photos
        .filter { it.latLng != null }
        .forEachIndexed { index, photo ->
            val annotationApi = mapView.viewAnnotationManager
            val viewAnnotation = annotationApi.addViewAnnotation(
                resId = R.layout.mapbox_photo,
                options = viewAnnotationOptions {
                    geometry(photo.latLng?.toPoint())
                    // TOP anchor puts the view's top edge on the coordinate, so the thumbnail
                    // hangs below the point.
                    anchor(ViewAnnotationAnchor.TOP)
                    allowOverlap(true)
                }
            )
            val photoBinding = MapboxPhotoBinding.bind(viewAnnotation)
            Picasso.get()
                .load(photo.urlSmall)
                .placeholder(R.drawable.route_placeholder)
                .into(photoBinding.photo)

            photoBinding.root.setOnClickListener {
                // A photo without a large URL ignores taps.
                photo.urlLarge ?: return@setOnClickListener
                val urls =
                    photos.mapNotNull { it.urlLarge }.let(::ArrayList)
                // Maps the tapped photo to its slot among photos that have a large URL; e.g. [A, B
                // without URL, C], tapping C: indexOf is 2, A and B precede it, one has a URL, so
                // index 1 selects C in [A, C].
                val urlIndex = photos.take(photos.indexOf(photo)).count { it.urlLarge != null }
                FullScreenSlideshowActivity.show(urls, urlIndex, requireContext())
            }
            // Recorded so clearPictures can remove this view later.
            addedPicturesView.add(viewAnnotation)
        }
}

private fun Mapbox10Fragment.clearPictures() {
    addedPicturesView.forEach { mapView.viewAnnotationManager.removeViewAnnotation(it) }
    addedPicturesView.clear()
}

fun Mapbox10Fragment.displayOutingsAnnotation(
    outing: List<HighlightPoint>,
    photos: List<MapPictureDisplayable>?
) {
    // Without a loaded style no markers are added, but the camera fit and photos below still run.
    mapView.mapboxMap.style?.let { style ->
        addOutingAnnotationImage(style)
        addOutingAnnotationLayer(style)
        addOutingsSource(outing)
    }

    // Outings lacking a coordinate are dropped before the camera is fitted.
    mapView.mapboxMap.setCameraForCoordinates(
        geometry = outing
            .mapNotNull(HighlightPoint::getLatLng)
            .mapNotNull(LatLng::toPoint)
    )

    photos?.let(this::displayPictures)
}


/**
 * Listens for map clicks on outing annotations and reports the clicked outing id.
 */
fun Mapbox10Fragment.addAnnotationClickListener(onOutingClicked: (Int) -> Unit) {

    mapView.gestures.addOnMapClickListener { point ->
        val screenBox = mapView.mapboxMap.pixelBoxForCoordinate(point, 10.0)

        mapView.mapboxMap.queryRenderedFeatures(
            geometry = RenderedQueryGeometry(screenBox),
            RenderedQueryOptions(
                listOf("evvatia-outings-layer"), null
            )
        ) {
            // Only features carrying an id trigger the haptic buzz and the callback.
            onQueryFeatureClicked(it) { feature ->
                if (feature?.id() != null) {
                    Haptic.tinyBuzz(requireContext())
                    onOutingClicked(feature.id()!!.toInt())
                }
            }
        }
        // Returning false leaves the click unconsumed, so other map click listeners still receive
        // it.
        false
    }
}

/**
 * Adds the outings GeoJSON source to the map, or updates its features if it already exists.
 */
private fun Mapbox10Fragment.addOutingsSource(
    outings: List<HighlightPoint>
) {
    val mapboxMap = mapView.mapboxMap

    // Retrieve the Style object from the mapboxMap
    mapboxMap.style?.let { style ->

        // Build the outing features.
        val features = outings.orEmpty()
            .mapNotNull(HighlightPoint::getFeature)
            .let { FeatureCollection.fromFeatures(it) }

        // An existing source has its features replaced in place, so no second source with the same
        // id is added.
        if (getOutingGeoJsonSource() != null)
            getOutingGeoJsonSource()!!.featureCollection(features)
        else {
            // Create a new source with the outing features and add it to the map.
            GeoJsonSource.Builder("evvatia-outings-source")
                .featureCollection(features)
                .build()
                .let(style::addSource)
        }
    }
}


private fun addOutingAnnotationLayer(loadedMapStyle: Style) {
    // The layer is created once per style; later calls keep the existing one.
    if (loadedMapStyle.styleLayerExists("evvatia-outings-layer")) return

    loadedMapStyle.addLayer(
        com.mapbox.maps.extension.style.layers.generated.symbolLayer(
            "evvatia-outings-layer", "evvatia-outings-source"
        ) {
            // Needs the image registered by addOutingAnnotationImage, which
            // displayOutingsAnnotation runs first.
            iconImage(OUTING_ANNOTATION_IMAGE)
            // Overlap and ignored placement keep every outing marker visible even where icons
            // collide.
            iconAllowOverlap(true)
            // BOTTOM anchor places the icon's base on the coordinate.
            iconAnchor(IconAnchor.BOTTOM)
            iconIgnorePlacement(true)
        }
    )
}

/**
 * Add the marker image to the map so that it can be referenced by the layer.
 */
private fun Mapbox10Fragment.addOutingAnnotationImage(
    loadedMapStyle: Style
) {
    // The bitmap is registered once per style.
    if (loadedMapStyle.hasStyleImage(OUTING_ANNOTATION_IMAGE)) return

    // If the drawable cannot be loaded, no image is added.
    ResourcesCompat.getDrawable(
        resources,
        R.drawable.ic_highlight,
        null
    )
        ?.toBitmap()
        ?.let { loadedMapStyle.addImage(OUTING_ANNOTATION_IMAGE, it) }
}
