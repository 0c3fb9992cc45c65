// Stand-in for the Mapbox Maps SDK v10 (com.mapbox.maps value types, Style, ResourceOptionsManager),
// written for this project: plain holders of what the app passes in.
package com.mapbox.maps

import android.content.Context
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Geometry
import com.mapbox.geojson.Point
import com.mapbox.maps.extension.style.StyleInterface
import com.mapbox.maps.extension.style.expressions.generated.Expression
import java.io.Serializable

data class ScreenCoordinate(val x: Double, val y: Double) {
    /** Touch events give floats. */
    constructor(x: Float, y: Float) : this(x.toDouble(), y.toDouble())
}

data class ScreenBox(val min: ScreenCoordinate, val max: ScreenCoordinate)

data class EdgeInsets(val top: Double, val left: Double, val bottom: Double, val right: Double)

data class CoordinateBounds(val southwest: Point, val northeast: Point)

class CameraState(val center: Point, val zoom: Double) : Serializable

class CameraOptions private constructor(val center: Point?, val zoom: Double?) {
    class Builder {
        private var center: Point? = null
        private var zoom: Double? = null
        fun center(center: Point?) = apply { this.center = center }
        fun zoom(zoom: Double?) = apply { this.zoom = zoom }
        fun build() = CameraOptions(center, zoom)
    }
}

/** A screen box, or a point when [box] is null. */
class RenderedQueryGeometry private constructor(val box: ScreenBox?, val point: ScreenCoordinate?) {
    constructor(box: ScreenBox) : this(box, null)
    constructor(point: ScreenCoordinate) : this(null, point)
}

class RenderedQueryOptions(val layerIds: List<String>?, val filter: Expression?)

class QueriedFeature(val feature: Feature, val source: String, val sourceLayer: String?)

fun interface QueryFeaturesCallback {
    fun run(features: com.mapbox.bindgen.Expected<String, List<QueriedFeature>>)
}

class StyleObjectInfo(val id: String, val type: String)

enum class ViewAnnotationAnchor { CENTER, TOP, BOTTOM }

class ViewAnnotationOptions private constructor(
    val geometry: Geometry?,
    val anchor: ViewAnnotationAnchor?,
    val allowOverlap: Boolean?,
    val offsetY: Int?,
) {
    class Builder {
        private var geometry: Geometry? = null
        private var anchor: ViewAnnotationAnchor? = null
        private var allowOverlap: Boolean? = null
        private var offsetY: Int? = null
        fun geometry(geometry: Geometry?) = apply { this.geometry = geometry }
        fun anchor(anchor: ViewAnnotationAnchor?) = apply { this.anchor = anchor }
        fun allowOverlap(allowOverlap: Boolean?) = apply { this.allowOverlap = allowOverlap }
        /** Positive moves the view up. */
        fun offsetY(offsetY: Int?) = apply { this.offsetY = offsetY }
        fun build() = ViewAnnotationOptions(geometry, anchor, allowOverlap, offsetY)
    }
}

/** A loaded style: its layers, sources, images and terrain live in memory (see [StyleInterface]). */
class Style internal constructor(val styleURI: String) : StyleInterface() {
    fun interface OnStyleLoaded {
        fun onStyleLoaded(style: Style)
    }
}

/** Holds the access token; nothing here calls Mapbox's services. */
class ResourceOptionsManager private constructor(var accessToken: String?) {
    companion object {
        private var default: ResourceOptionsManager? = null

        /** The shared manager; a given token replaces the one it holds. */
        fun getDefault(context: Context, defaultToken: String? = null): ResourceOptionsManager =
            (default ?: ResourceOptionsManager(null).also { default = it }).apply {
                if (defaultToken != null) accessToken = defaultToken
            }
    }
}
