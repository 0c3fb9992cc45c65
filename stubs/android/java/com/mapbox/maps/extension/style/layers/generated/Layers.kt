// Stand-in for the Mapbox Maps SDK v10 (line, symbol, fill, sky and raster layers with their DSL),
// written for this project: each setter records its value under the style-spec property name.
package com.mapbox.maps.extension.style.layers.generated

import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.Layer
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor
import com.mapbox.maps.extension.style.layers.properties.generated.LineCap
import com.mapbox.maps.extension.style.layers.properties.generated.LineJoin
import com.mapbox.maps.extension.style.layers.properties.generated.SkyType
import com.mapbox.maps.extension.style.layers.properties.generated.TextAnchor

interface LineLayerDsl {
    fun lineWidth(lineWidth: Double): LineLayer
    fun lineColor(lineColor: Int): LineLayer
    fun lineCap(lineCap: LineCap): LineLayer
    fun lineJoin(lineJoin: LineJoin): LineLayer
}

class LineLayer(layerId: String, sourceId: String) : Layer(layerId, sourceId, "line"), LineLayerDsl {
    /**
     * Each setter only stores the value in properties, even after the layer has been added to a
     * style. In the SDK, a setter on an added layer also passes the value on to that style.
     */
    override fun lineWidth(lineWidth: Double) = apply { properties["line-width"] = lineWidth }
    override fun lineColor(lineColor: Int) = apply { properties["line-color"] = lineColor }
    override fun lineCap(lineCap: LineCap) = apply { properties["line-cap"] = lineCap }
    override fun lineJoin(lineJoin: LineJoin) = apply { properties["line-join"] = lineJoin }
}

fun lineLayer(layerId: String, sourceId: String, block: LineLayerDsl.() -> Unit) = LineLayer(layerId, sourceId).apply(block)

interface SymbolLayerDsl {
    fun iconImage(iconImage: String): SymbolLayer
    fun iconImage(iconImage: Expression): SymbolLayer
    fun iconAllowOverlap(iconAllowOverlap: Boolean): SymbolLayer
    fun iconAnchor(iconAnchor: IconAnchor): SymbolLayer
    fun iconIgnorePlacement(iconIgnorePlacement: Boolean): SymbolLayer
    fun symbolSortKey(symbolSortKey: Expression): SymbolLayer
    fun textField(textField: String): SymbolLayer
    fun textSize(textSize: Double): SymbolLayer
    fun textHaloWidth(textHaloWidth: Double): SymbolLayer
    fun textHaloColor(textHaloColor: Int): SymbolLayer
    fun textOpacity(textOpacity: Double): SymbolLayer
    fun textOffset(textOffset: List<Double>): SymbolLayer
    fun textAnchor(textAnchor: TextAnchor): SymbolLayer
    fun textLineHeight(textLineHeight: Double): SymbolLayer
}

class SymbolLayer(layerId: String, sourceId: String) : Layer(layerId, sourceId, "symbol"), SymbolLayerDsl {
    override fun iconImage(iconImage: String) = apply { properties["icon-image"] = iconImage }
    override fun iconImage(iconImage: Expression) = apply { properties["icon-image"] = iconImage }
    override fun iconAllowOverlap(iconAllowOverlap: Boolean) = apply { properties["icon-allow-overlap"] = iconAllowOverlap }
    override fun iconAnchor(iconAnchor: IconAnchor) = apply { properties["icon-anchor"] = iconAnchor }
    override fun iconIgnorePlacement(iconIgnorePlacement: Boolean) = apply { properties["icon-ignore-placement"] = iconIgnorePlacement }
    override fun symbolSortKey(symbolSortKey: Expression) = apply { properties["symbol-sort-key"] = symbolSortKey }
    override fun textField(textField: String) = apply { properties["text-field"] = textField }
    override fun textSize(textSize: Double) = apply { properties["text-size"] = textSize }
    override fun textHaloWidth(textHaloWidth: Double) = apply { properties["text-halo-width"] = textHaloWidth }
    override fun textHaloColor(textHaloColor: Int) = apply { properties["text-halo-color"] = textHaloColor }
    override fun textOpacity(textOpacity: Double) = apply { properties["text-opacity"] = textOpacity }
    override fun textOffset(textOffset: List<Double>) = apply { properties["text-offset"] = textOffset }
    override fun textAnchor(textAnchor: TextAnchor) = apply { properties["text-anchor"] = textAnchor }
    override fun textLineHeight(textLineHeight: Double) = apply { properties["text-line-height"] = textLineHeight }
}

fun symbolLayer(layerId: String, sourceId: String, block: SymbolLayerDsl.() -> Unit) = SymbolLayer(layerId, sourceId).apply(block)

interface FillLayerDsl {
    fun fillColor(fillColor: Int): FillLayer
    fun fillOpacity(fillOpacity: Double): FillLayer
}

class FillLayer(layerId: String, sourceId: String) : Layer(layerId, sourceId, "fill"), FillLayerDsl {
    override fun fillColor(fillColor: Int) = apply { properties["fill-color"] = fillColor }
    override fun fillOpacity(fillOpacity: Double) = apply { properties["fill-opacity"] = fillOpacity }
}

fun fillLayer(layerId: String, sourceId: String, block: FillLayerDsl.() -> Unit) = FillLayer(layerId, sourceId).apply(block)

interface SkyLayerDsl {
    fun skyType(skyType: SkyType): SkyLayer
}

class SkyLayer(layerId: String) : Layer(layerId, null, "sky"), SkyLayerDsl {
    override fun skyType(skyType: SkyType) = apply { properties["sky-type"] = skyType }
}

fun skyLayer(layerId: String, block: SkyLayerDsl.() -> Unit) = SkyLayer(layerId).apply(block)

/**
 * Unlike the other layers here, RasterLayer has no DSL interface and no rasterLayer builder, so it
 * is built with its constructor. The SDK provides both.
 */
class RasterLayer(layerId: String, sourceId: String) : Layer(layerId, sourceId, "raster") {
    fun rasterOpacity(rasterOpacity: Double) = apply { properties["raster-opacity"] = rasterOpacity }
}
