/*
 * Shows one route, or a topo when the protopo flag is set, and connects the screen to
 * RouteDetailViewModel. onCreate inflates the binding, gets the view model, registers the
 * purchase-result launcher and attaches the LiveData observers in bindData. Each onResume then
 * calls fetchContent, which reads the id and protopo flag from a deep link or the intent extras
 * and asks the view model to load. When detailedRoute emits, configureUI fills the header,
 * rebuilds the tab pager and requests the completed list, whose non-empty result appends an
 * outings tab. Weather, avalanche, offline, wishlist, follow and purchase state reach the cached
 * views through their own observers or callbacks, and the active route is also kept on the shared
 * ObjectSingleton, where loadOutingForm reads it back.
 */
package com.evvatia.w.route.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.squareup.picasso.Picasso
import com.evvatia.w.R
import com.evvatia.w.activities.outings.AddOutingActivity
import com.evvatia.w.adapters.weather.WeatherForecastAdapter
import com.evvatia.w.common.data.BinaryResult
import com.evvatia.w.common.data.DataResult
import com.evvatia.w.common.data.PurchaseRefresher
import com.evvatia.w.common.data.hasConnection
import com.evvatia.w.common.presentation.author
import com.evvatia.w.common.presentation.showErrorMessage
import com.evvatia.w.common.presentation.showMessage
import com.evvatia.w.common.presentation.showWarningMessage
import com.evvatia.w.common.ui.fragments.ReportListener
import com.evvatia.w.databinding.ActivityRouteDetailBinding
import com.evvatia.w.entities.PhotoBrowsable
import com.evvatia.w.entities_json.AvalancheReport
import com.evvatia.w.entities_json.Completed
import com.evvatia.w.entities_json.Route
import com.evvatia.w.entities_json.SourceExternal
import com.evvatia.w.entities_json.SourceInternal
import com.evvatia.w.entities_json.User
import com.evvatia.w.entities_json.WeatherForecast
import com.evvatia.w.geo.toLatLng
import com.evvatia.w.interfaces.SourceExternalInteractionListener
import com.evvatia.w.map.ui.FullscreenMapViewerActivity
import com.evvatia.w.purchase.ui.TopoPurchaseActivity
import com.evvatia.w.repository.user.CurrentUser
import com.evvatia.w.route.detail.presentation.RouteDetailViewModel
import com.evvatia.w.route.presentation.activitiesRepresentation
import com.evvatia.w.route.ui.topo_pack.AuthorPackListActivity
import com.evvatia.w.route.ui.topopro.RouteTopoDetailPhotosFragment
import com.evvatia.w.route.ui.topopro.RouteTopoStepListFragment
import com.evvatia.w.route.ui.topopro.TopoLockBannerListener
import com.evvatia.w.route.ui.topopro.list.PackToposListActivity
import com.evvatia.w.shared.ObjectSingleton
import com.evvatia.w.store.premium.PremiumStoreComposeActivity
import com.evvatia.w.store.premium.data.PremiumStoreComposeCarousselSlide
import com.evvatia.w.summit.ui.SummitDetailActivity
import com.evvatia.w.user.ui.UserProfileActivity
import com.evvatia.w.utils.Haptic
import com.evvatia.w.utils.Utils
import com.evvatia.w.utils.animations

import dagger.hilt.android.AndroidEntryPoint

import eightbitlab.com.blurview.BlurView
import eightbitlab.com.blurview.RenderScriptBlur

import java.util.Locale

import javax.inject.Inject

/**
 * Activity showing the details of a single route or topo.
 */
