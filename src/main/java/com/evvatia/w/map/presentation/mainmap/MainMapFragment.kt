/*
 * Hosts the main map screen. It embeds a child map fragment, places a search bottom sheet over it,
 * and shows a row of chips that switch map layers and filters. Layer and data state lives in
 * MainMapViewModel LiveData; bindData observes it and draws overlays, annotations and tracks on
 * the map. Chips either flip a state directly or open a selection activity, and an OK result
 * updates the view model and re-syncs every chip through configureChipsState. The child map calls
 * back through MapboxMainMapInterface for taps, map load, full screen and bounding-box refreshes.
 * onCreate must run first, because the view setup relies on the map fragment, view models and
 * launchers it creates.
 */
package com.evvatia.w.map.presentation.mainmap

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.VisibleForTesting
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.MenuItemCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.google.type.LatLng
import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.createPointAnnotationManager
import com.evvatia.w.R
import com.evvatia.w.activities.OutingDetailActivity
import com.evvatia.w.adapters.search.SearchItemType
import com.evvatia.w.common.ui.view.ActiveChip
import com.evvatia.w.databinding.FragmentMainMapBinding
import com.evvatia.w.entities.Area
import com.evvatia.w.entities_json.Route
import com.evvatia.w.entities_json.Summit
import com.evvatia.w.entities_json.User
import com.evvatia.w.filter.FiltersTagActivity
import com.evvatia.w.fragments.search.SearchWithEditTextFragment
import com.evvatia.w.ftue.OnboardingDismissListener
import com.evvatia.w.geo.toLatLng
import com.evvatia.w.home.presentation.MainViewModel
import com.evvatia.w.interfaces.search.OnSearchResultTapped
import com.evvatia.w.interfaces.search.SearchEventInterface
import com.evvatia.w.map.data.MapLayer
import com.evvatia.w.map.data.RouteMapItem
import com.evvatia.w.map.domain.model.MapAvailable
import com.evvatia.w.map.domain.model.MapAvailableStyle
import com.evvatia.w.map.domain.model.MapAvailableTileSource
import com.evvatia.w.map.domain.model.WHCoordinate
import com.evvatia.w.map.presentation.base.MainMapViewModel
import com.evvatia.w.map.presentation.base.Mapbox10Fragment
import com.evvatia.w.map.presentation.base.MapboxMainMapInterface
import com.evvatia.w.map.presentation.base.clearSelectedRoute
import com.evvatia.w.map.presentation.base.configureMapOverlayLayer
import com.evvatia.w.map.presentation.base.currentBbox
import com.evvatia.w.map.presentation.base.didSelectRoute
import com.evvatia.w.map.presentation.base.displayRouteTracks
import com.evvatia.w.map.presentation.base.layer.BiodivViewModel
import com.evvatia.w.map.presentation.base.layer.WaymarkedLayerSelectionActivity
import com.evvatia.w.map.presentation.base.layer.WildLifeLayerSelectionActivity
import com.evvatia.w.route.ui.RouteDetailActivity
import com.evvatia.w.route.ui.topopro.iap.MountainDisclaimerDialogFragment
import com.evvatia.w.store.premium.PremiumStoreComposeActivity
import com.evvatia.w.store.premium.data.PremiumStoreComposeCarousselSlide
import com.evvatia.w.summit.ui.SummitDetailActivity
import com.evvatia.w.utils.Haptic
import com.evvatia.w.utils.Utils
import com.evvatia.w.utils.animations
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore
import timber.log.Timber
import java.util.LinkedList
import java.util.Timer
import java.util.TimerTask

private const val TRY_WINTER_MAP_STYLE_BANNER_DISPLAY_TIME = 10000

