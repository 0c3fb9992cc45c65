/*
 * One fragment whose behaviour follows the mode string that its companion factories put in the
 * arguments. onViewCreated shows the buttons of that mode, hooks up its gestures and location
 * updates, and loads the selected tile source. Every style load ends in onStyleLoaded. It adds the
 * raster, terrain, sky and, in main mode, data layers, places the camera on the first load, draws
 * the last configured data again on later loads and calls the listeners. Hosts receive events
 * through four optional listener fields set by the set…Listener calls. The fields styleLoaded,
 * cameraInitiated and dataToDisplay decide whether data is drawn at once or after the style loads,
 * and whether the camera may still move on its own.
 */
package com.evvatia.w.map.presentation.base

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.google.type.LatLng
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.RenderedQueryGeometry
import com.mapbox.maps.RenderedQueryOptions
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.layers.addLayer
import com.mapbox.maps.extension.style.layers.addLayerAbove
import com.mapbox.maps.extension.style.layers.generated.RasterLayer
import com.mapbox.maps.extension.style.layers.generated.fillLayer
import com.mapbox.maps.extension.style.layers.generated.lineLayer
import com.mapbox.maps.extension.style.layers.generated.skyLayer
import com.mapbox.maps.extension.style.layers.generated.symbolLayer
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor
import com.mapbox.maps.extension.style.sources.addSource
import com.mapbox.maps.extension.style.sources.generated.RasterDemSource
import com.mapbox.maps.extension.style.sources.generated.RasterSource
import com.mapbox.maps.extension.style.sources.generated.geoJsonSource
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.createPointAnnotationManager
import com.mapbox.maps.plugin.attribution.attribution
import com.mapbox.maps.plugin.compass.compass
import com.mapbox.maps.plugin.gestures.gestures
import com.mapbox.maps.plugin.locationcomponent.OnIndicatorPositionChangedListener
import com.mapbox.maps.plugin.locationcomponent.location
import com.mapbox.maps.plugin.logo.logo
import com.mapbox.maps.plugin.scalebar.scalebar
import com.evvatia.w.R
import com.evvatia.w.databinding.FragmentMapbox10Binding
import com.evvatia.w.entities_json.Route
import com.evvatia.w.entities_json.Summit
import com.evvatia.w.geo.toLatLng
import com.evvatia.w.geo.toPoint
import com.evvatia.w.map.data.MapLayer
import com.evvatia.w.map.domain.model.MapAvailable
import com.evvatia.w.map.domain.model.MapAvailableStyle
import com.evvatia.w.map.domain.model.MapAvailableTileSource
import com.evvatia.w.map.domain.model.MapPictureDisplayable
import com.evvatia.w.map.presentation.base.layer.SlopeLayerSelectionActivity
import com.evvatia.w.map.presentation.mainmap.POI_LAYER_ID
import com.evvatia.w.map.presentation.mainmap.POI_SOURCE_ID
import com.evvatia.w.map.presentation.showMapPicker
import com.evvatia.w.repository.user.CurrentUser
import com.evvatia.w.route.domain.coordinates
import com.evvatia.w.summit.domain.latLng
import com.evvatia.w.utils.ui.toPx
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The Mapbox map used across the app, in one of four configurations chosen by its factory:
 * the main map tab (POIs, route tracks, wildlife areas, map picker, slope, 3D, full screen), an
 * embedded map (a route, summit, track, outings or photos; a tap reports to its host), the track
 * drawer (drawing buttons, taps and long presses reported) and a plain map (the tracker).
 */
@AndroidEntryPoint
class Mapbox10Fragment : Hilt_Mapbox10Fragment() {

    /**
     * Filled when the fragment attaches; the map picker reads premium and Italian map access from
     * it.
     */
    @Inject
    lateinit var currentUser: CurrentUser

    /**
     * Set in onCreateView; reading it before then throws, because it is lateinit.
     */
    lateinit var binding: FragmentMapbox10Binding

    lateinit var mapView: MapView

