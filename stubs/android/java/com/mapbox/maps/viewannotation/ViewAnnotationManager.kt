// Stand-in for the Mapbox Maps SDK v10 (view annotations), written for this project: each annotation
// is a child view of the MapView, placed at the pixel of its point by its anchor and offset.
package com.mapbox.maps.viewannotation

import android.view.LayoutInflater
import android.view.View
import androidx.annotation.LayoutRes
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.mapbox.maps.ViewAnnotationAnchor
import com.mapbox.maps.ViewAnnotationOptions

fun viewAnnotationOptions(block: ViewAnnotationOptions.Builder.() -> Unit) = ViewAnnotationOptions.Builder().apply(block).build()

class ViewAnnotationManager internal constructor(private val mapView: MapView) {
    private val views = LinkedHashMap<View, ViewAnnotationOptions>()

    fun addViewAnnotation(@LayoutRes resId: Int, options: ViewAnnotationOptions): View {
        val view = LayoutInflater.from(mapView.context).inflate(resId, mapView, false)
        views[view] = options
        mapView.addView(view)
        reposition()
        return view
    }

    fun removeViewAnnotation(view: View): Boolean {
        mapView.removeView(view)
        return views.remove(view) != null
    }

    /** Places every annotation over its point for the present camera and view size. */
    internal fun reposition() {
        views.forEach { (view, options) ->
            val pixel = mapView.mapboxMap.pixelForCoordinate(options.geometry as? Point ?: return@forEach)
            val anchorY = when (options.anchor) {
                ViewAnnotationAnchor.TOP -> 0.0
                ViewAnnotationAnchor.BOTTOM -> view.measuredHeight.toDouble()
                else -> view.measuredHeight / 2.0
            }
            view.x = (pixel.x - view.measuredWidth / 2.0).toFloat()
            view.y = (pixel.y - anchorY - (options.offsetY ?: 0)).toFloat()
        }
    }
}