class MainMapFragment : Fragment(), OnSearchResultTapped, MapboxMainMapInterface,
    OnboardingDismissListener {

    lateinit var binding: FragmentMainMapBinding
    lateinit var mainMapViewModel: MainMapViewModel
    /**
     * Created and committed in onCreate. The extension functions in the biodiv file also read its
     * mapView and style.
     */
    internal lateinit var mapFragment: Mapbox10Fragment
    lateinit var biodivViewModel: BiodivViewModel

    private lateinit var mainViewModel: MainViewModel
    private lateinit var coordinatorLayout: CoordinatorLayout
    /**
     * Stays null until addBottomSheetFragment runs in onViewCreated.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    private lateinit var routeChip: ActiveChip
    private lateinit var poiChip: ActiveChip
    private lateinit var protopoOnlyChip: ActiveChip
    private lateinit var recentOutingsChip: ActiveChip
    private lateinit var wildlifeAreaChip: ActiveChip
    private lateinit var ignTrailsChip: ActiveChip

    private lateinit var filterUpdateResult: ActivityResultLauncher<Intent>
    private lateinit var waymarkedLayerUpdateResult: ActivityResultLauncher<Intent>
    private lateinit var wildLifeLayerUpdateResult: ActivityResultLauncher<Intent>
    var enableTracksRequests = false

    /**
     * The lazy delegate belongs to this fragment instance. It builds the manager once, on first
     * access, from whatever mapView exists at that moment.
     */
    private val selectedRouteManager: PointAnnotationManager by lazy {
        mapFragment.mapView.annotations.createPointAnnotationManager()
    }

    fun getSelectedRouteAnnotationManager() = selectedRouteManager

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // commitNow attaches the map fragment synchronously, so its listener can be set and its
        // views used right away in onViewCreated.
        mapFragment = Mapbox10Fragment.newInstanceForMainMapConfiguration()
        childFragmentManager.beginTransaction()
            .replace(R.id.mapboxFragmentHolder, mapFragment).commitNow()
        mapFragment.setMainMapListener(this)

        // Both of these view models are scoped to the activity and shared with anything else using
        // that activity as owner. BiodivViewModel is scoped to this fragment only.
        mainViewModel =
            ViewModelProvider(requireActivity()).get(MainViewModel::class.java)
        mainMapViewModel =
            ViewModelProvider(requireActivity()).get(MainMapViewModel::class.java)
        biodivViewModel = ViewModelProvider(this).get(
            BiodivViewModel::class.java
        )
        // The result launchers are registered in onCreate because AndroidX requires registration
        // before the fragment is started.
        registerForFiltersActivityIntent()
        registerForWildLifeActivityIntent()
        registerForWaymarkedTrailsIntent()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentMainMapBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // When the fragment is shown again, any search location left in its arguments is applied.
        if (!hidden) {
            readLocationArgument()
        }
    }

    private fun readLocationArgument() {
        // The argument holds a WHCoordinate as JSON. It is removed after use, so each location
        // focuses the map once, whether it is read here or from onMapLoaded.
        arguments?.get(SEARCH_LOCATION_ARG)?.let {
            val gson = Gson()
            val coordinate = gson.fromJson(it.toString(), WHCoordinate::class.java)
            mapFragment.focusMapOnLocation(coordinate.toLatLng(), true)
            arguments?.remove(SEARCH_LOCATION_ARG)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // addBottomSheetFragment sets bottomSheetBehavior before bindViews installs the
        // full-screen observer that changes the sheet state.
        addBottomSheetFragment()
        bindViews()
        bindData()
        bindBioDivViewModel()

        // The fragment starts in the non-full-screen layout, with the map's bottom margin equal to
        // the sheet's peek height.
        adaptBottomMargin(false)
        setHasOptionsMenu(true)
        mainMapViewModel.manageMapStylePacksForOfflineUsage()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_main_map, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)

        // The title view is looked up two parents above this fragment's root, so it depends on the
        // host layout.
        val txtTitle = ((requireView().parent.parent) as ViewGroup).findViewById<TextView>(
            R.id.txtTitle
        )
        txtTitle.text = requireContext().getString(R.string.map_tabbar)
        txtTitle.visibility = View.VISIBLE

        val item = menu.findItem(R.id.actionFilterMap)
        if (item != null) {
            item.isVisible = true
            val mView = item.actionView
            val filterIcon: TextView? = mView?.findViewById(R.id.imgFilter)
            mView?.setOnClickListener {
                filterUpdateResult.launch(
                    Intent(activity, FiltersTagActivity::class.java)
                )
            }
            filterIcon?.isVisible = true
            val filterBadge = mView?.findViewById<TextView>(R.id.filter_badge)
            // When a data filter is active, the badge bounces after a 500 ms delay; otherwise the
            // badge is hidden.
            if (mainMapViewModel.isDataFilterActive) {
                animations.bounceWithDelay(filterBadge, 500)
            } else {
                filterBadge?.isGone = true
            }
        }

        var notificationItem = menu.findItem(R.id.actionNotification)
        // If the notification item is missing, the fragment is detached and reattached through an
        // asynchronous commit, and the same menu is searched once more.
        if (notificationItem == null) {
            parentFragmentManager.beginTransaction()
                .detach(this).attach(this).commit()
            notificationItem = menu.findItem(R.id.actionNotification)
        }

        if (notificationItem != null) {
            // The notification item, its icon and the search item are hidden on the map tab.
            notificationItem.isVisible = false
            val im = MenuItemCompat.getActionView(notificationItem)
                .findViewById<ImageView>(R.id.imgNotification)
            im.visibility = View.GONE
            val searchItem = menu.findItem(R.id.actionSearch)
            searchItem.isVisible = false
        }

        val share = menu.findItem(R.id.action_share)
        if (share != null) {
            share.isVisible = false
        }
    }

    @VisibleForTesting
    fun bindViews() {
        coordinatorLayout = binding.root
        // A null full-screen value is treated as not full screen.
        mainViewModel.mapFullScreen.observe(viewLifecycleOwner) {
            setFullScreen(it ?: false)
        }
        initChips()
        // Each call adds one more observer on the banner flag; onOnboardingDismiss calls this
        // again.
        displayWinterBannerIfNeeded()
    }

    fun bindData() {
        val value = mainMapViewModel.selectedWildLifeAreaLayers
        // The emitted value is ignored, and both the selected and available lists are read again
        // from the view model.
        value.observe(
            viewLifecycleOwner
        ) {
            updateWildLifeLayers(
                mainMapViewModel.selectedWildLifeAreaLayers.value,
                mainMapViewModel.availableWildLifeLayers
            )
        }

        // These ids name the trail source and layer in the map style, so each update reuses the
        // same pair.
        val trailSourceId = "evvatia-WAYMARK_SOURCE_ID"
        val trailLayerId = "evvatia-WAYMARK_LAYER_ID"
        val selectedTrailLayer = mainMapViewModel.selectedTrailLayer
        selectedTrailLayer.observe(
            viewLifecycleOwner
        ) {
            mapFragment.mapboxMap.configureMapOverlayLayer(
                it,
                trailSourceId,
                trailLayerId,
                opacity = 1.0,
                placeUnderLabels = true
            )
        }

        val ignTrailSourceId =
            "evvatia-IGN_WINTER_TRAILS_SOURCE_ID"
        val ignTrailLayerId =
            "evvatia-IGN_WINTER_TRAILS_LAYER_ID"
        val isIGNTrailActivated = mainMapViewModel.isIGNRouteLayerActivated
        isIGNTrailActivated.observe(
            viewLifecycleOwner
        ) {
            // The IGN overlay layer is used only when the flag is exactly true; false or null
            // passes null.
            val layer: MapLayer? = if (it == true) {
                mainMapViewModel.availableIGNWinterTrailLayer
            } else {
                null
            }

            // The warning flag is cleared right after the dialog is shown, so later activations
            // skip the dialog.
            if (it == true && mainMapViewModel.shouldDisplayIGNTrailsWarning) {
                val dialog =
                    MountainDisclaimerDialogFragment.newInstance(R.string.ign_trails_warning_message)
                dialog.show(childFragmentManager, null)
                mainMapViewModel.shouldDisplayIGNTrailsWarning = false
            }

            mapFragment.mapboxMap.configureMapOverlayLayer(
                layer,
                ignTrailSourceId,
                ignTrailLayerId,
                opacity = 1.0
            )
        }

        val showRecentOutings = mainMapViewModel.isRecentOutingsActivated
        showRecentOutings.observe(viewLifecycleOwner) {
            // Adds or removes the recent-outings annotation layer, and shows the legend only while
            // it is on.
            if (it) {
                addRecentOutingAnnotationLayerAndSource()
            } else {
                removeRecentOutingAnnotationLayer()
            }
            mapFragment.binding.recentOutingLegendView.isVisible = it
        }

        // Recent outings, POIs and route tracks each redraw whenever their LiveData emits.
        mainMapViewModel.recentOutingsToDisplay.observe(
            viewLifecycleOwner
        ) { addRecentOutingsAnnotations(it) }

        mainMapViewModel.poisToDisplay.observe(
            viewLifecycleOwner
        ) { addPOIsAsAnnotations(it) }

        mainMapViewModel.tracksToDisplay.observe(viewLifecycleOwner) {
            displayRouteTracks(it)
        }
    }


    /**
     * The chips are created in code each time the view is created, and addChipsToGroup lays them
     * out.
     */
    private fun initChips() {
        poiChip = ActiveChip(requireContext())
        poiChip.text = resources.getString(R.string.filters_pois)

        protopoOnlyChip = ActiveChip(requireContext())
        protopoOnlyChip.text = resources.getString(R.string.label_protopoOnly_layer_group)

        routeChip = ActiveChip(requireContext())
        routeChip.text = resources.getString(R.string.label_trails_layer_group_android)

        recentOutingsChip = ActiveChip(requireContext())
        recentOutingsChip.text = resources.getString(R.string.label_freshOutings_layer_group)

        wildlifeAreaChip = ActiveChip(requireContext())
        wildlifeAreaChip.text = resources.getString(R.string.label_biodiv_layer_group)

        ignTrailsChip = ActiveChip(requireContext())
        ignTrailsChip.text = resources.getString(R.string.label_ign_trails_layer_group)

        addChipsToGroup()
        configureChipsState()
    }

    private fun addChipsToGroup() {
        // Existing chips are removed first, so calls from didChangeMapLayer rebuild the row
        // instead of appending duplicates.
        binding.mapChipGroup.removeAllViews()

        binding.mapChipGroup.addView(recentOutingsChip)
        binding.mapChipGroup.addView(protopoOnlyChip)
        // The IGN trails chip appears only on the IGNFrance tile source. Otherwise the IGN layer
        // is turned off and the chip is marked inactive, so no IGN overlay stays on another map.
        if (mapFragment.mapViewModel.selectedMapTileSource.value == MapAvailableTileSource.IGNFrance) {
            binding.mapChipGroup.addView(ignTrailsChip)
        } else {
            mainMapViewModel.toggleIgnRoutesActivated(false)
            ignTrailsChip.active = false
        }
        binding.mapChipGroup.addView(routeChip)
        binding.mapChipGroup.addView(poiChip)
        binding.mapChipGroup.addView(wildlifeAreaChip)

        // setOnClickListener replaces any earlier listener, so a rebuild does not stack listeners.
        poiChip.setOnClickListener { poiChipTapped() }
        routeChip.setOnClickListener { waymarkedChipTapped() }
        protopoOnlyChip.setOnClickListener { protopoChipTapped() }
        recentOutingsChip.setOnClickListener { recentOutingsChipTapped() }
        ignTrailsChip.setOnClickListener { ignTrailsChipTapped() }
        wildlifeAreaChip.setOnClickListener {
            Utils.logEvent(requireContext(), "Tap on biodiv tag")
            val intent = Intent(
                requireContext(),
                WildLifeLayerSelectionActivity::class.java
            )
            // The ids of the currently selected wildlife layers are passed along; no extra is
            // added when the value is null.
            mainMapViewModel.selectedWildLifeAreaLayers.value?.map { it.layerId }
                ?.toCollection(ArrayList())?.let {
                    intent.putStringArrayListExtra(
                        "EXTRA_SELECTED_LAYER",
                        it
                    )
                }
            wildLifeLayerUpdateResult.launch(intent)
        }
    }

    private fun poiChipTapped() {
        Utils.logEvent(requireContext(), "Tap on POI tag")
        val intent = Intent(requireContext(), LayerPOIListActivity::class.java)
        // The POI chip uses the filter launcher, so an OK result here triggers the same refresh as
        // the filter screen.
        filterUpdateResult.launch(
            intent
        )
    }

    private fun protopoChipTapped() {
        Utils.logEvent(requireContext(), "Tap on Pro topo only tag")
        // The chip is toggled first, and its new state is then written to the filter manager. The
        // data refresh is forced.
        protopoOnlyChip.toggleActiveState()
        val filterManager = mainMapViewModel.filterManager
        filterManager.setProtopoFilterActive(protopoOnlyChip.active)
        if (protopoOnlyChip.active) {
            filterProtopoPOIs()
        }

        refreshData(true)
    }

    private fun waymarkedChipTapped() {
        Utils.logEvent(requireContext(), "Tap on Waymarked trails tag")
        val intent = Intent(requireContext(), WaymarkedLayerSelectionActivity::class.java)
        // The current trail layer id is passed only when a layer is selected.
        mainMapViewModel.selectedTrailLayer.value?.let {
            intent.putExtra("EXTRA_OSM_SELECTED_LAYER", it.layerId)
        }
        waymarkedLayerUpdateResult.launch(intent)
    }

    private fun recentOutingsChipTapped() {
        Utils.logEvent(requireContext(), "Tap on recent outings tag")
        // Non-premium users are sent to the store screen, and the chip state is left unchanged.
        if (mapFragment.mapViewModel.isPremium()) {
            // Premium user
            recentOutingsChip.toggleActiveState()
            // The toggle is set before the fetch, whose answer is kept only while the toggle is on.
            mainMapViewModel.toggleRecentOUtingsActivated(recentOutingsChip.active)
            mainMapViewModel.fetchRecentOutings()
        } else {
            PremiumStoreComposeActivity.show(
                requireActivity(),
                PremiumStoreComposeCarousselSlide.recentOutings
            )
        }
    }

    private fun ignTrailsChipTapped() {
        Utils.logEvent(requireContext(), "Tap on IGN route tag")
        // Only the chip and the view model flag change here; the observer in bindData adds or
        // removes the overlay and shows the warning.
        ignTrailsChip.toggleActiveState()
        mainMapViewModel.toggleIgnRoutesActivated(ignTrailsChip.active)
    }

    /**
     * Recomputes every chip's active state from the view model and filter manager. It is called
     * after each selection result and during chip setup.
     */
    private fun configureChipsState() = with(mainMapViewModel) {
        poiChip.active = filterManager.isPOIFilterActivated
        routeChip.active = selectedTrailLayer.value != null
        ignTrailsChip.active = isIGNRouteLayerActivated.value == true
        protopoOnlyChip.active = filterManager.isProtopoFilterActive()
        recentOutingsChip.active = isRecentOutingsActivated.value == true
        wildlifeAreaChip.active = hasAtLeastOneWildlifeLayerActivated

    }

    //region Full screen
    private fun setFullScreen(isFullScreen: Boolean) {
        // Full screen hides the sheet and makes it hideable. Leaving full screen collapses it and
        // turns hiding off again.
        val state = if (isFullScreen)
            BottomSheetBehavior.STATE_HIDDEN
        else
            BottomSheetBehavior.STATE_COLLAPSED

        // The sheet change is applied 50 ms later on the main thread. The margin and icon below
        // change immediately.
        binding.root.postDelayed({
            bottomSheetBehavior?.isHideable = isFullScreen
            bottomSheetBehavior?.state = state
        }, 50)

        adaptBottomMargin(isFullScreen)

        val newImage =
            if (isFullScreen) R.drawable.ic_fullscreen_exit else R.drawable.ic_fullscreen
        binding.mapboxFragmentHolder.findViewById<ImageButton>(R.id.btnFullScreen).setImageResource(newImage)
    }

    private fun adaptBottomMargin(isFullScreen: Boolean) {
        val mapFragmentLayout = binding.mapboxFragmentHolder
        // The bottom margin is 0 in full screen and the sheet's peek height otherwise, so the map
        // ends where the collapsed sheet begins.
        val margin = if (isFullScreen) 0 else mapFragmentLayout.resources.getDimension(
            R.dimen.search_bottomsheet_peek
        ).toInt()
        val param = mapFragmentLayout.layoutParams as ConstraintLayout.LayoutParams
        param.setMargins(0, 0, 0, margin)
        mapFragmentLayout.layoutParams = param
    }
    //endregion

    //region Data managment

    private fun refreshData(forceRefresh: Boolean) {
        Timber.d("Refresh data")

        // The bounding box read and the refresh run on the UI thread; if already on it, they run
        // at once. requireActivity throws if the fragment is detached.
        requireActivity().runOnUiThread {
            val currentBBox = mapFragment.mapView.getMapboxMap().currentBbox()
            mainMapViewModel.refreshData(currentBBox, forceRefresh)
        }
    }
    //endregion

    //region Bottom sheet with map visibility
    private fun addBottomSheetFragment() {
        val closeTabWhenKeyboardWillDismiss = binding.mapBottomsheet
        bottomSheetBehavior = BottomSheetBehavior.from(closeTabWhenKeyboardWillDismiss)
        // With fit-to-contents off, the sheet has a half-expanded state, which the search
        // callbacks below use.
        bottomSheetBehavior?.isFitToContents = false

        val searchTypes: LinkedList<SearchItemType> = LinkedList()
        searchTypes.add(SearchItemType.AREA)
        searchTypes.add(SearchItemType.POI)
        searchTypes.add(SearchItemType.ROUTE)
        val arguments = Bundle()
        val mainSearchFragment =
            SearchWithEditTextFragment(this, searchTypes, 3, 10, true, false)
        mainSearchFragment.arguments = arguments
        mainSearchFragment.setSearchResultReadyListener(object : SearchEventInterface {
            override fun onResults() {
                // New results lift a collapsed sheet to half-expanded and leave other states as
                // they are.
                if (bottomSheetBehavior!!.state == BottomSheetBehavior.STATE_COLLAPSED) {
                    bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_HALF_EXPANDED
                }
            }

            override fun onCancel() {
                // Cancelling a search always collapses the sheet.
                bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
            }

            override fun onResultTap() {
                // Tapping a result lowers a fully expanded sheet to half-expanded, so the map
                // stays partly visible.
                if (bottomSheetBehavior!!.state == BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_HALF_EXPANDED
                }
            }
        })
        childFragmentManager.beginTransaction()
            .replace(
                R.id.map_bottomsheet,
                mainSearchFragment,
                SearchWithEditTextFragment.TAG
            )
            .commit()
    }
    //endregion

    private fun registerForFiltersActivityIntent() {
        // On OK, POI symbols are cleared, data is force-refreshed, and the menu is invalidated so
        // onPrepareOptionsMenu recomputes the badge. Chips are then re-synced, and recent outings
        // are fetched again if that chip is active.
        filterUpdateResult = this.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                clearPOISymbols()
                refreshData(true)
                activity?.invalidateOptionsMenu()
                configureChipsState()
                if (recentOutingsChip.active) {
                    mainMapViewModel.fetchRecentOutings(true)
                }
            }
        }
    }

    private fun registerForWildLifeActivityIntent() {
        wildLifeLayerUpdateResult =
            this.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    // Returned ids are matched against the available layers, and unknown ids are
                    // dropped. If the extra is missing, the selection is not updated, but the
                    // chips are still re-synced.
                    result?.data?.getStringArrayListExtra(
                        "EXTRA_SELECTED_LAYER"
                    )?.let { selectedIds ->
                        val selectedLayers =
                            mainMapViewModel.availableWildLifeLayers.filter { selectedIds.contains(it.layerId) }
                        mainMapViewModel.updateSelectedWildlifeLayer(selectedLayers.toCollection(ArrayList()))
                    }
                    configureChipsState()
                }
            }
    }

    private fun registerForWaymarkedTrailsIntent() {
        waymarkedLayerUpdateResult =
            this.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    // A missing extra passes null to setWaymarkedLayer.
                    val selectedLayerId = result?.data?.getStringExtra("EXTRA_OSM_SELECTED_LAYER")
                    mainMapViewModel.setWaymarkedLayer(selectedLayerId)
                    configureChipsState()
                }
            }
    }

    //region MapboxMainMapInterface

    override fun onQueryTapped(point: Point) {
        // The three queries run one after another. The semaphore has a single permit, and each
        // callback releases it, so each acquire waits for the previous query's callback. Order:
        // recent outings, then POIs, then route tracks. A hit on a recent outing does not stop the
        // POI query, but a POI hit returns before the route query. The route query is only reached
        // after the POI callback has set poiWasFound.
        var poiWasFound = false
        val semaphore = Semaphore(1)

        mapFragment.removeOpenedCallout()
        viewLifecycleOwner.lifecycleScope.launch {
            semaphore.acquire()
            mapFragment.queryAnnotationOnTouch(
                "evvatia-recent-outings-layer",
                point
            ) { id, feature ->
                id?.let {
                    Haptic.tinyBuzz(requireContext())
                    val externalId =
                        feature?.properties()?.get("id_external")
                            ?.takeUnless { it.isJsonNull }?.asInt
                    val isSkitourOuting =
                        feature?.properties()?.get("source")?.asString == "external"
                    didSelectRecentOuting(it, externalId, isSkitourOuting)
                }
                semaphore.release()
            }

            semaphore.acquire()
            queryPOIsOnTouch(point) {
                if (it != null) {
                    displayPOIAnnotationViewAttachedTo(it)
                    poiWasFound = true
                }
                semaphore.release()
            }

            semaphore.acquire()
            if (poiWasFound) return@launch

            // A route feature under the tap selects it; no feature clears the current route
            // selection.
            mapFragment.queryAnnotationOnTouch("evvatia-route-track-layer", point) { _, feature ->
                if (feature != null) {
                    Haptic.tinyBuzz(requireContext())
                    didSelectRoute(feature)
                } else {
                    clearSelectedRoute()
                }
                semaphore.release()
            }
        }
    }


    override fun onSummitSelected(summit: Summit) {
        val geometry = summit.geometry
        // Coordinates are read as GeoJSON [lng, lat] and need at least two entries. A null entry
        // throws at the non-null assertion.
        geometry?.let { geometry ->
            if (geometry.coordinates.size > 1) {
                val lat = (geometry.coordinates[1] as Number?)!!.toDouble()
                val lng = (geometry.coordinates[0] as Number?)!!.toDouble()
                mapFragment.focusMapOnLocation(
                    LatLng.newBuilder().setLongitude(lng).setLatitude(lat).build(), true
                )
            }
        }
        // The detail screen opens 1000 ms later on a new Timer's thread. If the fragment has lost
        // its context by then, nothing opens.
        Timer().schedule(object : TimerTask() {
            override fun run() {
                context?.let { SummitDetailActivity.show(it, summit.id) }
            }
        }, 1000)
    }

    override fun onUserSelected(user: User?) {}

    override fun onRouteSelected(route: Route?, useProtopoVersion: Boolean?) {
        route?.let {
            // If no feature can be built, only the detail screen opens, after the same 1000 ms
            // delay.
            RouteMapItem(it).feature(Gson())?.let { feature ->
                didSelectRoute(feature)
            }
            Timer().schedule(object : TimerTask() {
                override fun run() {
                    context?.let { ctx ->
                        RouteDetailActivity.show(
                            ctx,
                            it.id, useProtopoVersion ?: false
                        )
                    }
                }
            }, 1000)
        }
    }

    override fun onAreaSelected(area: Area?) {
        // Nothing happens when the area has no center or the center cannot be converted.
        area?.center?.let {
            (it.toLatLng())?.let {
                mapFragment.focusMapOnLocation(it, true)
            }
        }
    }

    override fun onMapLoaded() {
        // The compass and scale bar are placed relative to the chip row's height.
        mapFragment.computeCompassTopMargin(
            isAttributionExpanded = false,
            binding.mapChipGroup.height
        )
        mapFragment.computeScaleBarTopMargin(
            isAttributionExpanded = false,
            binding.mapChipGroup.height
        )
        // The wildlife layers are applied again once the map loads, and a pending search location
        // is applied too.
        if (wildlifeAreaChip.active) {
            updateWildLifeLayers(
                mainMapViewModel.selectedWildLifeAreaLayers.value,
                mainMapViewModel.availableWildLifeLayers
            )
        }
        readLocationArgument()
    }

    override fun onFullScreenTapped() {
        // A null value counts as not full screen, so the first tap turns full screen on.
        mainViewModel.mapFullScreen.setValue(
            !(mainViewModel.mapFullScreen.value ?: false)
        )
    }

    override fun shouldRefreshBoundingBoxData() {
        // Map movements ask for a non-forced refresh of the visible bounding box.
        refreshData(false)
    }

    override fun onAttributionViewUpdated(visible: Boolean) {
        with(binding.chipScrollContainer) {
            val margin = if (visible)
                // The chip row uses a larger top margin while the attribution is visible. The
                // compass and scale bar are then recomputed from the row's current height.
                resources.getDimension(R.dimen.chip_top_margin_large).toInt()
            else
                resources.getDimension(R.dimen.chip_top_margin_normal).toInt()
            (layoutParams as ConstraintLayout.LayoutParams).topMargin = margin


            mapFragment.computeCompassTopMargin(visible, height)
            mapFragment.computeScaleBarTopMargin(visible, height)
        }
    }

    override fun didSelectRoute(id: Int, isProtopo: Boolean) {
        RouteDetailActivity.show(requireContext(), id, isProtopo)
    }

    override fun didSelectRecentOuting(id: Int, externalId: Int?, isSkitourOuting: Boolean) {
        OutingDetailActivity.show(requireContext(), id, isSkitourOuting, externalId)
    }

    /**
     * A map change rebuilds the chip row, so the IGN chip appears or disappears with the IGNFrance
     * source.
     */
    override fun didChangeMapLayer(mapLayer: MapAvailable) {
        addChipsToGroup()
    }
    //endregion

    override fun onOnboardingDismiss() {
        displayWinterBannerIfNeeded()
    }

    /**
     * The banner shows only when the feature flag is on, the flag is exactly false, and the
     * current tile source is not the winter style. The banner's action switches to the winter
     * style. Each time the banner is shown, the preference "shownWinterMapBanner" is set to true.
     */
    private fun displayWinterBannerIfNeeded() = mainMapViewModel.isWinterMapBannerShown
        .observe(viewLifecycleOwner) { hasShownWinterMapBanner ->
            val featureFlag = mainMapViewModel.featureFlagManager.isPromoteWinterMapFeatureFlag

            if (featureFlag && hasShownWinterMapBanner == false && mapFragment.mapViewModel.selectedMapTileSource.value != MapAvailableStyle.Winter) {
                Utils.showDefaultSnackbarWithAction(
                    binding.root,
                    requireContext(),
                    R.string.try_winter_map_banner,
                    R.color.primary200,
                    10_000
                ) { viewLifecycleOwner.lifecycleScope.launch { changeMapToWinterStyle() } }
                Utils.putPref(context, "shownWinterMapBanner", true)
            }
        }

    /**
     * The winter style is loaded first, and the data refresh for the visible area is forced after
     * it.
     */
    private fun changeMapToWinterStyle() {
        mapFragment.loadMapTileSource(MapAvailableStyle.Winter)
        refreshData(true)
    }

    companion object {
        /**
         * This is the argument key for the JSON coordinate that readLocationArgument consumes.
         */
        @JvmStatic
        val SEARCH_LOCATION_ARG = "searchLocationJson"

        @JvmStatic
        fun newInstance(): MainMapFragment {
            return MainMapFragment()
        }
    }
}
