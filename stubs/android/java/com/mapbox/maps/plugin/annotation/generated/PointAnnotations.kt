// Stand-in for the Mapbox Maps SDK v10 (point annotations), written for this project: annotations
// live in their manager; what the map shows of them (their features) changes on create, update and
// delete. Nothing is drawn.
package com.mapbox.maps.plugin.annotation.generated

import android.graphics.Bitmap
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor
import com.mapbox.maps.plugin.annotation.AnnotationPlugin

class PointAnnotationOptions {
    internal var point: Point? = null
    internal var iconAnchor: IconAnchor? = null
    internal var iconImage: Bitmap? = null
    internal var iconSize: Double? = null

    fun withPoint(point: Point) = apply { this.point = point }
    fun withIconAnchor(iconAnchor: IconAnchor) = apply { this.iconAnchor = iconAnchor }
    fun withIconImage(iconImage: Bitmap) = apply { this.iconImage = iconImage }
    fun withIconSize(iconSize: Double) = apply { this.iconSize = iconSize }
}

class PointAnnotation internal constructor(
    val id: Long,
    var point: Point,
    var iconAnchor: IconAnchor?,
    private var iconImage: Bitmap?,
    var iconSize: Double?,
) {
    fun setIconImageBitmap(bitmap: Bitmap?) {
        iconImage = bitmap
    }

    /**
     * The feature holds only the point and the id as text, with no properties, whereas the SDK
     * puts each annotation's data-driven properties, such as the icon size and anchor, into the
     * feature's properties.
     */
    internal fun toFeature(): Feature = Feature.fromGeometry(point, null, id.toString())
}

class PointAnnotationManager internal constructor(index: Int) {
    internal val layerId = "mapbox-android-pointAnnotation-layer-$index"
    internal val sourceId = "mapbox-android-pointAnnotation-source-$index"
    private val list = mutableListOf<PointAnnotation>()
    private val shown = LinkedHashMap<Long, Feature>()
    private var nextId = 0L

    val annotations: List<PointAnnotation> get() = list.toList()

    internal val features: Collection<Feature> get() = shown.values

    fun create(option: PointAnnotationOptions): PointAnnotation {
        val annotation = PointAnnotation(
            nextId++, requireNotNull(option.point) { "a point annotation needs a point" },
            option.iconAnchor, option.iconImage, option.iconSize
        )
        list += annotation
        shown[annotation.id] = annotation.toFeature()
        return annotation
    }

    /** Shows the annotation's present state. */
    fun update(annotation: PointAnnotation) {
        if (annotation in list) shown[annotation.id] = annotation.toFeature()
    }

    fun delete(annotation: PointAnnotation) {
        list -= annotation
        shown -= annotation.id
    }

    fun deleteAll() {
        list.clear()
        shown.clear()
    }
}

fun AnnotationPlugin.createPointAnnotationManager() = PointAnnotationManager(managers.size).also { managers += it }
