// Stand-in for the Mapbox Maps SDK v10 (the annotation plugin), written for this project: it keeps the
// point annotation managers, whose annotations map queries return.
package com.mapbox.maps.plugin.annotation

import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager

class AnnotationPlugin internal constructor() {
    internal val managers = mutableListOf<PointAnnotationManager>()
}

val MapView.annotations: AnnotationPlugin get() = plugin(AnnotationPlugin::class.java) { AnnotationPlugin() }
