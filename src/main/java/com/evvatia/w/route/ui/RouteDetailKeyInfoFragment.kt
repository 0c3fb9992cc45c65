/*
 * Shows a route's key facts as a scrolling list, with the data source's attribution block drawn
 * beneath it. newInstance puts the name, lock flag, topo price, route and topo gear both into
 * fields and into the arguments Bundle, and onCreate reads them back from the Bundle when the
 * fragment is recreated. Once the view exists, configureAdapter clears the shared Groupie adapter
 * and refills it section by section from the route, the topo gear and the shared rating
 * definitions. The host activity must implement both listener interfaces; taps on rows and
 * attribution links are handed to it. Calling updateKeyLogs rebuilds the list with a new lock
 * state.
 */
package com.evvatia.w.route.ui

import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evvatia.w.R
import com.evvatia.w.common.ui.view.DetailedRowItem
import com.evvatia.w.common.ui.view.HeaderSectionItem
import com.evvatia.w.common.ui.view.LockedItemRow
import com.evvatia.w.common.ui.view.MapboxRowItem
import com.evvatia.w.common.ui.view.SimpleRowItem
import com.evvatia.w.databinding.RouteDetailKeyinfoFragmentBinding
import com.evvatia.w.entities_json.Ratings
import com.evvatia.w.entities_json.Route
import com.evvatia.w.entities_json.SourceExternal
import com.evvatia.w.entities_json.Summit
import com.evvatia.w.interfaces.SourceExternalInteractionListener
import com.evvatia.w.route.detail.presentation.isDogFriendly
import com.evvatia.w.route.detail.presentation.isGlacierGearRequired
import com.evvatia.w.route.detail.presentation.isKidFriendly
import com.evvatia.w.route.detail.presentation.isLiftApproachPossible
import com.evvatia.w.route.detail.presentation.isMountainBikeApproachPossible
import com.evvatia.w.route.detail.presentation.isSnowboardingProof
import com.evvatia.w.route.detail.presentation.routeClimbingType
import com.evvatia.w.route.detail.presentation.routeType
import com.evvatia.w.route.domain.duration
import com.evvatia.w.shared.ObjectSingleton
import com.evvatia.w.utils.Utils
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hilt injects singleton before onCreate runs, and populateRatingsSection relies on it later.
 */