@AndroidEntryPoint
class RouteDetailActivity : Hilt_RouteDetailActivity(), SourceExternalInteractionListener,
    KeyInfoInteractionListener, ReportListener, TopoLockBannerListener {
    /**
     * Anchor view for the connection error that loadOutingForm shows when there is no network.
     */
    private lateinit var routeDetailLinearLayout: LinearLayout
    private lateinit var btnFollowUnfollow: Button
    private lateinit var btnWeather: LinearLayout
    /**
     * Main content pager. Its adapter is replaced on every load by
     * configureViewPagerFragmentsAdapter, and tabLayout is paired with it through
     * tabLayoutMediator.
     */
    private lateinit var mViewPager: ViewPager2
    private lateinit var tabLayout: TabLayout
    private lateinit var imgWeather: ImageView
    private lateinit var imgMeteoBlue: ImageView
    private lateinit var txtWeather: TextView
    private lateinit var btnAvalanche: ImageView
    /**
     * Forecast pager shown under topBlurView. It has no adapter until configureWeather finds
     * coordinates for the summit, and weatherClick moves it to page 4.
     */
    private lateinit var viewPagerWeather: ViewPager
    /**
     * Null until the first route is configured. While it is null, addOutingFragmentsToTab and
     * unlockTopo leave the adapter untouched.
     */
    private var mSectionsPagerAdapter: FragmentsViewPagerAdapter? = null
    /**
     * Avalanche forecast link written by configureAvalancheWith and opened by
     * openAvalancheBulletin. It stays null until a report with a danger level arrives.
     */
    private var strReport: String? = null
    private lateinit var weatherForecastAdapter: WeatherForecastAdapter
    private lateinit var btnDoneIt: Button
    private lateinit var binding: ActivityRouteDetailBinding
    /**
     * Overlay that holds the weather pager. setBlurViewVisibility shows and hides it, and a tap on
     * it closes it.
     */
    private lateinit var topBlurView: BlurView
    private lateinit var switchOfflineRoute: SwitchCompat
    private lateinit var switchWishlistRoute: SwitchCompat
    private lateinit var offlineInProgressLayout: View
    private lateinit var routeDetailViewModel: RouteDetailViewModel
    /**
     * Ordered fragments behind the tabs: key info first, then description and photos, with an
     * outings tab possibly appended last. Tab titles are read from it by position and analytics
     * names by title, so it has to stay in the same order as the adapter's fragment array.
     */
    private lateinit var availableFragmentsPager: ArrayList<FragmentWithTitle>
    /**
     * Set in registerTopoPurchaseActivity during onCreate. openPurchaseScreen dereferences it with
     * !!, so a purchase can only be started after onCreate has run.
     */
    private var topoPurchaseResult: ActivityResultLauncher<Intent>? = null
    private lateinit var btnSourceExternal: ImageButton
    /**
     * The mediator is kept so the next rebuild can detach it before a new one binds the same
     * TabLayout and pager.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null
    /**
     * The listener is kept so the next rebuild can remove it. Without that, each reload would add
     * another listener and every tab tap would be logged several times.
     */
    private var tabSelectedListener: TabLayout.OnTabSelectedListener? = null

    /**
     * Shared holder that this screen fills with the active route, summit, track coordinates and
     * parent activity class.
     */
    @Inject
    lateinit var singleton: ObjectSingleton

    /**
     * Observed in bindData. Each emission makes the view model re-check what has been purchased.
     */
    @Inject
    lateinit var purchaseRefresher: PurchaseRefresher

    /**
     * Supplies the premium check in weatherClick and the language preference passed to the
     * external route editor.
     */
    @Inject
    lateinit var currentUser: CurrentUser

    /**
     * The view model is created before registerTopoPurchaseActivity, whose callback calls it, and
     * before bindData attaches observers to it. The Activity Result API requires the launcher to
     * be registered while the activity is being created, before it is started.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityRouteDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
        routeDetailViewModel = ViewModelProvider(this).get(RouteDetailViewModel::class.java)
        // finish() only schedules the close. The registration and bindData below still run in that
        // case.
        if (mainContext == null || window == null) {
            finish()
        }
        registerTopoPurchaseActivity()
        bindData()
    }

    /**
     * Runs from every onResume, so returning to the screen loads the route again. Example: with no
     * link data and extras DETAILED_ID 42 and USE_PROTOPO true, the call is
     * getDetailRouteOrTopo(42, true, false). A missing id extra falls back to 0.
     */
    private fun fetchContent() {
        //get detailedRoute ID from the url
        val appLinkData = intent.data
        // A deep link wins over the intent extras. A numeric last path segment is the id: for
        // ".../route/123" the id is 123; any other segment falls back to the extra.
        val detailedRouteIDFromLink =
            appLinkData?.lastPathSegment?.toIntOrNull() //null = app is used by its own app
        // toBoolean() is true only for "true", ignoring case. Any other value that is present
        // gives false instead of falling back to the extra; only a missing parameter falls back to
        // USE_PROTOPO.
        val useProtopo = appLinkData?.getQueryParameter("protopo")?.toBoolean()
        val detailedRouteID =
            detailedRouteIDFromLink ?: intent.getIntExtra(DETAILED_ID, 0)
        val usePropoState = useProtopo ?: intent.getBooleanExtra(USE_PROTOPO, false)

        routeDetailViewModel.getDetailRouteOrTopo(detailedRouteID, usePropoState, false)
    }

    private fun registerTopoPurchaseActivity() {
        // The callback runs when TopoPurchaseActivity finishes and reports its result code.
        topoPurchaseResult = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Only RESULT_OK unlocks the topo; a cancelled or failed purchase leaves it
                // locked.
                routeDetailViewModel.unlockProtopo()
            }
        }
    }

    /**
     * Caches the binding's views in the lateinit fields, and the other methods that use those
     * fields rely on this having run. It also tints the weather icon cyan and sets up topBlurView
     * to blur the content of binding.root.
     */
    override fun getAllControls() {
        //toolbar
        setSupportActionBar(binding.detailToolbar)
        routeDetailLinearLayout = binding.routeDetailLinearLayout

        //includes viewPager
        mViewPager = binding.container
        tabLayout = binding.tabs
        btnFollowUnfollow = binding.btnFollowUnfollowRoute
        imgWeather = binding.imgWeather
        btnAvalanche = binding.btnAvalanche
        txtWeather = binding.txtWeather
        imgMeteoBlue = binding.weatherLayout.imgMeteoBlue
        btnWeather = binding.btnWeather
        viewPagerWeather = binding.weatherLayout.viewPagerWeather
        btnDoneIt = binding.btnDoneIt
        topBlurView = binding.weatherLayout.topBlurView

        //toolbar area
        switchOfflineRoute = binding.switchOfflineRoute
        switchWishlistRoute = binding.switchWishlistRoute
        offlineInProgressLayout = binding.offlineInProgressLayout
        btnSourceExternal = binding.routeSourceAttributionImageButton


        //set the color filter to SRC_ATOP programmatically
        imgWeather.setColorFilter(
            Color.argb(255, 0, 185, 242),
            android.graphics.PorterDuff.Mode.SRC_ATOP,
        )

        val radius = 20f

        //set background, if your root layout doesn't have one
        val windowBackground = window.decorView.background

        // The blur samples binding.root and draws the window background as the clear drawable. The
        // radius of 20 is fed to RenderScriptBlur.
        topBlurView.setupWith(binding.root)
            .setFrameClearDrawable(windowBackground)
            .setBlurAlgorithm(RenderScriptBlur(this))
            .setBlurRadius(radius)
            .setHasFixedTransformationMatrix(true)
    }

    /**
     * Called on resume and after each load. The GPS-track button is shown only when the loaded
     * route has geometry, so before the first load, when route is null, it is hidden.
     */
    private fun configureRouteTrackerButtonVisibility() {
        binding.btnFollowGPSTrack.visibility =
            if (routeDetailViewModel.route?.geometry == null) View.GONE else View.VISIBLE
    }

    /**
     * Only adds the back button. The route content is filled in later by configureUI, once data
     * arrives.
     */
    override fun populateUi() {
        addBackButton()
    }

    @SuppressLint("SetTextI18n")
    private fun displaySource() {
        // At most one source view is revealed here. The external-source button needs an external
        // source, non-protopo mode and a cover image. Otherwise the internal author row appears,
        // if the view model supplies one; if neither applies, both views are left as they are.
        val displaySourceInternal = routeDetailViewModel.getInternalSource()
        val isExternalSource =
            routeDetailViewModel.route?.sourceExternal != null && !routeDetailViewModel.isUsingProtopo() && routeDetailViewModel.getCoverImage() != null

        if (isExternalSource) {
            //don't make protopo disapear
            btnSourceExternal.visibility = View.VISIBLE
        } else if (displaySourceInternal != null) {
            configureInternalSourceView(displaySourceInternal)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home arrow acts as a back press. The call still falls through to super,
        // whose result is returned.
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The weather button, icon and temperature text all lead to weatherClick, and a tap on the
     * blur overlay closes it. The txtLocale listener set here is replaced by the one that
     * populateToolbarArea sets once a route loads.
     */
    override fun configureListeners() {
        btnFollowUnfollow.setOnClickListener { sendFollowUnFollow() }

        btnWeather.setOnClickListener { weatherClick() }

        btnAvalanche.setOnClickListener { openAvalancheBulletin() }

        imgWeather.setOnClickListener { weatherClick() }

        txtWeather.setOnClickListener { weatherClick() }

        topBlurView.setOnClickListener { setBlurViewVisibility(View.GONE) }

        // The forecast provider credit opens in a custom tab through Utils.
        imgMeteoBlue.setOnClickListener {
            Utils.openCustomTab(
                mainContext,
                this@RouteDetailActivity,
                "http://www.meteoblue.com"
            )
        }


        // Shows the licence and source dialog for routes that carry an external source.
        btnSourceExternal.setOnClickListener { showExternalSources() }
        binding.txtLocale.setOnClickListener { showSummit() }
    }

    /**
     * Attaches every observer once, tied to this activity's lifecycle, so they stop with it and
     * are not duplicated by the reload on each resume.
     */
    private fun bindData() {
        // Each emitted route is stored on the singleton, together with its summit, before
        // configureUI rebuilds the header, the tabs and the completed list.
        routeDetailViewModel.detailedRoute.observe(this) { detailedRoute: Route ->
            //save active detailedRoute
            singleton.activeRoute = routeDetailViewModel.route
            singleton.summit = routeDetailViewModel.route?.summit
            configureUI(detailedRoute)
        }

        // The store opens on the offlineMode slide when the view model asks for it, for example
        // when offline use needs premium.
        routeDetailViewModel.showShop.observe(this) { showStore(PremiumStoreComposeCarousselSlide.offlineMode) }

        routeDetailViewModel.cancelOfflineAndShowError.observe(this) {
            showWarningMessage(
                binding.root,
                R.string.topo_make_offline_locked
            )
        }

        routeDetailViewModel.messageIdLiveData.observe(this) {
            showMessage(binding.root, it)
        }

        routeDetailViewModel.errorIdLiveData.observe(this) {
            showErrorMessage(binding.root, it)
        }

        routeDetailViewModel.offlineLiveData.observe(this) {
            bindOfflineSwitch(it)
        }

        routeDetailViewModel.dowloadingLiveData.observe(this) {
            bindDownloadingState(it)
        }

        // Only a true value unlocks; false emissions are ignored.
        routeDetailViewModel.unlockTopo.observe(this) {
            if (it) {
                unlockTopo()
            }
        }

        // These guards skip attaching the click handlers if the switches have not been assigned
        // yet, in which case tapping them does nothing.
        if (::switchOfflineRoute.isInitialized) {
            switchOfflineRoute.setOnClickListener {
                val isChecked = switchOfflineRoute.isChecked
                // Passes the switch's state after the tap. offlineLiveData and dowloadingLiveData
                // then drive the switch and the progress view from what the view model emits.
                routeDetailViewModel.toggleOfflineRoute(isChecked, mainContext)
            }
        }

        if (::switchWishlistRoute.isInitialized) {
            switchWishlistRoute.setOnClickListener {
                // Checking the switch adds the route at once. Unchecking does not remove it yet:
                // showDeleteDialog asks first and re-checks the switch if the user declines or
                // cancels.
                if (switchWishlistRoute.isChecked) {
                    routeDetailViewModel.addRouteToWishlist()
                } else {
                    showDeleteDialog()
                }
            }
        }

        routeDetailViewModel.onWishlistLiveData.observe(this) {
            // A null value counts as not on the wishlist.
            switchWishlistRoute.isChecked = it == true
        }

        routeDetailViewModel.userSourceData.observe(this) { user -> openUserProfile(user) }

        routeDetailViewModel.topoPrice.observe(this) {
            binding.routeBuyTopo.text = it
            // Each price update also re-evaluates the buy button from the lock state at that
            // moment.
            binding.routeBuyTopo.visibility =
                if (routeDetailViewModel.isProtopoLocked()) View.VISIBLE else View.GONE
        }

        routeDetailViewModel.outingsList.observe(this) {
            // An empty list adds no logs tab, and addOutingFragmentsToTab itself refuses to add a
            // second outings tab.
            if (it.isNotEmpty()) {
                addOutingFragmentsToTab(it)
            }
        }

        routeDetailViewModel.avalancheReport.observe(this) {
            configureAvalancheWith(it)
        }

        routeDetailViewModel.weatherDataCurrent.observe(this) {
            configureWeather(it)
        }

        purchaseRefresher.observe(this) {
            routeDetailViewModel.refreshIsPurchased()
        }
    }

    override fun onResume() {
        super.onResume()
        // The status bar colour is applied again on every resume.
        Utils.setStatusBarColor(applicationContext, window)
        // The observers, attached once in onCreate, receive the result of the load in configureUI.
        configureRouteTrackerButtonVisibility()
        fetchContent()
    }

    /**
     * The header comes first, then the tracker button, then the tabs. fetchCompleted is last
     * because its result appends an outings tab to availableFragmentsPager, which
     * configureViewPagerFragmentsAdapter has just replaced.
     */
    private fun configureUI(detailedRoute: Route) {
        populateToolbarArea(detailedRoute)
        configureRouteTrackerButtonVisibility()
        configureViewPagerFragmentsAdapter(detailedRoute)

        //fetch completed
        fetchCompleted()
    }

    /**
     * A Success holding a null user does nothing, and every other result shows the connectivity
     * error snackbar. parentActivity is set on the singleton before the profile is launched.
     */
    private fun openUserProfile(userEntity: DataResult<User>) {
        when (userEntity) {
            is DataResult.Success -> {
                val user = userEntity.data
                if (user != null) {
                    singleton.parentActivity = RouteDetailActivity::class.java
                    val intent = Intent(mainContext, UserProfileActivity::class.java)
                    intent.putExtra("user_id", user.id)
                    startActivity(intent)
                }
            }
            else -> snackbarTop(R.string.general_connectivity_error, R.color.red_warning)
        }
    }

    /**
     * Does nothing before a route is loaded. The dialog rows are fixed: index 0 is the source name
     * and opens its url, index 1 is the licence name and opens the licence url. A missing name
     * appears as a blank row, and a missing url is passed on as null.
     */
    private fun showExternalSources() {
        Utils.logEvent(this, "Tap on external source cover")
        val object_ = routeDetailViewModel.route ?: return
        //demander les informations
        val alertdialogbuilder = AlertDialog.Builder(this)
        alertdialogbuilder.setTitle(R.string.license_and_source_route_label)

        val source = object_.sourceExternal?.name ?: ""
        val license = object_.sourceExternal?.licenceName ?: ""

        val options = arrayOf<CharSequence>(source, license)
        alertdialogbuilder.setItems(options) { _: DialogInterface?, item: Int ->
            if (item == 0) {
                Utils.openCustomTab(mainContext, this, object_.sourceExternal?.url)
            } else if (item == 1) {
                Utils.openCustomTab(mainContext, this, object_.sourceExternal?.licenceURL)
            }
        }

        alertdialogbuilder.setNegativeButton(
            R.string.close_action
        ) { dialog: DialogInterface, _: Int -> dialog.dismiss() }

        alertdialogbuilder.show()
    }

    /**
     * jumpDrawablesToCurrentState skips the toggle animation, so a value set from code shows at
     * once.
     */
    private fun bindOfflineSwitch(isChecked: Boolean) {
        switchOfflineRoute.isChecked = isChecked
        switchOfflineRoute.jumpDrawablesToCurrentState()
    }

    /**
     * Same as bindOfflineSwitch, for the wishlist switch. The onWishlistLiveData observer sets
     * isChecked directly, without this jump.
     */
    private fun bindOnWishlistSwitch(isChecked: Boolean) {
        switchWishlistRoute.isChecked = isChecked
        switchWishlistRoute.jumpDrawablesToCurrentState()
    }

    /**
     * The progress view and the offline switch take turns on screen. INVISIBLE, not GONE, keeps
     * both in the layout, so switching between them does not move the other toolbar views.
     */
    private fun bindDownloadingState(isDownloading: Boolean) {
        offlineInProgressLayout.visibility =
            if (isDownloading) View.VISIBLE else View.INVISIBLE
        switchOfflineRoute.visibility =
            if (isDownloading) View.INVISIBLE else View.VISIBLE
    }

    /**
     * Before configureAvalancheWith has stored a link, strReport is null and that null is what
     * openCustomTab receives.
     */
    private fun openAvalancheBulletin() {
        Utils.logEvent(this, "Tap on avalanche route")
        Utils.openCustomTab(mainContext, this, strReport)
    }

    /**
     * Premium users get the blur overlay with the forecast pager moved to page 4. Everyone else is
     * sent to the premium store, opening on the weather slide.
     */
    private fun weatherClick() {
        Utils.logEvent(mainContext, "Tap on weather route")

        if (currentUser.hasPremium())
        //If the user is premium, show viewPager else store.
        {
            setBlurViewVisibility(View.VISIBLE)
            viewPagerWeather.currentItem = 4
        } else {
            showStore(PremiumStoreComposeCarousselSlide.weather)
        }
    }

    private fun showStore(firstSlide: PremiumStoreComposeCarousselSlide) {
        PremiumStoreComposeActivity.show(this, firstSlide)
    }

    /**
     * Any value other than GONE plays the expand animation on the weather pager, and GONE plays
     * the shrink. The overlay's own visibility changes at once, before either animation.
     */
    private fun setBlurViewVisibility(visibility: Int) {
        topBlurView.visibility = visibility
        if (visibility != View.GONE) {
            animations.expandFromCentreWithDelay(viewPagerWeather, 0)
        } else {
            animations.shrinkToCentreWithDelay(viewPagerWeather, 0)
        }
    }

    private fun fetchCompleted() {
        routeDetailViewModel.fetchCompletedList()
    }

    /**
     * Rebuilds the whole tab set on every load. A plain route gets key info, then a description if
     * it is non-empty, then photos if there is media. A topo gets key info, then the step list if
     * it has steps, then topo photos. Example: a plain route with a description but no media has
     * two tabs.
     */
    private fun configureViewPagerFragmentsAdapter(detailedRoute: Route) {
        //These fragments will be displayed on the RouteDetailActivity
        //The code should work its way from first fragment to last fragment
        //I'm starting with key info
        val keyinfoFragmentTitle = getString(R.string.key_info)
        val keyinfoFragment = RouteDetailKeyInfoFragment.newInstance(
            keyinfoFragmentTitle,
            routeDetailViewModel.isProtopoLocked(),
            routeDetailViewModel.topoPrice.value,
            detailedRoute,
            routeDetailViewModel.protopoDetailed?.gear
        )
        // Replacing the list drops any outings tab added earlier. The fetchCompleted call that
        // follows in configureUI is what brings it back.
        availableFragmentsPager = arrayListOf(keyinfoFragment)

        //Parse data from routeDetailViewModel and add fragments to availableFragmentsPager
        if (!routeDetailViewModel.isUsingProtopo()) {
            // Add the description since its not part of the keyinfos
            val desc = detailedRoute.description
            if (!(desc.isNullOrEmpty())) {
                val descriptionFragmentTitle =
                    getString(R.string.description)
                val descriptionFragment =
                    RouteDetailDescriptionFragment.newInstance(
                        descriptionFragmentTitle,
                        desc,
                        detailedRoute.sourceExternal
                    )
                availableFragmentsPager.add(descriptionFragment)

            }

            // add the photos fragment
            val mediaList = detailedRoute.media
            if (!(mediaList.isNullOrEmpty())) {
                val photosFragmentTitle = getString(R.string.photos)
                // The spread copies the media into a new PhotoBrowsable array for the fragment.
                val photosFragment = RouteDetailPhotosFragment.newInstance(
                    photosFragmentTitle,
                    arrayOf<PhotoBrowsable>(*mediaList),
                    detailedRoute.sourceExternal
                )
                availableFragmentsPager.add(photosFragment)
            }
        } else {//parse protopoDetailed
            // Add the topo steps
            val steps = routeDetailViewModel.protopoDetailed?.steps
            if (!steps.isNullOrEmpty()) {
                //The topo description metadatas with its list
                val descriptionFragmentTitle = getString(R.string.description)
                val descriptionFragment = RouteTopoStepListFragment.newInstance(
                    descriptionFragmentTitle,
                    routeDetailViewModel.isProtopoLocked(),
                    routeDetailViewModel.topoPrice.value
                )

                availableFragmentsPager.add(descriptionFragment)
                // Steps and price are pushed into the new fragment directly, on top of the lock
                // state and price given to newInstance.
                descriptionFragment.setSteps(steps)
                descriptionFragment.setPrice(routeDetailViewModel.topoPrice.value)
            }

            // add the topo photos
            val mediaList = routeDetailViewModel.protopoDetailed?.photos
            if (!mediaList.isNullOrEmpty()) {
                val photosFragmentTitle = getString(R.string.photos)
                val photosFragment = RouteTopoDetailPhotosFragment.newInstance(
                    photosFragmentTitle,
                    arrayOf<PhotoBrowsable>(*mediaList),
                    routeDetailViewModel.isProtopoLocked(),
                    routeDetailViewModel.topoPrice.value
                )
                availableFragmentsPager.add(photosFragment)
            }
        }

        // Convert the list of fragments to an array of fragments
        val availableFragmentsPagerArray = availableFragmentsPager.toFragments()

        mSectionsPagerAdapter = FragmentsViewPagerAdapter(
            this,
            availableFragmentsPagerArray
        )

        // Set up the ViewPager with the sections adapter.
        mViewPager.adapter = mSectionsPagerAdapter
        // Tab titles are looked up in availableFragmentsPager by tab position, so the list and the
        // adapter's array must keep the same order.
        tabLayoutMediator?.detach()
        tabLayoutMediator = TabLayoutMediator(
            tabLayout, mViewPager,
            TabLayoutMediator.TabConfigurationStrategy { tab: TabLayout.Tab, position: Int ->
                tab.text =
                    availableFragmentsPager[position].name
            })
        tabLayoutMediator?.attach()

        //Add an event to report when the user taps on a tab
        tabSelectedListener?.let { tabLayout.removeOnTabSelectedListener(it) }
        // Selecting or reselecting a tab logs an event. The name is found by matching the tab text
        // to a fragment name, so a tab whose fragment has no analytics name logs nothing, and
        // equal titles resolve to the first match.
        tabSelectedListener = object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                reportTabTappedEvent(tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {
                reportTabTappedEvent(tab)
            }

            private fun reportTabTappedEvent(tab: TabLayout.Tab?) {
                val firebaseEventName =
                    availableFragmentsPager.find { it.name == tab?.text }?.analyticsEventName
                if (firebaseEventName != null) {
                    Utils.logEvent(this@RouteDetailActivity, firebaseEventName)
                }
            }
        }
        tabSelectedListener?.let { tabLayout.addOnTabSelectedListener(it) }
    }

    /**
     * A source without a name returns before the author row is made visible. A tap on the row
     * opens the author's pack list in protopo mode. Otherwise it asks the view model for the user,
     * and openUserProfile runs when userSourceData emits.
     */
    private fun configureInternalSourceView(displaySourceInternal: SourceInternal) {
        if (displaySourceInternal.name == null) {
            return
        }
        binding.layoutSourceInternal.root.visibility = View.VISIBLE

        //Load avatar using picasso
        Picasso.get()
            .load(displaySourceInternal.avatarURL)
            .placeholder(R.drawable.avatar)
            .into(binding.layoutSourceInternal.imgSourceInternalAvatar)

        binding.layoutSourceInternal.txtSourceInternalType.text = getString(R.string.created_by)

        binding.layoutSourceInternal.txtSourceInternalName.text = displaySourceInternal.name
        binding.layoutSourceInternal.root.setOnClickListener {
            Haptic.tinyBuzz(this)
            if (routeDetailViewModel.isUsingProtopo()) {
                AuthorPackListActivity.show(
                    this,
                    displaySourceInternal.id
                )
            } else {
                routeDetailViewModel.fetchUser(displaySourceInternal.id)
            }
        }
    }

    /**
     * Returns if an outings fragment is already present. Otherwise it appends a logs tab at the
     * end, converting each Completed entry with getOutingFromCompleted, and hands the adapter a
     * fresh array before notifying it. TabLayoutMediator refreshes its tabs automatically by
     * default when the adapter changes, so the new tab title appears.
     */
    private fun addOutingFragmentsToTab(outingList: List<Completed>) {

        val outingsFragmentsInList =
            availableFragmentsPager.filterIsInstance<RouteDetailOutingsFragment>()
        if (outingsFragmentsInList.isNotEmpty()) {
            return
        }

        //Create the fragment
        val outingsFragmentTitle =
            getString(R.string.tab_logs)
        val outingsFragment = RouteDetailOutingsFragment.newInstance(outingsFragmentTitle)

        //Convert the completed entries to outings
        val outings = outingList
            .map { Utils.getOutingFromCompleted(it) }

        //Add the outings
        outingsFragment.updateOutings(outings)

        //Add the fragment into the list of available fragments
        availableFragmentsPager.add(outingsFragment)
        // The adapter receives a new array built from the updated list, not an edit of its old
        // one.
        mSectionsPagerAdapter?.fragments = availableFragmentsPager.toFragments()
        mSectionsPagerAdapter?.notifyDataSetChanged()
    }

    /**
     * The toggle is optimistic. The text flips and the button is disabled before the request. On
     * success the route's flag is updated, on failure the old text is restored, and any result
     * re-enables the button. Example: a followed route sends false and shows follow; a failure
     * puts unfollow back.
     */
    private fun sendFollowUnFollow() {
        Haptic.shortBuzz(mainContext.applicationContext)

        // animate and disable button while we change vars
        btnFollowUnfollow.isEnabled = false

        // A null route counts as not following, so a tap before loading asks to follow.
        val isFollowing = routeDetailViewModel.route?.isFollowing == true
        val newFollowingState = !isFollowing
        val previousFollowUnFollowText =
            if (isFollowing) getString(R.string.unfollow) else getString(R.string.follow)
        val newFollowUnFollowText =
            if (isFollowing) getString(R.string.follow) else getString(R.string.unfollow)

        btnFollowUnfollow.text = newFollowUnFollowText
        animations.bounceWithDelay_LowKey(btnFollowUnfollow, 0)
        routeDetailViewModel.followRoute(newFollowingState) { result ->
            btnFollowUnfollow.isEnabled = true
            if (result is BinaryResult.Success) {
                routeDetailViewModel.route?.isFollowing = newFollowingState
            } else if (result is BinaryResult.Failure) {
                btnFollowUnfollow.text = previousFollowUnFollowText
            }
        }
    }

    /**
     * Returns without doing anything when the view model cannot build purchase data. The outcome
     * comes back to the launcher registered in onCreate.
     */
    private fun openPurchaseScreen() {
        val topoPurchaseData =
            routeDetailViewModel.createProtopoPurchase(applicationContext) ?: return

        TopoPurchaseActivity.show(
            topoPurchaseResult!!,
            this,
            topoPurchaseData
        )
    }

    /**
     * Hides the buy button and lifts the lock on the fragments already held by the adapter. Key
     * info gets updateKeyLogs(false), and the step list and topo photos lose their blur.
     */
    private fun unlockTopo() {
        binding.routeBuyTopo.visibility = View.GONE

        val fragments = mSectionsPagerAdapter?.fragments
        if (fragments != null) {
            for (fragment in fragments) {
                if (fragment is RouteDetailKeyInfoFragment) {
                    fragment.updateKeyLogs(false)
                }

                if (fragment is RouteTopoStepListFragment) {
                    fragment.setBlurEffect(false)
                } else if (fragment is RouteTopoDetailPhotosFragment) {
                    fragment.setBlurEffect(false)
                }
            }
        }
    }

    /**
     * Everything runs inside one try. An exception at any step is only printed, and the steps
     * after it, including displaySource, are skipped.
     */
    private fun populateToolbarArea(detailedRoute: Route) {
        val summitEntity = detailedRoute.summit

        try {
            // Change the header image
            val collapsingToolbar = binding.toolbarLayout
            collapsingToolbar.title = detailedRoute.name
            // The header text is cut at 60 characters, while the collapsing title keeps the full
            // name.
            binding.txtRouteName.text = Utils.truncateAt(detailedRoute.name, 60)

            //make sure that the location is populated. If not show the summit name
            binding.txtLocale.text = detailedRoute.headline
                ?: detailedRoute.summit?.name
            // Replaces the listener set in configureListeners. The summit captured here belongs to
            // this route, and for a route without a summit the taps do nothing.
            binding.txtLocale.setOnClickListener { if (summitEntity != null) SummitDetailActivity.show(this, summitEntity.id) }

            //Cotation
            val activities = detailedRoute.activities
            if (activities?.isNotEmpty() == true) {
                val activityType =
                    collapsingToolbar.findViewById<View>(R.id.txtActivityType) as TextView
                val activitiesRepresentation =
                    detailedRoute.activitiesRepresentation(applicationContext)
                activityType.text =
                    activitiesRepresentation?.uppercase(Locale.ROOT)
            }

            //Picture route / topo
            val headerImageView = binding.imgActivityDetailHeader

            // The cover image comes from the view model, so it can differ between route and topo
            // mode. The placeholder shows while it loads or if it is missing.
            Picasso.get()
                .load(routeDetailViewModel.getCoverImage())
                .placeholder(R.drawable.route_placeholder)
                .into(headerImageView)

            headerImageView.setFadingEdgeLength(50)
            // A translucent black layer (alpha 95 of 255) is drawn over the header image,
            // darkening it.
            headerImageView.setColorFilter(
                Color.argb(95, 0, 0, 0),
                android.graphics.PorterDuff.Mode.SRC_ATOP,
            )

            //Save geometry coordinates
            singleton.activeGeometryList = routeDetailViewModel.getTrackCoordinates() //Set the map coordinates

            // fetch and save if needed the weather
            summitEntity?.geometry?.let { geometry ->
                routeDetailViewModel.fetchWeather(geometry)
                // Weather and avalanche are requested only when the summit has geometry. Without
                // it, their indicators are never configured.
                routeDetailViewModel.fetchAvalanche(geometry)
            }


            // The callback writes into detailedRoute, and the next line binds the switch from
            // whatever isOffline holds at that moment. offlineLiveData can rebind it later.
            routeDetailViewModel.isOffline { isOffline -> detailedRoute.isOffline = isOffline }
            bindOfflineSwitch(detailedRoute.isOffline)
            bindOnWishlistSwitch(detailedRoute.on_wishlist)
            val isOnWishlist = routeDetailViewModel.route?.on_wishlist

            // Follow/unfollow
            btnFollowUnfollow.visibility = View.GONE
            // This only sets the label for a followed route; the button itself was hidden just
            // above.
            if (detailedRoute.isFollowing) {
                btnFollowUnfollow.text = getString(R.string.unfollow)
            }

            // topo
            binding.topoAvailableLayout.visibility =
                if (routeDetailViewModel.getDisplayTopoIsAvailable()) View.VISIBLE else View.GONE
            binding.routeSeeTopoButton.setOnClickListener {
                Utils.logEvent(this, "Tap on topo available")
                val routeTopoID = routeDetailViewModel.getRouteTopoId()

                if (routeTopoID != null) {
                    // Opens this same activity again for the linked topo id, with protopo mode on.
                    show(
                        this,
                        routeTopoID.toInt(),
                        true
                    )
                }
            }
            // packs
            binding.packAvailableLayout.visibility =
                if (routeDetailViewModel.getDisplayPackIsAvailable()) View.VISIBLE else View.GONE
            binding.topoSeePacksButton.setOnClickListener {
                Utils.logEvent(this, "Tap on see topo pack from route")
                // Only the first pack is offered, together with the topo's author.
                val pack = routeDetailViewModel.protopoDetailed?.packs?.firstOrNull()
                if (pack != null) PackToposListActivity.show(
                    this,
                    pack,
                    routeDetailViewModel.protopoDetailed?.author
                )
            }

            // buy button, only for locked topos
            binding.routeBuyTopo.visibility =
                if (routeDetailViewModel.isUsingProtopo()
                    && routeDetailViewModel.isProtopoLocked()
                ) View.VISIBLE else View.GONE
            // Both this button and the key info gear row lead to onPuchaseTapped.
            binding.routeBuyTopo.setOnClickListener { onPuchaseTapped() }

            displaySource()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Uses the view model's summit, and does nothing when there is none.
     */
    private fun showSummit() {
        val summit = routeDetailViewModel.getSummit() ?: return
        SummitDetailActivity.show(this, summit.id)
    }


    /**
     * Yes removes the route from the wishlist. No and cancel set the switch back to checked,
     * because the tap that opened this dialog had already unchecked it.
     */
    private fun showDeleteDialog() {
        //warning user that he is going to remove the route
        val builder: androidx.appcompat.app.AlertDialog.Builder = androidx.appcompat.app.AlertDialog.Builder(
            ContextThemeWrapper(
                this,
                R.style.dialogEULA
            )
        )
        builder.setPositiveButton(R.string.yes) { dialog: DialogInterface, _: Int ->
            routeDetailViewModel.removeRouteFromWishlist()
        }.setNegativeButton(R.string.no) { dialog, _ ->
            switchWishlistRoute.isChecked = true
            dialog.dismiss()
        }.setOnCancelListener {
            switchWishlistRoute.isChecked = true
        }.setTitle(R.string.remove_wishlist)
        val dialog = builder.create()
        dialog.show()
    }

    /**
     * The temperature is rounded and given a degree sign. The icon name joins the pictocode and
     * the daylight flag, so values 3 and 1 give weather_3_1. The forecast pager gets an adapter
     * only when the summit has coordinates; the weather button fades in either way.
     */
    private fun configureWeather(weatherForecast: WeatherForecast) {
        val summitEntity = routeDetailViewModel.getSummit()
        val routeEntity = routeDetailViewModel.route

        //Configure text
        txtWeather.text =
            Utils.doubleToStringRounded(weatherForecast.dataCurrent.temperature) + "°"

        // title, icon and such

        //Configure image
        imgWeather.setImageDrawable(
            Utils.getDrawableByName(
                mainContext,
                "weather_" + weatherForecast.dataCurrent.pictocodeDetailed.toInt() + "_" + weatherForecast.dataCurrent.isdaylight.toInt()
            )
        )

        //We can now built the weather view viewpager
        val location = summitEntity?.geometry?.coordinates?.toLatLng()
        if (location != null) {
            weatherForecastAdapter = WeatherForecastAdapter(

                Utils.buildModels(weatherForecast),
                Utils.buildSunTimes(location.latitude, location.longitude),
                mainContext,
                Utils.truncateAt(routeEntity?.name, 26),
                weatherForecast.metadata.height.toString(),
                weatherForecast.metadata.timezoneAbbrevation
            )

            //Safely initialise the timezone converter
            Utils.safelyInitializeTimeZoneConverter(applicationContext)

            viewPagerWeather.adapter = weatherForecastAdapter
        }

        // INVISIBLE, not GONE, so the fade-in starts from a view that keeps its place in the
        // layout.
        btnWeather.visibility = View.INVISIBLE
        animations.fadeInWithDelay(btnWeather, 0)
    }

    /**
     * A report with no danger level is ignored: strReport and the button stay as they were. Levels
     * 1 to 5 pick a matching icon, so 3 gives ic_whm_icons_avalanche_3. Any other level keeps the
     * current icon, but the link is still stored and the button still fades in.
     */
    private fun configureAvalancheWith(jsonObject: AvalancheReport) {
        val dangerLevel = jsonObject.dangerLevel ?: return
        strReport = jsonObject.forecastUrl
        if (dangerLevel in 1..5) {
            btnAvalanche.setImageDrawable(
                Utils.getDrawableByName(
                    mainContext,
                    "ic_whm_icons_avalanche_$dangerLevel"
                )
            )
        }
        btnAvalanche.visibility = View.INVISIBLE
        animations.fadeInWithDelay(btnAvalanche, 0)
    }

    private fun openMap() {
        log("Tap on route map")
        // Locked topos show a warning instead of the map.
        if (routeDetailViewModel.isProtopoLocked()) {
            showWarningMessage(binding.root, R.string.topo_map_locked)
            log("Topo map locked")
            return
        }

        //save the Route id
        val route = routeDetailViewModel.route ?: return

        //open the new activity
        FullscreenMapViewerActivity.showRoute(this, route)
    }

    @SuppressLint("NonConstantResourceId")
    fun loadOutingForm(view: View) {
        // The route comes from singleton.activeRoute, which the detailedRoute observer sets, so
        // before the first load this returns. parentActivity is written even when the connection
        // check fails.
        log("Tap on 'I've done it' button")

        //Set the singleton in case we get killed by the system while adding the outing
        singleton.parentActivity =
            RouteDetailActivity::class.java

        //navigate to activity but let's check if there is a connection first
        if (hasConnection()) {
            val route = singleton.activeRoute ?: return

            //navigate
            AddOutingActivity.showWithRouteCompleted(this, route.id)
        } else showErrorMessage(
            routeDetailLinearLayout,
            R.string.add_outing_connection_error
        )
    }

    /**
     * A route whose external source is flagged isCampToCamp and has an id opens that source's
     * editor with the user's language preference. Every other case, including a flagged source
     * with a null id, falls back to the report email.
     */
    @SuppressLint("IntentReset")
    private fun descriptionReport() {
        //Check if the apiID is from camptocamp. If so give the capability of editing in c2c
        val routeEntity = routeDetailViewModel.route ?: return
        val sourceExternalEntity = routeEntity.sourceExternal
        if (sourceExternalEntity?.isCampToCamp == true) {
            //get the id of the detailedRoute
            val campToCampRouteID = sourceExternalEntity.id

            if (campToCampRouteID != null) {
                Utils.openCamptToCampRouteEditor(
                    mainContext,
                    this,
                    campToCampRouteID.toString(),
                    currentUser.languagePreference
                )
            } else {
                //otherwise just report using email
                reportContent()
            }
        } else reportContent()
    }

    /**
     * Builds the report email from the loaded route's id, name and external source; it does
     * nothing before a route is loaded.
     */
    private fun reportContent() {
        val routeEntity = routeDetailViewModel.route ?: return
        Utils.createReportEmail(
            this,
            routeEntity.id,
            routeEntity.name,
            routeEntity.sourceExternal
        )
    }

    // Interface implementations

    override fun getKeyObject() {}
    /**
     * Opens a source or licence link chosen in a child fragment.
     */
    override fun onExternalSourceURLTapped(path: String?) {
        Utils.logEvent(this, "Tap on source or licence url")
        Utils.openCustomTab(mainContext, this, path)
    }

    override fun onMapTapped() {
        openMap()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Any map download still running for this route is cancelled when the screen is destroyed,
        // except for a configuration change.
        if (!isChangingConfigurations) {
            routeDetailViewModel.cancelMapDownload()
        }
    }

    /**
     * Routes through onPuchaseTapped, so the gear row and the buy button share the same logging
     * and purchase flow.
     */
    override fun onGearRowPurchaseTapped() {
        onPuchaseTapped()
    }

    override fun onRatingTapped(cotation: String) {
    }

    /**
     * The key info report uses the same branching as the description report.
     */
    override fun onKeyInfoReportTapped() {
        descriptionReport()
    }

    /**
     * The sourceExternal argument is not used; descriptionReport reads the loaded route's own
     * source.
     */
    override fun onDescriptionReportTapped(sourceExternal: SourceExternal?) {
        descriptionReport()
    }

    /**
     * Photo reports always go by email, without the external editor branch.
     */
    override fun onPhotoReportTapped() {
        reportContent()
    }

    override fun onPuchaseTapped() {
        Utils.logEvent(this, "Tap on buy topo from route")
        openPurchaseScreen()
    }

    companion object {
        /**
         * The extra keys are read back by fetchContent, which prefers the deep link values when
         * they are present.
         */
        const val DETAILED_ID = "DETAILED_ID"
        const val USE_PROTOPO = "USE_PROTOPO"

        fun show(context: Context, detailedId: Int, useProtopo: Boolean) {
            val intent = Intent(context, RouteDetailActivity::class.java)
            intent.putExtra(USE_PROTOPO, useProtopo)
            intent.putExtra(DETAILED_ID, detailedId)
            // The flag is added for every caller, so activity callers launch with it as well.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) //must be set if context is not a subclass of activity
            context.startActivity(intent)
        }
    }
}