    /**
     * Resolved through mapView on every read, so it works only after onCreateView.
     */
    val mapboxMap: MapboxMap
        get() = mapView.getMapboxMap()

    /**
     * Scoped to this fragment and built with the factory from getDefaultViewModelProviderFactory.
     */
    val mapViewModel: MapViewModel by viewModels()

    /**
     * True once the camera has been placed for the data shown; resetCamera lets the next data fit
     * it again.
     */
    var cameraInitiated = false

    /**
     * Runs once the style is loaded; set by configureDataToDisplay before that.
     */
    var onMapLoaded: (() -> Unit)? = null

    /**
     * Emptied in onDestroyView along with the callout list, so views from an old map view are not
     * kept.
     */
    val addedPicturesView: MutableList<View> = mutableListOf()

    /**
     * removeOpenedCallout takes each of these off the map's view annotations and then empties the
     * list.
     */
    val openedCalloutAnnotationView: MutableList<View> = mutableListOf()

    /**
     * Every use goes through ?., so an unset listener skips the call; the mode decides which of
     * the four receive gestures.
     */
    private var mainListener: MapboxMainMapInterface? = null
    private var embeddedListener: MapboxViewEmbeddedInterface? = null
    private var trackDrawListener: MapBoxMapTrackDrawInterface? = null
    private var trackerListener: MapboxMapTrackerInterface? = null

    val mainMapListener: MapboxMainMapInterface?
        get() = mainListener

    /**
     * Reset to null in onViewCreated, so a new map view gets its own manager on first use.
     */
    private var customGeometryManager: PointAnnotationManager? = null
    /**
     * Null means no zoom on the user was asked for; DEFAULT_ZOOM is used then when the camera
     * opens on the user.
     */
    private var zoomLevelOnUserLocation: Double? = null
    /**
     * Toggled by the 3D button and applied again after every style load.
     */
    private var threeDEnabled = false
    /**
     * False from the start of a style load until onStyleLoaded finishes; data configured meanwhile
     * waits in onMapLoaded.
     */
    private var styleLoaded = false
    /**
     * Tells the first style load, which places the camera and calls the listeners, apart from
     * later reloads.
     */
    private var mapLoadedOnce = false
    /**
     * The last data requested; kept so that a later style change can draw it again.
     */
    private var dataToDisplay: ConfigureDataToDisplayAction? = null
    private var focusedRoute: Route? = null
    private var focusedSummit: Summit? = null

    /**
     * The offset last applied to the logo and attribution, so layout passes that do not change it
     * do no work.
     */
    private var logoOffset = 0f
    /**
     * Held in a field so that onDestroyView can remove this same instance.
     */
    private val legendLayoutListener = ViewTreeObserver.OnGlobalLayoutListener { followLegendHeight() }

    private lateinit var slopeLayerResult: ActivityResultLauncher<Intent>

    /**
     * Missing arguments or a missing key give the default mode.
     */
    private val mode: String
        get() = arguments?.getString(ARG_MODE) ?: MODE_DEFAULT