@AndroidEntryPoint
class RouteDetailKeyInfoFragment :
    Hilt_RouteDetailKeyInfoFragment(R.layout.route_detail_keyinfo_fragment),
    FragmentWithTitle {

    /**
     * Assigned in onCreateView, so any method that touches the binding must run after the view has
     * been created.
     */
    private lateinit var binding: RouteDetailKeyinfoFragmentBinding
    private lateinit var keyInfoRecyclerview: RecyclerView

    /**
     * Both listeners are the host activity, cast in onAttach, so they are set before any view
     * callback that uses them.
     */
    private lateinit var externalSourceListener: SourceExternalInteractionListener
    private lateinit var keyInfoInteractionLister: KeyInfoInteractionListener

    /**
     * When true, the topo gear text is replaced by a purchase row; updateKeyLogs changes it and
     * rebuilds the list.
     */
    private var shouldLockContent: Boolean = false
    private var topoPrice: String? = null
    private var topoGear: String? = null

    /**
     * One adapter instance is kept for the fragment's life; configureAdapter clears it and refills
     * it instead of making a new one.
     */
    private var adapter = GroupAdapter<GroupieViewHolder>()

    private lateinit var route: Route
    /**
     * Copied from route.summit, both in newInstance and in onCreate, and handed to the map row.
     */
    private var summit: Summit? = null
    private lateinit var mapboxRow: MapboxRowItem

    @Inject
    lateinit var singleton: ObjectSingleton

    /**
     * The casts fail if the activity lacks either interface, and the ClassCastException is
     * rethrown with the activity in its message.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            externalSourceListener = activity as SourceExternalInteractionListener
            keyInfoInteractionLister = activity as KeyInfoInteractionListener
        } catch (e: ClassCastException) {
            throw ClassCastException("${activity}must implement some interfaces")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The name and the route are required: the !! throws if the Bundle lacks them. Price and
        // gear may be null.
        this.name = arguments?.getString("name")!!
        this.shouldLockContent = arguments?.getBoolean("shouldLockContent")!!
        this.topoPrice = arguments?.getString("topoPrice")
        this.route = arguments?.getParcelable<Route>("route")!!
        this.topoGear = arguments?.getString("topoGear")
        this.summit = route.summit
    }

    override val analyticsEventName: String
        get() = "Tap on route key info tab"

    /**
     * Logs a generic tab event whenever the pager reports this page as visible and a context is
     * attached.
     */
    @Deprecated("Deprecated in Java")
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && context != null) {
            Utils.logEvent(
                context?.applicationContext,
                "Tap on route or summit tabs"
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RouteDetailKeyinfoFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Builds the list and the report row as soon as the view exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupKeyInfoRecyclerView()
        setupReportContentLayout()
    }

    private fun setupReportContentLayout() {

        // Sources where isCampToCamp is true get their own report label. A missing source uses
        // the generic one.
        binding.reportContentLayout.titleDetailedItem.text = requireActivity().getString(
            if (route.sourceExternal?.isCampToCamp == true) R.string.report_c2c_content_button
            else R.string.report_content
        )
        // The whole report row is the tap target, and handling the tap is left to the activity.
        binding.reportContentLayout.root.setOnClickListener {
            keyInfoInteractionLister.onKeyInfoReportTapped()
        }
    }

    private fun setupKeyInfoRecyclerView() {
        keyInfoRecyclerview = binding.routeKeyInfoRecyclerview

        keyInfoRecyclerview.layoutManager = LinearLayoutManager(this.context)

        configureAdapter()
        this.keyInfoRecyclerview.adapter = adapter
    }

    /**
     * Runs the same setup again after state restore. configureAdapter clears first, so the list is
     * rebuilt from scratch rather than doubled.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        setupKeyInfoRecyclerView()
        setupReportContentLayout()
    }

    /**
     * The order of these calls is the order of sections on screen: location, grades, history, key
     * data, equipment, topo gear, last update. Clearing first keeps repeated calls from stacking
     * items.
     */
    private fun configureAdapter() {
        adapter.clear()

        populateLocationSection()

        populateRatingsSection()

        displayHistoryIfAvailable()

        populateKeyInfoData()

        displayRouteEquipementIfAvailable()
        displayTopoGearIfAvailable()

        populateLastUpdateSection()

        // The attribution block lives in the binding, not in the adapter, so clear() leaves it
        // alone and it is rebound separately on each rebuild.
        bindExternalSourceView(activity)
    }

    /**
     * Does nothing if the fragment is not attached, because the rebuild needs the activity for
     * strings. Otherwise it stores the flag and redraws the whole list.
     */
    fun updateKeyLogs(shouldLockContent: Boolean) {
        if (!isAdded) return
        this.shouldLockContent = shouldLockContent
        configureAdapter()
    }

    /**
     * Adds a header and one row only when history is non-null and non-empty. The HTML is parsed
     * and reduced to plain text, so markup is dropped.
     */
    private fun displayHistoryIfAvailable() {
        route.history?.let {
            if (it.isNotEmpty()) {
                val headerItem = HeaderSectionItem(
                    requireActivity().getString(
                        R.string.history_header_title
                    )
                )
                adapter.add(Section(headerItem))
                adapter.add(
                    SimpleRowItem(
                        Html.fromHtml(
                            route.history, HtmlCompat.FROM_HTML_MODE_LEGACY
                        ).toString()
                    )
                )
            }
        }
    }

    /**
     * Same pattern as history: nothing is added for null or empty equipment, and the HTML is
     * flattened to plain text.
     */
    private fun displayRouteEquipementIfAvailable() {
        route.equipment?.let {
            if (it.isNotEmpty()) {
                val headerItem = HeaderSectionItem(
                    requireActivity().getString(
                        R.string.route_text_equipment
                    )
                )
                adapter.add(Section(headerItem))
                adapter.add(
                    SimpleRowItem(
                        Html.fromHtml(
                            route.equipment,
                            HtmlCompat.FROM_HTML_MODE_LEGACY
                        ).toString()
                    )
                )
            }
        }
    }

    /**
     * Uses the same equipment header title as the route equipment section, so both can appear with
     * one title when both have content. An empty string returns before the header is added.
     */
    private fun displayTopoGearIfAvailable() {
        topoGear?.let { gear ->
            if (gear.isEmpty()) return
            val headerItem = HeaderSectionItem(
                requireActivity().getString(
                    R.string.route_text_equipment
                )
            )
            adapter.add(Section(headerItem))

            // Locked content shows the price inside the prompt text, or an empty string when no
            // price was passed, and tapping it starts the purchase flow in the activity.
            if (shouldLockContent) {
                val lockedItem = LockedItemRow(getString(R.string.access_content_pro_topo,
                    topoPrice ?: "")) {
                    keyInfoInteractionLister.onGearRowPurchaseTapped()
                }
                adapter.add(lockedItem)
            } else {
                adapter.add(SimpleRowItem(gear))
            }
        }
    }

    /**
     * Skipped entirely when the route carries no formatted update text.
     */
    private fun populateLastUpdateSection() {
        route.humanUpdateAtFormat?.let {
            val headerItem =
                HeaderSectionItem(getString(R.string.last_update))
            adapter.add(Section(headerItem))
            adapter.add(SimpleRowItem(it))
        }
    }

    /**
     * Always added, even when summit is null. The row is kept in a field and gets the child
     * fragment manager.
     */
    private fun populateLocationSection() {
        this.mapboxRow = MapboxRowItem(
            requireActivity(),
            this.childFragmentManager,
            summit,
            route, clickListener = {
                keyInfoInteractionLister.onMapTapped()
            }
        )
        val headerItem =
            HeaderSectionItem(requireActivity().getString(R.string.location_header_title))
        adapter.add(Section(headerItem))
        adapter.add(mapboxRow)
    }

    /**
     * Skipped when the shared definitions or their ratings are not loaded, or when the route
     * yields no grades. Each map entry becomes one label/value row.
     */
    private fun populateRatingsSection() {
        val ratings: Ratings? = singleton.definitions?.ratings
        ratings?.let {
            val routeRatings =
                Utils.getRatingsFromRoute(route, ratings)
            if (routeRatings.isNotEmpty()) {
                val headerItem =
                    HeaderSectionItem(requireActivity().getString(R.string.grades_route_label))
                adapter.add(Section(headerItem))
                for ((key, value) in routeRatings) {
                    adapter.add(DetailedRowItem(key, value, false))
                }
            }

        }
    }

    /**
     * The header is added whenever properties exist, even if every row below ends up skipped by
     * addIfValue.
     */
    private fun populateKeyInfoData() {
        val properties = route.properties
        properties?.let {
            val headerItem = HeaderSectionItem(getString(R.string.data_route_label))
            adapter.add(Section(headerItem))
            // Both values must be present and at least one must be non-zero: 800 up and 0 down
            // shows "800m / 0m", while 0 and 0 is skipped.
            if (properties.heightDiffUp != null && properties.heightDiffDown != null) {
                if (properties.heightDiffUp != 0 || properties.heightDiffDown != 0) {
                    addIfValue(
                        adapter, R.string.route_text_elevationgainloss,
                        "${properties.heightDiffUp}m / ${properties.heightDiffDown}m"
                    )
                }
            }
            // Same rule as the elevation gain pair, applied to the minimum and maximum altitude.
            if (properties.elevationMin != null && properties.elevationMax != null) {
                if (properties.elevationMin != 0 || properties.elevationMax != 0) {
                    addIfValue(
                        adapter, R.string.route_text_minmaxaltitude,
                        "${properties.elevationMin}m / ${properties.elevationMax}m"
                    )
                }
            }
            // Divides by 1000 for kilometres: a value of 12345 becomes 12.345 before
            // Utils.roundToOneDecimalPlace rounds it. A zero length is skipped.
            if (properties.lengthValue != null) {
                if (properties.lengthValue != 0) {
                    addIfValue(
                        adapter, R.string.length,
                        "${Utils.roundToOneDecimalPlace(properties.lengthValue!!.toDouble().div(1000))} km"
                    )
                }
            }

            // Nothing in this block is added while the fragment has no context.
            context?.let {
                // The route type row is left out for routes whose activities include "off_piste",
                // and also when activities is null.
                route.activities?.let { activities ->
                    if (activities.contains("off_piste").not()) {
                        addIfValue(
                            adapter, R.string.route_type,
                            properties.routeType(requireContext())
                        )
                    }
                }

                addIfValue(
                    adapter, R.string.climbing_route_type,
                    properties.routeClimbingType(requireContext())
                )
            }

            // Like every row below, this one goes through addIfValue, which drops null or empty
            // text.
            addIfValue(
                adapter, R.string.duration, properties.duration(
                    requireContext()
                )
            )

            addIfValue(
                adapter, R.string.main_facing,
                properties.mainFacing?.label(requireContext())
            )
            addIfValue(adapter, R.string.max_slope, properties.slope)

            // The height is shown in metres, and only when it is non-null.
            properties.difficultiesHeightValue?.let {
                addIfValue(
                    adapter, R.string.height_difficulty_route_form,
                    "$it m"
                )
            }

            // Each boolean property goes through Utils.booleanHumanValue first, and addIfValue
            // skips a row when that returns null or empty.
            addIfValue(
                adapter,
                R.string.dog_friendly,
                Utils.booleanHumanValue(properties.isDogFriendly, requireContext())
            )
            addIfValue(
                adapter,
                R.string.kid_friendly,
                Utils.booleanHumanValue(properties.isKidFriendly, requireContext())
            )
            addIfValue(
                adapter,
                R.string.lift_approach,
                Utils.booleanHumanValue(properties.isLiftApproachPossible, requireContext())
            )
            addIfValue(
                adapter, R.string.requires_glacier_gear, Utils.booleanHumanValue(
                    properties.isGlacierGearRequired,
                    requireContext()
                )
            )
            addIfValue(
                adapter, R.string.mountain_bike_approach,
                Utils.booleanHumanValue(properties.isMountainBikeApproachPossible, requireContext())
            )
            addIfValue(
                adapter, R.string.snowboarding_proof, Utils.booleanHumanValue(
                    properties.isSnowboardingProof,
                    requireContext()
                )
            )

        }
    }

    /**
     * The only filter for key-data rows: a null or empty value adds nothing. Otherwise it adds a
     * detail row labelled with the resource string.
     */
    private fun addIfValue(adapter: GroupAdapter<*>, stringResource: Int, value: String?) {
        value?.let {
            if (value.isNotEmpty()) {
                adapter.add(
                    DetailedRowItem(
                        requireActivity().getString(stringResource),
                        value,
                        false
                    )
                )
            }
        }
    }

    /**
     * Hides the block first, so a route without an external source shows no attribution. It is
     * made visible again only inside the let.
     */
    private fun bindExternalSourceView(context: Context?) {

        binding.itemSourceDescription.root.visibility = GONE

        route.sourceExternal?.let { source ->

            binding.itemSourceDescription.root.visibility = VISIBLE

            binding.itemSourceDescription.itemAttributionSourceName.text = source.name
            // The primary colour marks the name as a link only when a URL exists, but click
            // listeners are attached either way.
            if (source.url != null)
                binding.itemSourceDescription.itemAttributionSourceName.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorPrimary
                    )
                )

            // The logo is fetched with the nullable context passed in from configureAdapter.
            binding.itemSourceDescription.itemAttributionSourceLogo.setImageDrawable(source.getSourceLogo(context))

            // A missing licence name hides its view. Otherwise the name gets the link colour when
            // a licence URL is set.
            if (source.licenceName == null) {
                binding.itemSourceDescription.itemAttributionLicenceName.visibility = GONE
            } else {
                binding.itemSourceDescription.itemAttributionLicenceName.text = source.licenceName
                if (source.licenceURL != null)
                    binding.itemSourceDescription.itemAttributionLicenceName.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.colorPrimary
                        )
                    )
            }

            // getLicenceLogo is called once for the check and again to set the image.
            if (source.getLicenceLogo(context) == null)
                binding.itemSourceDescription.itemAttributionLicenceLogo.visibility = GONE
            else
                binding.itemSourceDescription.itemAttributionLicenceLogo.setImageDrawable(source.getLicenceLogo(context))


            // A null attribution hides the intro label, and the null result skips the text
            // assignment below.
            val introTextBlock = source.getLicenceAttribution(requireContext()) ?: run {
                binding.itemSourceDescription.itemAttributionLicenceLabelIntro.visibility = GONE
                null
            }
            if (introTextBlock != null) {
                binding.itemSourceDescription.itemAttributionLicenceLabelIntro.text =
                    introTextBlock
            }

            // Listeners are attached only when a source exists, and they capture this source
            // object.
            setSourceExternalListeners(source)
        }
    }

    /**
     * Both licence views pass licenceURL and both source views pass url to the activity. Either
     * may be null and is passed through unchanged.
     */
    private fun setSourceExternalListeners(source: SourceExternal) {
        binding.itemSourceDescription.itemAttributionLicenceLogo
            .setOnClickListener {
                externalSourceListener.onExternalSourceURLTapped(
                    source.licenceURL
                )
            }
        binding.itemSourceDescription.itemAttributionLicenceName
            .setOnClickListener {
                externalSourceListener.onExternalSourceURLTapped(
                    source.licenceURL
                )
            }
        binding.itemSourceDescription.itemAttributionSourceLogo
            .setOnClickListener {
                externalSourceListener.onExternalSourceURLTapped(
                    source.url
                )
            }
        binding.itemSourceDescription.itemAttributionSourceName
            .setOnClickListener {
                externalSourceListener.onExternalSourceURLTapped(
                    source.url
                )
            }
    }

    /**
     * Required by FragmentWithTitle. It is set in newInstance and restored from the arguments in
     * onCreate.
     */
    override lateinit var name: String

    companion object {
        /**
         * Sets the fields directly for immediate use, and also stores every value in the
         * arguments, so a fragment recreated by the system gets the same state back through
         * onCreate.
         */
        fun newInstance(
            name: String, shouldLockContent: Boolean,
            topoPrice: String?, route: Route,
            topoGear: String?,
        ): RouteDetailKeyInfoFragment {
            val fragmentFirst = RouteDetailKeyInfoFragment()
            fragmentFirst.name = name
            fragmentFirst.shouldLockContent = shouldLockContent
            fragmentFirst.topoPrice = topoPrice
            fragmentFirst.route = route
            fragmentFirst.topoGear = topoGear
            fragmentFirst.summit = route.summit
            val args = Bundle()
            args.putString("name", name)
            args.putBoolean("shouldLockContent", shouldLockContent)
            args.putString("topoPrice", topoPrice)
            args.putParcelable("route", route)
            args.putString("topoGear", topoGear)
            fragmentFirst.arguments = args
            return fragmentFirst
        }
    }
}
