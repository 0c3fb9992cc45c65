/*
 * Shows one summit: it reads a summit id from the launching intent, asks SummitDetailViewModel to
 * fetch it, and builds the screen when the summit LiveData emits. onCreate binds the views,
 * registers the observers and sets the click listeners before it starts the fetch. The summit
 * observer stores the summit in the shared ObjectSingleton and runs populateUi. That builds the
 * tabs, header and toolbar, then requests routes, weather and avalanche data, whose observers
 * later add a routes tab, fill the forecast pager and set the avalanche icon. Most methods read
 * viewModel.summit. The tab list and pager adapter must exist before configureRoutes inserts into
 * them. Fragment callbacks arrive through the implemented listener interfaces and lead to route
 * detail, the map, external links or a report.
 */
package com.evvatia.w.summit.ui

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.squareup.picasso.Picasso
import com.evvatia.w.R
import com.evvatia.w.adapters.weather.WeatherForecastAdapter
import com.evvatia.w.common.ui.fragments.DetailedViewDescriptionFragment
import com.evvatia.w.common.ui.fragments.ReportListener
import com.evvatia.w.databinding.SummitDetailActivityBinding
import com.evvatia.w.entities.PhotoBrowsable
import com.evvatia.w.entities_json.AvalancheReport
import com.evvatia.w.entities_json.SourceExternal
import com.evvatia.w.entities_json.SourceInternal
import com.evvatia.w.entities_json.User
import com.evvatia.w.entities_json.WeatherForecast
import com.evvatia.w.geo.toLatLng
import com.evvatia.w.interfaces.SourceExternalInteractionListener
import com.evvatia.w.map.ui.FullscreenMapViewerActivity
import com.evvatia.w.repository.user.CurrentUser
import com.evvatia.w.route.data.RouteTopoInterface
import com.evvatia.w.route.ui.FragmentWithTitle
import com.evvatia.w.route.ui.FragmentsViewPagerAdapter
import com.evvatia.w.route.ui.RouteDetailActivity
import com.evvatia.w.route.ui.toFragments
import com.evvatia.w.shared.ObjectSingleton
import com.evvatia.w.store.premium.PremiumStoreComposeActivity
import com.evvatia.w.store.premium.data.PremiumStoreComposeCarousselSlide
import com.evvatia.w.summit.SummitDetailViewModel
import com.evvatia.w.summit.presentation.getFirstFeatureImageUrl
import com.evvatia.w.user.ui.UserProfileActivity
import com.evvatia.w.utils.Haptic
import com.evvatia.w.utils.Utils
import com.evvatia.w.utils.animations

import dagger.hilt.android.AndroidEntryPoint

import eightbitlab.com.blurview.BlurView
import eightbitlab.com.blurview.RenderScriptBlur

import javax.inject.Inject

import timber.log.Timber

/**
 * Hilt injects singleton and currentUser. The listener interfaces let the description, photo and
 * routes fragments call back here for source links, reports, route or topo selection and map taps.
 */
