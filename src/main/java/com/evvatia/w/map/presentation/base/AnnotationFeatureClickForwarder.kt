/*
 * Forwards a clicked map feature with its id, read from the "id" property or else the feature id,
 * passing null for both when neither exists.
 */
package com.evvatia.w.map.presentation.base

import com.mapbox.geojson.Feature

internal class AnnotationFeatureClickForwarder(
    private val onFeatureClicked: (Int?, Feature?) -> Unit,
) : (Feature?) -> Unit {
    override fun invoke(feature: Feature?) {
        val properties = feature?.properties()

        val pictureId = properties?.get("id")?.asInt
            ?: feature?.id()?.toInt()

        if (pictureId != null)
            onFeatureClicked(pictureId, feature)
        else
            onFeatureClicked(null, null)
    }
}
