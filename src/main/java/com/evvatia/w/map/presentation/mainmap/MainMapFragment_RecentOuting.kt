/*
 * Shows recent outings on the Mapbox map as icons picked by each feature's "days_ago" property.
 * addRecentOutingAnnotationLayerAndSource must run first: it creates the GeoJSON source, registers
 * the icon images alongside it and then adds the symbol layer. addRecentOutingsAnnotations only
 * replaces the data of that existing source. removeRecentOutingAnnotationLayer drops the layer
 * alone, so the source and images stay in the style for reuse. Every call goes through the current
 * style and does nothing while it is null.
 */
package com.evvatia.w.map.presentation.mainmap

import androidx.core.graphics.drawable.toBitmap
import com.mapbox.geojson.FeatureCollection
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.expressions.dsl.generated.switchCase
import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.addLayer
import com.mapbox.maps.extension.style.layers.generated.symbolLayer
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor
import com.mapbox.maps.extension.style.sources.addSource
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.extension.style.sources.getSourceAs

/**
 * Looked up again on every access, so it is null when no style is loaded or the source has not
 * been added yet.
 */
val MainMapFragment.recentOutingSource: GeoJsonSource?
    get() = mapFragment.mapboxMap.style?.getSourceAs("evvatia-recent-outings-source")

fun MainMapFragment.addRecentOutingsAnnotations(featureCollection: FeatureCollection) {
    // Features passed before the source exists are dropped, not queued.
    if (recentOutingSource != null) {
        recentOutingSource?.featureCollection(featureCollection)
    }
}

fun MainMapFragment.removeRecentOutingAnnotationLayer() {
    mapFragment.mapboxMap.style?.removeStyleLayer("evvatia-recent-outings-layer")
}

fun MainMapFragment.addRecentOutingAnnotationLayerAndSource() {
    mapFragment.mapboxMap.style?.let {
        // Images are registered only when the source is new, while the layer is requested on every
        // call and relies on its own existence check.
        if (recentOutingSource == null) {
            it.addSource(GeoJsonSource.Builder("evvatia-recent-outings-source").build())
            addOutingAnnotationImage(it)
        }
        it.addRecentOutingAnnotationLayer()
    }
}

private fun Style.addRecentOutingAnnotationLayer() {
    // Keeps repeated calls from adding a second layer with the same id.
    if (styleLayerExists("evvatia-recent-outings-layer")) {
        return
    }

    // Feature property holding how many days ago the outing took place
    val daysKey = "days_ago"
    val layer = symbolLayer("evvatia-recent-outings-layer", "evvatia-recent-outings-source") {
        // 0, 1 and 2 each get their own image, 3 to 6 share threeToSixDays, and 7 to 10 share
        // sevenToTenDays. For example, days_ago 5 gives threeToSixDays.
        iconImage(
            switchCase {
                eq {
                    get { literal(daysKey) }
                    literal(0)
                }
                literal(RecentOutingLayerData.currentDay.imageIdentifier)
                eq {
                    get { literal(daysKey) }
                    literal(1)
                }
                literal(RecentOutingLayerData.oneDay.imageIdentifier)
                eq {
                    get { literal(daysKey) }
                    literal(2)
                }
                literal(RecentOutingLayerData.twoDays.imageIdentifier)
                eq {
                    get { literal(daysKey) }
                    literal(3)
                }
                literal(RecentOutingLayerData.threeToSixDays.imageIdentifier)
                eq {
                    get { literal(daysKey) }
                    literal(4)
                }
                literal(RecentOutingLayerData.threeToSixDays.imageIdentifier)
                eq {
                    get { literal(daysKey) }
                    literal(5)
                }
                literal(RecentOutingLayerData.threeToSixDays.imageIdentifier)
                eq {
                    get { literal(daysKey) }
                    literal(6)
                }
                literal(RecentOutingLayerData.threeToSixDays.imageIdentifier)
                eq {
                    get { literal(daysKey) }
                    literal(7)
                }
                literal(RecentOutingLayerData.sevenToTenDays.imageIdentifier)
                eq {
                    get { literal(daysKey) }
                    literal(8)
                }
                literal(RecentOutingLayerData.sevenToTenDays.imageIdentifier)
                eq {
                    get { literal(daysKey) }
                    literal(9)
                }
                literal(RecentOutingLayerData.sevenToTenDays.imageIdentifier)
                eq {
                    get { literal(daysKey) }
                    literal(10)
                }
                literal(RecentOutingLayerData.sevenToTenDays.imageIdentifier)
                // Fallback for any other value, such as 12 or a missing property, which also maps
                // to sevenToTenDays.
                literal(RecentOutingLayerData.sevenToTenDays.imageIdentifier)
            }
        )
        iconAllowOverlap(false)
        iconAnchor(IconAnchor.CENTER)
        iconIgnorePlacement(false)
        // Lower sort keys are placed first, so when icons collide with overlap disallowed, the
        // more recent outing keeps its spot.
        symbolSortKey(Expression.get(daysKey))
    }
    addLayer(layer)
}

private fun MainMapFragment.addOutingAnnotationImage(style: Style) {
    RecentOutingLayerData.values().forEach {
        // The return leaves the whole function, so entries after the first identifier already
        // present are not checked.
        if (style.hasStyleImage(it.imageIdentifier)) {
            return
        }
        style.addImage(
            it.imageIdentifier,
            it.image(resources).toBitmap()
        )
    }
}