@AndroidEntryPoint
class SummitDetailActivity : Hilt_SummitDetailActivity(), SourceExternalInteractionListener, ReportListener,
    SummitDetailRoutesFragment.FragmentListener,
    DetailedViewDescriptionFragment.MapListener {

    /**
     * Stays null until configureRoutes adds the routes tab, so it also works as the guard that
     * adds that tab at most once per activity instance.
     */
    private var routesFragment: SummitDetailRoutesFragment? = null

    /** Used to expose data */
    private lateinit var viewModel: SummitDetailViewModel

    /**
     * Receives the summit on each summitData emission, and the summit's geometry before the
     * fullscreen map opens.
     */
    @Inject
    lateinit var singleton: ObjectSingleton

    /** Current App user */
    @Inject
    lateinit var currentUser: CurrentUser

    private lateinit var binding: SummitDetailActivityBinding

    /** Where detailed information about the entity live */
    private lateinit var tabLayout: TabLayout

    /** Container of Sections (fragments) */
    private lateinit var mViewPager: ViewPager2

    /** List of fragments which belong to the page */
    private lateinit var availableFragmentsPager: ArrayList<FragmentWithTitle>

    /** View Pager for weather forecast */
    private lateinit var viewPagerWeather: ViewPager

    /** Adapter for the tab fragments */
    private lateinit var mSectionsPagerAdapter: FragmentsViewPagerAdapter

    /** Displays current forecast */
    private lateinit var txtWeather: TextView

    /** Used to hook onto a weather tap screen */
    private lateinit var btnWeather: LinearLayout

    /** LinkClicked to open current forecast */
    private lateinit var imgWeather: ImageView

    /** LinkClicked to open meteoBlue */
    private lateinit var imgMeteoBlue: ImageView

    /** ImageView displaying the avalanche alert level */
    private lateinit var btnAvalanche: ImageView

    /** Used to provide a quick access to external source */
    private lateinit var btnSourceExternal: ImageButton

    /** URL of avalanche context */
    private var strReport: String? = null

    /** Pager adapter for weather data */
    private lateinit var weatherForecastAdapter: WeatherForecastAdapter

    /** Blurs section providing a feedback of weather forecast being selected */
    private lateinit var topBlurView: BlurView

    override fun onCreate(savedInstanceState: Bundle?) {
        // The layout is set before super.onCreate. The injected fields are only read later, by
        // observers and listeners that run after super.onCreate has returned.
        binding = SummitDetailActivityBinding.inflate(layoutInflater)
        val view: View = binding.root
        setContentView(view)
        super.onCreate(savedInstanceState)

        // The view model is scoped to this activity, so it outlives configuration changes. On
        // recreation the summit LiveData can emit again, which reruns populateUi.
        viewModel = ViewModelProvider(this)[SummitDetailViewModel::class.java]

        // Order matters. The lateinit views must be assigned before listeners are set or observers
        // fire, and observers are registered before fetchSummit so its result is delivered.
        bindWidgets()
        bindData()
        configureListeners()

        // -1 means the SUMMIT_ID extra is missing; show() always sets it. Without an id nothing is
        // fetched, the generic connectivity snackbar appears, and the screen stays unfilled.
        val id = intent.getIntExtra(SUMMIT_ID, -1)
        if (id != -1) {
            viewModel.fetchSummit(id)
        } else {
            Utils.showTopSnackbar(
                binding.root,
                applicationContext,
                R.string.general_connectivity_error,
                R.color.red_warning
            )
        }
    }

    /**
     * Caches the binding's views in the lateinit fields used everywhere else. The toolbar is
     * looked up by id and installed as the action bar with an up arrow.
     */
    fun bindWidgets() {
        val toolbar = findViewById<Toolbar>(R.id.detail_toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        mViewPager = binding.summitDetailViewPager
        tabLayout = binding.tabs

        imgWeather = binding.imgWeather
        btnAvalanche = binding.btnAvalanche
        txtWeather = binding.txtWeather
        imgMeteoBlue = binding.weatherLayout.imgMeteoBlue
        btnWeather = binding.btnWeather
        viewPagerWeather = binding.weatherLayout.viewPagerWeather
        topBlurView = binding.weatherLayout.topBlurView
        btnSourceExternal = binding.routeSourceAttributionImageButton
    }

    /**
     * Runs on every summit emission. Each run rebuilds the tab list and pager adapter through
     * configureTabFragments. fetchRoutes comes last so that configureRoutes finds
     * availableFragmentsPager and mSectionsPagerAdapter already assigned.
     */
    fun populateUi() {
        displaySource()
        // Opaque tint (alpha 255, red 0, green 185, blue 242). SRC_ATOP recolours only the icon's
        // drawn pixels and keeps its shape.
        val hexColor = Color.argb(255, 0, 185, 242)
        imgWeather.setColorFilter(hexColor, PorterDuff.Mode.SRC_ATOP)

        val window = window
        val background = window.decorView.background
        // The overlay blurs the content of binding.root behind it, clears each frame with the
        // window background, and uses a radius of 20.
        topBlurView.setupWith(binding.root)
            .setFrameClearDrawable(background)
            .setBlurAlgorithm(RenderScriptBlur(this))
            .setBlurRadius(20f)
            .setHasFixedTransformationMatrix(true)

        configureTabFragments()
        populateToolbarArea()
        populateSummitDetail()
        viewModel.fetchRoutes()
    }

    /**
     * The description tab is always at index 0. configureViewPagerFragmentsAdapter may append a
     * photos tab, and configureRoutes later inserts routes at index 1, giving Description, Routes,
     * Photos.
     */
    private fun configureTabFragments() {
        // Without a summit, no tabs and no adapter are created, and configureRoutes also returns
        // early on a null summit. A null description is passed as empty text.
        val summit = viewModel.summit ?: return
        val title = getString(R.string.description)
        availableFragmentsPager = arrayListOf(SummitDetailDescriptionFragment
            .newInstance(
                title,
                summit.description ?: "",
                true,
                summit,
                summit.sourceExternal
        ))

        configureViewPagerFragmentsAdapter()
    }

    /**
     *  Display source linked to actual summit entity
     */
    private fun displaySource() {
        // An external source takes precedence over an internal one. Its button is made visible
        // only when the summit has a first feature image URL; otherwise the method returns and
        // leaves the button as the layout set it.
        val summit = viewModel.summit
        if (summit?.sourceExternal != null) {
            getFirstFeatureImageUrl(summit) ?: return
            btnSourceExternal.visibility = View.VISIBLE
            return
        } else if (summit?.source != null) {
            // Display User as source or at least a piece of it
            summit.source?.let { configureInternalSourceView(it) }
        }
    }

    /**
     * Configure information linked to the internal source data object
     * @param source
     */
    private fun configureInternalSourceView(source: SourceInternal) {
        // Without a name the internal source section stays at its layout visibility and gets no
        // click handler.
        if (source.name == null) {
            return
        }

        binding.layoutSourceInternal.root.visibility = View.VISIBLE
        val avatarURL = source.avatarURL
        Picasso.get()
            .load(avatarURL)
            .placeholder(R.drawable.avatar)
            .into(binding.layoutSourceInternal.imgSourceInternalAvatar)

        binding.layoutSourceInternal.txtSourceInternalType.text = getString(R.string.created_by)
        binding.layoutSourceInternal.txtSourceInternalName.text = source.name
        // A tap fetches the user by source id. The result comes back through the userSourceData
        // observer, which opens the profile.
        binding.layoutSourceInternal.root.setOnClickListener {
            Haptic.tinyBuzz(this)
            viewModel.fetchUser(source.id)
        }
    }

    /**
     * Three weather views share weatherClick. Tapping the blur overlay hides it and shrinks the
     * forecast pager through setBlurViewVisibility. The meteoblue image opens a fixed site in a
     * custom tab.
     */
    fun configureListeners() {
        btnWeather.setOnClickListener { weatherClick() }
        imgWeather.setOnClickListener { weatherClick() }
        btnAvalanche.setOnClickListener { openAvalanchePage() }
        txtWeather.setOnClickListener { weatherClick() }
        topBlurView.setOnClickListener {
            setBlurViewVisibility(View.GONE)
        }
        btnSourceExternal.setOnClickListener { showExternalSources() }
        imgMeteoBlue.setOnClickListener {
            Utils.openCustomTab(
                applicationContext,
                this,
                "http://www.meteoblue.com"
            )
        }
    }

    /**
     * Every observer is tied to this activity's lifecycle. errorData shows the same connectivity
     * snackbar whatever the error value is.
     */
    private fun bindData() {
        viewModel.summitData.observe(this) { summit ->
            singleton.summit = summit
            populateUi()
        }

        viewModel.avalancheReport.observe(this) { report ->
            configureAvalancheWith(report)
        }

        viewModel.weatherDataCurrent.observe(this) { weather ->
            configureWeather(weather)
        }

        viewModel.userSourceData.observe(this) { userResult ->
                openUserProfile(userResult)
        }

        viewModel.availableRoutes.observe(this) { routeResult ->
                configureRoutes(routeResult)
        }

        viewModel.errorData.observe(this) {
            Utils.showTopSnackbar(
                binding.root,
                applicationContext,
                R.string.general_connectivity_error,
                R.color.red_warning
            )
        }
    }

    /**
     *  Adds the routes tab once, unless the summit is known to have no routes
     */
    private fun configureRoutes(routeResult: List<RouteTopoInterface>?) {
        // Example traces: routeResult null adds an empty routes tab; an empty list adds no tab; a
        // list of three adds the tab and passes the routes. Once the tab exists, later results
        // skip this block and are not passed to it.
        if (routesFragment == null) {
            val summit = viewModel.summit
            if (summit != null && (routeResult == null || routeResult.isNotEmpty())) {
                // No route data or there is data
                val title = getString(R.string.tab_text_routes)
                val fragment = SummitDetailRoutesFragment.newInstance(title, this)
                routesFragment = fragment
                // The same position is inserted into the title list and the adapter's fragment
                // list, because the TabLayoutMediator labels tab N with
                // availableFragmentsPager[N].name. notifyItemInserted(1) makes ViewPager2 and the
                // tabs pick up the new page.
                availableFragmentsPager.add(1, fragment)
                mSectionsPagerAdapter.fragments.add(1, fragment)
                mSectionsPagerAdapter.notifyItemInserted(1)
                if (routeResult != null) {
                    routesFragment?.setRoutes(routeResult)
                }
                routesFragment = fragment
            }
        }
    }

    /**
     *  Trigger user dedicated activity
     */
    private fun openUserProfile(userResult: User) {
        // The profile screen receives the user id under the "user_id" extra.
        val intent = Intent(
            applicationContext, UserProfileActivity::class.java
        )
        intent.putExtra(
            "user_id",
            userResult.id
        )
        startActivity(intent)
    }


    private fun configureViewPagerFragmentsAdapter() {
        val summit = viewModel.summit
        val media = summit?.media
        // The photos tab is added only for non-empty media. Items that are not PhotoBrowsable are
        // dropped, so the array passed on can be empty.
        if (summit != null && !media.isNullOrEmpty()) {
              val title = getString(R.string.photos)
              availableFragmentsPager.add(
                  SummitDetailPhotoFragment.newInstance(
                      title,
                      media.filterIsInstance<PhotoBrowsable>().toTypedArray(),
                      summit.sourceExternal
              ))
        }

        // The adapter is built from the fragments current at this point. Later tabs must be added
        // to both lists by hand, as configureRoutes does.
        val fragments = availableFragmentsPager.toFragments()

        // Create the adapter that will return a fragment for each of the primary sections of the
        // activity.
        mSectionsPagerAdapter = FragmentsViewPagerAdapter(this, fragments)

        // Set up the ViewPager with the sections adapter.
        mViewPager.adapter = mSectionsPagerAdapter

        TabLayoutMediator(tabLayout, mViewPager) { tab, position ->
            tab.text = availableFragmentsPager[position].name
        }.attach()
    }


    /**
     *  Open dedicated page for an avalanche context
     */
    private fun openAvalanchePage() {
        // strReport stays null until an avalanche report with a danger level arrives, and is
        // passed to openCustomTab as it is.
        Utils.logEvent(this, "Tap on avalanche POI")
        Utils.openCustomTab(
            applicationContext, this, strReport
        )
    }

    private fun showExternalSources() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.license_and_source_route_label)
        val summit = viewModel.summit
        // Item 0 is the source name and opens its URL; item 1 is the licence name and opens the
        // licence URL. A missing name shows as an empty entry.
        val choices = arrayOf<CharSequence>(
            summit?.sourceExternal?.name ?: "",
            summit.let { it?.sourceExternal?.licenceName } ?: ""
        )

        builder.setItems(choices) { _: DialogInterface?, which: Int ->
            val applicationContext = applicationContext
            when (which) {
                0 -> Utils.openCustomTab(
                    applicationContext, this, summit?.sourceExternal?.url
                )
                1 -> Utils.openCustomTab(
                    applicationContext, this, summit?.sourceExternal?.licenceURL
                )
            }
        }.setNegativeButton(R.string.close_action) { dialog: DialogInterface, _: Int ->
            dialog.dismiss()
        }

        builder.show()
    }

    private fun weatherClick() {
        Utils.logEvent(applicationContext, "Tap on weather POI")

        // Premium users get the blurred overlay with the expanded forecast pager. Others are sent
        // to the premium store opened on its weather slide.
        if (currentUser.hasPremium()) {
            setBlurViewVisibility(View.VISIBLE)
            // Jump to the page at index 4
            viewPagerWeather.currentItem = 4
        } else {
            PremiumStoreComposeActivity.show(
                this, PremiumStoreComposeCarousselSlide.weather
            )
        }
    }

    /**
     * Weather graph appearance
     */
    fun setBlurViewVisibility(state: Int) {
        topBlurView.visibility = state
        // Any state other than GONE (VISIBLE or INVISIBLE) expands the forecast pager from its
        // centre; GONE shrinks it back.
        if (state != View.GONE) animations.expandFromCentreWithDelay(
            viewPagerWeather,
            0
        ) else animations
            .shrinkToCentreWithDelay(viewPagerWeather, 0)
    }

    private fun configureWeather(weather: WeatherForecast) {
        // The current temperature is rounded to a string by Utils and shown with a degree sign.
        val temp = Utils.doubleToStringRounded(weather.dataCurrent.temperature)
        txtWeather.text = "$temp°"

        // Picks the weather icon from the pictocode and the daylight flag
        val isDay = weather.dataCurrent.isdaylight
        val picToCode = weather.dataCurrent.pictocodeDetailed
        // Example: pictocodeDetailed 3.0 with isdaylight converting to 1 gives "weather_3_1". If
        // no drawable matches that name, the nullable result is set anyway and the icon is
        // cleared.
        val weatherImgName = "weather_" + picToCode.toInt() + "_" + isDay.toInt()
        val drawable: Drawable? = Utils.getDrawableByName(
            applicationContext, weatherImgName
        )
        imgWeather.setImageDrawable(drawable)

        val summit = viewModel.summit
        val latLng = summit?.geometry?.coordinates?.toLatLng()
        // The forecast pager is only built when the summit has coordinates, which are needed for
        // the sun times. Without them the current temperature and icon still update, but the pager
        // gets no new adapter.
        if (summit != null && latLng != null) {
            val models = Utils.buildModels(weather)
            val sunTimes = Utils.buildSunTimes(
                latLng.latitude,
                latLng.longitude
            )
            weatherForecastAdapter =
                WeatherForecastAdapter(
                    models,
                    sunTimes,
                    applicationContext,
                    Utils.truncateAt(summit.name, 26),
                    weather.metadata.height.toString(),
                    weather.metadata.timezoneAbbrevation
                )

            // The time zone converter is initialised before the adapter is attached to the pager.
            Utils.safelyInitializeTimeZoneConverter(applicationContext)
            viewPagerWeather.adapter = weatherForecastAdapter
        }

        // The button is made invisible and then faded in, so each weather update shows it with the
        // animation.
        btnWeather.visibility = View.INVISIBLE
        animations.fadeInWithDelay(btnWeather, 0)
    }

    private fun configureAvalancheWith(report: AvalancheReport) {
        // Without a danger level the icon stays as it was and strReport is unchanged.
        if (report.dangerLevel == null) return
        strReport = report.forecastUrl
        val level = report.dangerLevel!!
        // Only levels 1 to 5 pick an icon; level 3, for example, gives "ic_whm_icons_avalanche_3".
        // Any other level still fades the button in with its current drawable.
        if (level > 0 && level <= 5) {
            val drawable = Utils.getDrawableByName(
                applicationContext,
                "ic_whm_icons_avalanche_$level"
            )
            btnAvalanche.setImageDrawable(drawable)
        }

        btnAvalanche.visibility = View.INVISIBLE
        animations.fadeInWithDelay(btnAvalanche, 0)
    }

    /**
     * Weather and avalanche data are requested here, so they are only fetched once a summit is
     * loaded. The language preference is force-unwrapped and throws if it is null.
     */
    private fun populateToolbarArea() {
        val appBarLayout: CollapsingToolbarLayout = binding.toolbarLayout
        val summit = viewModel.summit
        if (summit != null) {
            appBarLayout.title = summit.name
            binding.txtSummitName.text = summit.name
            val language = Utils.getLanguagePreference(this)
            binding.txtType.text = Utils.initialCapital(summit.getTypeInLanguage(language!!))

            viewModel.fetchWeather()
            viewModel.fetchAvalanche()
        }
    }

    private fun reportContent() {
        val summit = viewModel.summit
        if (summit != null) {
            // The report email carries the summit id, name and external source.
            Utils.createReportEmail(this, summit.id, summit.name, summit.sourceExternal)
        }
    }

    /**
     * We fill Views with summit information
     */
    private fun populateSummitDetail() {
        val headerView = binding.imgActivityDetailHeader
        val summit = viewModel.summit
        if (summit != null) {
            // The header loads the summit's first feature image, showing the placeholder
            // meanwhile. With no URL it keeps whatever the layout set.
            getFirstFeatureImageUrl(summit)?.let {
                Picasso.get()
                .load(it)
                .placeholder(R.drawable.placeholder)
                .into(headerView)
            }
        }

        headerView.setFadingEdgeLength(50)

        // Common dark overlay
        val hexColor = Color.argb(95, 0, 0, 0)
        headerView.setColorFilter(hexColor, PorterDuff.Mode.SRC_ATOP)
    }

    /**
     * Large view for all Map
     * @param view
     */
    private fun openMap(view: View?) {
        // Any exception while preparing or starting the map is logged and swallowed, so a tap
        // never crashes the screen.
        try {
            Utils.logEvent(applicationContext, "Tap on POI map")
            // The singleton's geometry list is cleared and its active geometry set to the summit's
            // before the map starts, even when the summit is null.
            singleton.setActiveGeometryList(null)
            singleton.setActiveGeometry(viewModel.summit?.geometry)
            val summit = viewModel.summit
            if (summit != null) {
                // Opening Map page
                FullscreenMapViewerActivity.showSummit(this, summit)
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id: Int = item.itemId
        // Up navigation behaves like back. The item still goes to super, whose result is returned.
        if (id == android.R.id.home) {
            onBackPressed()
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onExternalSourceURLTapped(path: String?) {
        Utils.openCustomTab(
            applicationContext,
            this,
            path
        )
    }

    override fun onPhotoReportTapped() {
        reportContent()
    }

    override fun onDescriptionReportTapped(sourceExternal: SourceExternal?) {
        // Sources flagged isCampToCamp open the external summit editor with the source id and the
        // user's language preference. Every other case, including a null source, falls back to the
        // report email.
        if (sourceExternal?.isCampToCamp == true) {
            val id = sourceExternal.id
            Utils.openCamptToCampSummitEditor(applicationContext, this, id.toString(), currentUser.languagePreference)
        } else {
            reportContent()
        }
    }

    /**
     * Routes and topos open the same detail screen; the boolean tells it which one was chosen.
     */
    override fun onRouteSelected(id: Int) {
        RouteDetailActivity.show(this, id, false)
    }

    override fun onTopoSelected(id: Int) {
        RouteDetailActivity.show(this, id, true)
    }

    override fun onMapTapped() {
        openMap(null)
    }

    companion object {
        const val SUMMIT_ID = "SUMMIT_ID"

        /**
         * Shortcut method to show view
         *
         * @param context
         * @param id
         */
        fun show(context: Context, id: Int) {
            // Builds the intent carrying the SUMMIT_ID extra that onCreate reads. Without that
            // extra onCreate shows an error instead of loading.
            val startIntent = Intent(
                context,
                SummitDetailActivity::class.java
            )
            startIntent.putExtra(SUMMIT_ID, id)
            context.startActivity(startIntent)
        }
    }
}