    /**
     * Each position update is stored; if a zoom on the user was asked for, the camera moves there
     * once and is then marked as placed, so later fixes leave it alone.
     */
    private val positionListener = OnIndicatorPositionChangedListener { point ->
        mapViewModel.userLastKnownLocation = point.toLatLng()
        zoomLevelOnUserLocation?.let { zoom ->
            if (!cameraInitiated) {
                mapboxMap.moveCameraTo(point.toLatLng(), zoom, animated = false)
                cameraInitiated = true
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate because result launchers must be registered before the fragment
        // starts; a missing extra or an unknown id gives null to updateSelectedSlopeLayer.
        slopeLayerResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    val layerId = result.data?.getStringExtra(SlopeLayerSelectionActivity.EXTRA_SELECTED_LAYER)
                    mapViewModel.updateSelectedSlopeLayer(
                        mapViewModel.availableSlopeLayers.firstOrNull { it.layerId == layerId }
                    )
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMapbox10Binding.inflate(inflater, container, false)
        mapView = binding.mapHolder
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new map view starts with no style, so the load flags and the annotation manager start
        // again.
        styleLoaded = false
        mapLoadedOnce = false
        customGeometryManager = null
        view.viewTreeObserver.addOnGlobalLayoutListener(GlobalLayoutListener(view, this))
        logoOffset = 0f
        // Starts the logo and attribution at the base margin until the legend's height is known.
        updateMapboxLogoAndAttributionYPosition(0f)
        view.viewTreeObserver.addOnGlobalLayoutListener(legendLayoutListener)
        mapView.scalebar.updateSettings(ScaleBarMarginSetter)
        configureButtons()
        configureGestures()

        // Embedded maps get no position listener, so they never follow the user or update
        // userLastKnownLocation.
        if (mode == MODE_EMBEDDED) {
            mapView.location.updateSettings(EmbeddedLocationComponentDisabler)
        } else {
            mapView.location.updateSettings(LocationComponentEnabler)
            mapView.location.updateSettings2(PuckBearingConfigurator)
            mapView.location.addOnIndicatorPositionChangedListener(positionListener)
        }

        // Bound to the view lifecycle, so observation stops with the view; each change reapplies
        // the slope overlay.
        mapViewModel.selectedSlopeLayer.observe(viewLifecycleOwner, Mapbox10FragmentSamObserver {
            applySlopeLayer(it as MapLayer?)
        })

        // Uses the style chosen earlier in this view model, or the standard style when none has
        // been chosen.
        loadMapTileSource(mapViewModel.selectedMapTileSource.value ?: MapAvailableStyle.Standard)
    }

    override fun onDestroyView() {
        // Removes the same listener instances that onViewCreated added.
        view?.viewTreeObserver?.removeOnGlobalLayoutListener(legendLayoutListener)
        mapView.location.removeOnIndicatorPositionChangedListener(positionListener)
        addedPicturesView.clear()
        openedCalloutAnnotationView.clear()
        super.onDestroyView()
    }

    //region Configuration
    private fun configureButtons() = with(binding) {
        // Main mode shows every map button; track-draw and default modes show locate, layers and
        // 3D; embedded shows none of them.
        val isMain = mode == MODE_MAIN
        val isEmbedded = mode == MODE_EMBEDDED
        val isTrackDraw = mode == MODE_TRACK_DRAW
        btnFullScreen.isVisible = isMain
        btnSlope.isVisible = isMain
        btnLocate.isVisible = !isEmbedded
        btnMapLayers.isVisible = !isEmbedded
        btnThreed.isVisible = !isEmbedded
        drawTrackButtons.root.isVisible = isTrackDraw
        recentOutingLegendView.isVisible = false
        imgLegend.isVisible = false
        // The attribution line is shown again by updateAttribution when the tile source has text.
        txtAttribution.isVisible = false

        btnFullScreen.setOnClickListener { mainListener?.onFullScreenTapped() }
        btnLocate.setOnClickListener { locateMe() }
        btnMapLayers.setOnClickListener {
            // The picker opens on the current selection, and its choice is loaded through
            // loadMapTileSource.
            showMapPicker(
                currentUser.hasPremium(),
                currentUser.hasItalianMapAccess(),
                mapViewModel.selectedMapTileSource.value ?: MapAvailableStyle.Standard
            ) { loadMapTileSource(it) }
        }
        btnSlope.setOnClickListener {
            val intent = Intent(requireContext(), SlopeLayerSelectionActivity::class.java)
            // The current layer is sent along, so the activity can mark it as selected.
            mapViewModel.selectedSlopeLayer.value?.let {
                intent.putExtra(SlopeLayerSelectionActivity.EXTRA_SELECTED_LAYER, it.layerId)
            }
            slopeLayerResult.launch(intent)
        }
        btnThreed.setOnClickListener {
            // The flag also survives style changes, because onStyleLoaded applies it again.
            threeDEnabled = !threeDEnabled
            btnThreed.isSelected = threeDEnabled
            mapboxMap.configureThreeDSource(threeDEnabled)
        }
        if (isTrackDraw) {
            // All four drawing buttons pass the tapped view to the same listener, which tells them
            // apart.
            listOf(
                drawTrackButtons.btnUndo,
                drawTrackButtons.btnRedo,
                drawTrackButtons.btnAutoMatching,
                drawTrackButtons.btnMode
            ).forEach { button ->
                button.setOnClickListener { trackDrawListener?.onClick(it) }
            }
        }
    }

    private fun configureGestures() {
        mapView.gestures.addOnMapClickListener { point ->
            when (mode) {
                // Default mode falls to the else branch and reports taps to an embedded listener,
                // if one is set.
                MODE_MAIN -> mainListener?.onQueryTapped(point)
                MODE_TRACK_DRAW -> trackDrawListener?.onMapClickListener(point)
                else -> embeddedListener?.onMapClicked()
            }
            // Unconsumed, so the annotation click listeners also receive the tap.
            false
        }
        mapView.gestures.addOnMapLongClickListener { point ->
            trackDrawListener?.onMapLongClickListener(point)
            // Long presses are consumed only when a track-draw listener is set.
            trackDrawListener != null
        }
        // Runs after each camera movement settles, in every mode.
        mapboxMap.addOnMapIdleListener {
            mainListener?.shouldRefreshBoundingBoxData()
            trackerListener?.onMoveEnd()
        }
    }

    private fun locateMe() {
        trackerListener?.onLocateTapped()
        // With no known position only the tracker listener is told, and the camera stays where it
        // is.
        val location = mapViewModel.userLastKnownLocation ?: return
        mapboxMap.moveCameraTo(
            location,
            animated = true,
            onComplete = LocateMeBoundingBoxRefresher(this)
        )
    }
    //endregion

    //region Style
    /**
     * Loads a style, or the standard style under the raster tiles of a tile source, then sets up
     * the layers of this configuration.
     */
    fun loadMapTileSource(map: MapAvailable) {
        // Saved first, so the picker and later reloads see the new choice.
        mapViewModel.selectedMapTileSource.value = map
        context?.let { map.sendUsageAnalytics(it) }
        // Tile sources keep the standard style as their base and draw their tiles above it.
        val styleUri = if (map is MapAvailableStyle) map.getUrlPath() else MapAvailableStyle.Standard.getUrlPath()
        // Until the callback runs, configureDataToDisplay stores its action instead of drawing.
        styleLoaded = false
        // The fragment may be removed before the style finishes loading, and the callback then
        // does nothing.
        mapboxMap.loadStyleUri(styleUri) { style ->
            if (!isAdded) return@loadStyleUri
            onStyleLoaded(style, map)
        }
        // The attribution and the listeners are updated at once, without waiting for the style.
        updateAttribution(map)
        mainListener?.didChangeMapLayer(map)
        trackerListener?.didChangeMapLayer(map)
    }

    private fun onStyleLoaded(style: Style, map: MapAvailable) {
        if (map is MapAvailableTileSource) {
            // 256-pixel raster tiles from the source's URL pattern, placed above the style's base
            // layer.
            style.addSource(
                RasterSource.Builder(MAP_RASTER_SOURCE_ID).tiles(listOf(map.getUrlPath())).tileSize(256).build()
            )
            style.addLayerAbove(RasterLayer(MAP_RASTER_LAYER_ID, MAP_RASTER_SOURCE_ID), MapboxMap.BASE_LAYER)
        }
        // A freshly loaded style has none of the sources added by this class, so they are added
        // again on every load.
        style.addSource(RasterDemSource.Builder(TERRAIN_SOURCE_ID).apply(TerrainDemSourceConfig).build())
        style.addLayer(skyLayer("evvatia-sky-layer", SkyLayerConfig))
        if (mode == MODE_MAIN) addMainMapLayers(style)
        if (threeDEnabled) mapboxMap.configureThreeDSource(true)
        // applySlopeLayer gets past its guard because getStyle is already set, even though
        // styleLoaded is still false here.
        applySlopeLayer(mapViewModel.selectedSlopeLayer.value)

        val firstLoad = !mapLoadedOnce
        if (firstLoad && !cameraInitiated) placeInitialCamera()
        // A snapshot taken before the track drawer's callback; any change of centre or zoom after
        // it means the drawer placed the camera.
        val cameraBefore = mapboxMap.cameraState
        trackDrawListener?.onStyleLoaded()
        // A camera the track drawer restores counts as placed, so the first fix does not move it.
        mapboxMap.cameraState.let {
            if (it.center != cameraBefore.center || it.zoom != cameraBefore.zoom) cameraInitiated = true
        }

        mapLoadedOnce = true
        styleLoaded = true
        // A new style comes without the data layers: the data shown is drawn again, in place.
        val shownData = dataToDisplay
        // A reload, such as a change of tile source while a route is shown, clears the custom
        // markers and draws the same data again; cameraInitiated stays true, so the camera is not
        // fitted again.
        if (!firstLoad && onMapLoaded == null && shownData != null) {
            customGeometryManager?.deleteAll()
            cameraInitiated = true
            shownData()
        }
        // This method does not clear onMapLoaded, so once it is set it runs on each later load in
        // place of the redraw above.
        onMapLoaded?.invoke()
        // Listeners hear about the map only once, not after every style change.
        if (firstLoad) {
            mainListener?.onMapLoaded()
            embeddedListener?.onMapLoaded()
            trackDrawListener?.onMapLoaded()
            trackerListener?.onMapLoaded()
        }
    }

    private fun addMainMapLayers(style: Style) {
        // The POI images must be in the style before the symbol layer that uses them is drawn.
        mapboxMap.addPOIimagesToStyle(requireContext())
        // All four sources start empty; other code fills them with data later.
        style.addSource(geoJsonSource(WILDLIFE_SOURCE_ID, EmptyWildlifeSourceBuilder))
        style.addSource(geoJsonSource(ROUTE_TRACK_SOURCE_ID, EmptyRouteTrackSourceBuilder))
        style.addSource(geoJsonSource(SELECTED_LINE_SOURCE_ID, EmptySelectedLineSourceBuilder))
        style.addSource(geoJsonSource(POI_SOURCE_ID, EmptyPoiSourceBuilder))

        // Layers are drawn in the order they are added: wildlife areas at the bottom, then route
        // lines, then the selected line, with POIs on top.
        style.addLayer(fillLayer("evvatia-WILDLIFE_LAYER_ID", WILDLIFE_SOURCE_ID, FillLayerConfig(this)))
        // Each line is drawn over a wider white line, which outlines it.
        style.addLayer(lineLayer("evvatia-route-track-outline-layer", ROUTE_TRACK_SOURCE_ID, WhiteLineConfig(this)))
        style.addLayer(lineLayer(ROUTE_TRACK_LAYER_ID, ROUTE_TRACK_SOURCE_ID, RouteLineConfig(this)))
        style.addLayer(lineLayer("evvatia-line-selected-outline-layer", SELECTED_LINE_SOURCE_ID, WhiteLineConfig(this)))
        style.addLayer(lineLayer("evvatia-line-selected-layer", SELECTED_LINE_SOURCE_ID, RouteRedLineConfig(this)))
        style.addLayer(symbolLayer(POI_LAYER_ID, POI_SOURCE_ID, SymbolLayerConfig(this)))
    }

    private fun placeInitialCamera() {
        val route = focusedRoute
        val summit = focusedSummit
        when {
            // A route with points wins; a route with no coordinates falls through to the summit.
            route != null && route.coordinates.isNotEmpty() -> {
                mapboxMap.setCameraForCoordinates(route.coordinates.map { it.toPoint() })
                cameraInitiated = true
            }
            summit?.latLng != null -> {
                // The summit and its latLng are read again here, so !! is needed even after the
                // null check above.
                mapboxMap.moveCameraTo(summit.latLng!!, animated = false)
                cameraInitiated = true
            }
            // Only a view around the user; data shown later still fits the camera, unless a zoom
            // on the user's position was asked for.
            mode != MODE_EMBEDDED -> mapViewModel.userLastKnownLocation?.let {
                mapboxMap.moveCameraTo(it, zoomLevelOnUserLocation ?: DEFAULT_ZOOM, animated = false)
                // With no zoom requested this stays false, so data shown later can still fit the
                // camera.
                cameraInitiated = zoomLevelOnUserLocation != null
            }
        }
    }

    private fun applySlopeLayer(layer: MapLayer?) {
        // Slope changes that come before any style exists are skipped; onStyleLoaded applies the
        // current layer later.
        if (!styleLoaded && mapboxMap.getStyle() == null) return
        // The overlay is drawn at half opacity, and the legend is shown only while a layer is
        // selected.
        mapboxMap.configureMapOverlayLayer(layer, SLOPE_SOURCE_ID, SLOPE_LAYER_ID, 0.5, true)
        binding.imgLegend.isVisible = layer != null
    }

    private fun updateAttribution(map: MapAvailable) {
        // A detached fragment, or a tile source without attribution text, gives null and hides the
        // line.
        val text = context?.let { map.getAttributionText(it) }
        binding.txtAttribution.text = text
        binding.txtAttribution.isVisible = text != null
        // Posted so that the height is read after the new text has been laid out.
        binding.txtAttribution.post {
            // Until storeInitialYOffsetsForChips has run, there are no base positions to move
            // from.
            if (!isAdded || !initialYValuesWereRead) return@post
            // The buttons move down by the attribution line while it is shown.
            val offset = if (text != null) binding.txtAttribution.height else 0
            // The same button order as in storeInitialYOffsetsForChips. If the line is 40 px tall,
            // each button sits 40 px below its stored position; hiding the line puts them back.
            with(binding) { listOf(btnFullScreen, btnLocate, btnMapLayers, btnSlope, btnThreed) }
                .zip(initialButtonsY)
                .forEach { (button, y) -> button.y = y + offset }
        }
        mainListener?.onAttributionViewUpdated(text != null)
    }

    /**
     * The Mapbox logo and attribution sit above the recent-outing legend while it is shown.
     */
    private fun followLegendHeight() {
        val legend = binding.recentOutingLegendView
        // A legend 120 px tall gives an offset of 120, which is added to the base margin; a hidden
        // legend gives 0.
        val offset = if (legend.isVisible) legend.height.toFloat() else 0f
        // The layout callback fires often, so settings change only when the offset really does.
        if (offset != logoOffset) {
            logoOffset = offset
            updateMapboxLogoAndAttributionYPosition(offset)
        }
    }

    private fun updateMapboxLogoAndAttributionYPosition(marginBottomOffset: Float) {
        mapView.attribution.updateSettings(AttributionMarginSetter(marginBottomOffset))
        mapView.logo.updateSettings(LogoMarginSetter(marginBottomOffset))
    }
    //endregion

    //region Public calls
    fun setMainMapListener(listener: MapboxMainMapInterface) {
        mainListener = listener
    }

    fun setEmbeddedListener(listener: MapboxViewEmbeddedInterface) {
        embeddedListener = listener
    }

    fun setTrackDrawListener(listener: MapBoxMapTrackDrawInterface) {
        trackDrawListener = listener
    }

    fun setTrackerListener(listener: MapboxMapTrackerInterface) {
        trackerListener = listener
    }

    /**
     * Point annotations of the custom geometry (start and end markers, summit, drawn waypoints),
     * made on first use for the current map view.
     */
    fun getCustomGeometryAnnotationManager(): PointAnnotationManager =
        customGeometryManager ?: mapView.annotations.createPointAnnotationManager().also {
            customGeometryManager = it
        }

    /**
     * Shows the given line, summit and pictures, now when the style is loaded, else once it is.
     */
    fun configureDataToDisplay(
        latLngs: List<LatLng>?,
        summit: Summit?,
        route: Route?,
        pictures: List<MapPictureDisplayable>?,
        displayTrackStartEndMarkers: Boolean = true,
        trackColourId: Int = R.color.route_red
    ) {
        // Kept in dataToDisplay, so a later style reload draws the same data again.
        val action = ConfigureDataToDisplayAction(
            summit, latLngs, this, displayTrackStartEndMarkers, trackColourId, route, pictures
        )
        dataToDisplay = action
        // Before the style is ready the action waits in onMapLoaded, and onStyleLoaded runs it.
        if (styleLoaded) action() else onMapLoaded = action
    }

    fun addStartEndPoints(points: List<Point>, annotationManager: PointAnnotationManager) {
        // One point gets only the start marker; two or more get a start and an end marker.
        if (points.isEmpty()) return
        // If a marker drawable cannot be loaded, no further markers are added.
        annotationManager.create(markerOptions(points.first(), R.drawable.ic_track_start) ?: return)
        if (points.size > 1) {
            annotationManager.create(markerOptions(points.last(), R.drawable.ic_track_end) ?: return)
        }
    }

    private fun markerOptions(point: Point, drawableId: Int): PointAnnotationOptions? {
        // Null when the drawable is missing, so the caller skips that marker.
        val bitmap: Bitmap = ResourcesCompat.getDrawable(resources, drawableId, null)?.toBitmap() ?: return null
        return PointAnnotationOptions()
            .withPoint(point)
            .withIconAnchor(IconAnchor.CENTER)
            .withIconImage(bitmap)
    }

    /**
     * Reports the id and feature found under the tapped point in the given layer, or (null, null).
     */
    fun queryAnnotationOnTouch(layerId: String, point: Point, onFeatureClicked: (Int?, Feature?) -> Unit) {
        // Only the given layer is searched, inside a small box around the point, so a tap near a
        // feature still finds it.
        mapboxMap.queryRenderedFeatures(
            RenderedQueryGeometry(mapboxMap.pixelBoxForCoordinate(point, 10.0)),
            RenderedQueryOptions(listOf(layerId), null)
        ) { expected ->
            onQueryFeatureClicked(expected, AnnotationFeatureClickForwarder(onFeatureClicked))
        }
    }

    fun removeOpenedCallout() {
        // Each callout is taken off the map before the list is emptied.
        openedCalloutAnnotationView.forEach { mapView.viewAnnotationManager.removeViewAnnotation(it) }
        openedCalloutAnnotationView.clear()
    }

    fun focusMapOnLocation(latLng: LatLng, animated: Boolean) {
        // Marked as placed, so data or location fixes that come later do not move the camera away.
        cameraInitiated = true
        mapboxMap.moveCameraTo(latLng, animated = animated)
    }

    /**
     * Places the compass below the chips of the host (and the attribution line when shown).
     */
    fun computeCompassTopMargin(isAttributionExpanded: Boolean, chipsHeight: Int) {
        val top = topMarginBelow(isAttributionExpanded, chipsHeight)
        mapView.compass.updateSettings { marginTop = top }
    }

    fun computeScaleBarTopMargin(isAttributionExpanded: Boolean, chipsHeight: Int) {
        val top = topMarginBelow(isAttributionExpanded, chipsHeight)
        mapView.scalebar.updateSettings { marginTop = top }
    }

    private fun topMarginBelow(isAttributionExpanded: Boolean, chipsHeight: Int): Float {
        val attribution = if (isAttributionExpanded) binding.txtAttribution.height else 0
        // Chips 120 tall with an expanded attribution 36 tall give 156, plus 8 converted by toPx.
        return chipsHeight + attribution + 8.toPx
    }

    /**
     * The camera goes to the user's position at this zoom, as soon as it is known.
     */
    fun setZoomLevelOnUserLocation(zoom: Double) {
        zoomLevelOnUserLocation = zoom
        // If the style or the position is not known yet, the position listener makes this move
        // later.
        if (!cameraInitiated && styleLoaded) {
            mapViewModel.userLastKnownLocation?.let {
                mapboxMap.moveCameraTo(it, zoom, animated = false)
                cameraInitiated = true
            }
        }
    }

    fun resetCamera() {
        // Only clears the flag; the camera moves the next time data, a location fix or a style
        // load places it.
        cameraInitiated = false
    }

    fun hideAttributionAndLogoForSnapshot() {
        // Turns off the map's own logo and attribution and hides the custom attribution line.
        mapView.attribution.updateSettings { enabled = false }
        mapView.logo.updateSettings { enabled = false }
        binding.txtAttribution.isVisible = false
    }

    fun hideLocationComponent() {
        mapView.location.updateSettings(LocationComponentDisabler)
    }

    /**
     * Keeps the first laid-out positions of the map buttons, from which the attribution line moves
     * them.
     */
    fun storeInitialYOffsetsForChips() {
        // Stored in the companion, so every map instance in the process moves its buttons from
        // these positions.
        with(binding) {
            initialButtonsY = listOf(btnFullScreen, btnLocate, btnMapLayers, btnSlope, btnThreed).map { it.y }
        }
        initialYValuesWereRead = true
    }
    //endregion

    companion object {
        private const val ARG_MODE = "MODE"
        private const val MODE_MAIN = "main"
        private const val MODE_EMBEDDED = "embedded"
        private const val MODE_TRACK_DRAW = "trackDraw"
        private const val MODE_DEFAULT = "default"
        /**
         * Zoom used when the camera opens on the user and no zoom on the user was asked for.
         */
        private const val DEFAULT_ZOOM = 11.0
        private const val TERRAIN_SOURCE_ID = "terrain-source"
        private const val MAP_RASTER_SOURCE_ID = "evvatia-map-raster-source"
        private const val MAP_RASTER_LAYER_ID = "evvatia-map-raster-layer"
        private const val SLOPE_SOURCE_ID = "evvatia-SLOPE_SOURCE_ID"
        private const val SLOPE_LAYER_ID = "evvatia-SLOPE_LAYER_ID"
        private const val WILDLIFE_SOURCE_ID = "evvatia-WILDLIFE_SOURCE_ID"
        private const val ROUTE_TRACK_SOURCE_ID = "evvatia-route-track-source"
        private const val ROUTE_TRACK_LAYER_ID = "evvatia-route-track-layer"
        private const val SELECTED_LINE_SOURCE_ID = "evvatia-line-selected-source"

        /**
         * Read once per process, on the first layout of a map.
         */
        var initialYValuesWereRead = false
        /**
         * Filled once by storeInitialYOffsetsForChips and read by updateAttribution when it moves
         * the buttons.
         */
        var initialButtonsY: List<Float> = listOf()

        /**
         * Bottom margin of the Mapbox logo and attribution when nothing sits below them.
         */
        val mapboxLogoMarginBottom: Float = 8.toPx

        /**
         * Every style first, then every tile source, in the order their enums declare them.
         */
        val allMapAvailableTileSources: Array<MapAvailable> =
            arrayOf<MapAvailable>(*MapAvailableStyle.values(), *MapAvailableTileSource.values())

        /**
         * The mode goes in the arguments bundle, so a fragment recreated from saved state keeps
         * it.
         */
        private fun create(mode: String) = Mapbox10Fragment().apply {
            arguments = Bundle().apply { putString(ARG_MODE, mode) }
        }

        /**
         * A map that is not embedded gets the default mode, not the main one.
         */
        fun newInstance(embedded: Boolean): Mapbox10Fragment =
            create(if (embedded) MODE_EMBEDDED else MODE_DEFAULT)

        fun newInstanceForMainMapConfiguration(): Mapbox10Fragment = create(MODE_MAIN)

        fun newInstanceTrackDraw(): Mapbox10Fragment = create(MODE_TRACK_DRAW)

        /**
         * The camera opens on the route's line, else on the summit.
         */
        fun newInstanceFocusedOn(route: Route?, summit: Summit?, embedded: Boolean): Mapbox10Fragment =
            newInstance(embedded).apply {
                // These fields are set directly, not put in the arguments, so a fragment recreated
                // from saved state starts without them.
                focusedRoute = route
                focusedSummit = summit
            }
    }
}
