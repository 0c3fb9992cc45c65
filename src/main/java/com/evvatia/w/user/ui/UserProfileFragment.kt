/*
 * Shows a user's profile (header, counters, premium badge, time-filtered statistics and a
 * highlights map) for the signed-in user or for another user chosen by ID. onViewCreated wires
 * views, listeners and LiveData observers, resolves the user ID and asks UserProfileViewModel to
 * load the user, offline routes and offline tracks. The observers pass results on through bind,
 * displayUser, populateUi and updateUIWithTimeCurrentPeriod. The spinner's time period and the tag
 * chips' activity codes are shared state read by populateMap, populateStatistics and
 * createTagGroup, so any change re-runs all three.
 */
package com.evvatia.w.user.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cunoraz.tagview.Tag
import com.esafirm.imagepicker.model.Image
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso
import com.evvatia.w.R
import com.evvatia.w.activities.OutingDetailActivity
import com.evvatia.w.activities.TracksActivity
import com.evvatia.w.common.data.DataResult
import com.evvatia.w.common.ui.view.MapboxRowItem
import com.evvatia.w.comms.ApiClient
import com.evvatia.w.comms.SharedComms
import com.evvatia.w.databinding.UserProfileFragmentBinding
import com.evvatia.w.databinding.UserProfileFragmentShimmerBinding
import com.evvatia.w.entities.ActivityEnum
import com.evvatia.w.entities_json.User
import com.evvatia.w.map.ui.FullscreenMapViewerActivity
import com.evvatia.w.repository.user.CurrentUser
import com.evvatia.w.repository.user.CurrentUserAvatarCallback
import com.evvatia.w.route.data.RouteOfflineStorable
import com.evvatia.w.route.offline.OfflineRoutesActivity
import com.evvatia.w.shared.ObjectSingleton
import com.evvatia.w.store.premium.PremiumStoreComposeActivity
import com.evvatia.w.tracks.TrackOfflineStorable
import com.evvatia.w.user.ui.topos.UserPurchasedToposActivity
import com.evvatia.w.utils.DynamicLinkGenerator
import com.evvatia.w.utils.Utils
import com.evvatia.w.utils.enums
import com.evvatia.w.utils.graphics
import com.evvatia.w.utils.imagePicker.ImagePickerUtil
import com.evvatia.w.utils.imagePicker.ImagePickerEvvatiaConfigFactory
import com.evvatia.w.utils.permission.ImagesAccessPermissionHelper
import com.evvatia.w.utils.permission.PermissionRequestor
import com.evvatia.w.viewmodel.TracksViewModel
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder

import dagger.hilt.android.AndroidEntryPoint

import java.util.ArrayList
import java.util.NoSuchElementException

import javax.inject.Inject

import timber.log.Timber

import unnamed.CampaignAnalytics
import unnamed.CampaignType

/**
 * Acts as its own spinner listener, as the avatar-upload callback passed to CurrentUser, and as
 * the PermissionRequestor the image-permission helper uses to ask for access.
 */
@AndroidEntryPoint
class UserProfileFragment : Hilt_UserProfileFragment(), AdapterView.OnItemSelectedListener,
    CurrentUserAvatarCallback, PermissionRequestor {

    /**
     * Signed-in user; its id is compared with userIdToView throughout to decide between
     * own-profile and other-profile behaviour.
     */
    @Inject
    lateinit var currentUser: CurrentUser

    /**
     * Shared holder whose followers and following lists are reset each time the view is created.
     */
    @Inject
    lateinit var objectSingleton: ObjectSingleton

    /**
     * Passed to SharedComms when the follow button is tapped.
     */
    @Inject
    lateinit var client: ApiClient

    private lateinit var binding: UserProfileFragmentBinding
    /**
     * Scoped to this fragment by ViewModelProvider(this), so it lives as long as the fragment
     * rather than the view.
     */
    private lateinit var viewModel: UserProfileViewModel

    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: GroupAdapter<GroupieViewHolder>
    private lateinit var layoutProfile: View
    private lateinit var shimmerBinding: UserProfileFragmentShimmerBinding

    /**
     * Stays 0 until onViewCreated resolves it from the arguments or from currentUser; every
     * navigation intent and fetch uses it.
     */
    private var userIdToView: Int = 0
    /**
     * Holds one of timeKeys; null until the first user with statistics is displayed, which sets it
     * to the 30-day key.
     */
    private var selectedTimePeriod: String? = null
    /**
     * Created once on the first highlights with data and then only updated, so the map row is
     * never added to the adapter twice.
     */
    private var mapboxRowItem: MapboxRowItem? = null

    /**
     * Activity keys whose statistics and highlights are shown; the key "combined" stands for all
     * activities and never coexists with specific keys.
     */
    private var selectedActivityCodes = ArrayList<String>()
    /**
     * Specific activity keys in the order their tags follow the leading "combined" tag, so tag
     * position p maps to index p - 1.
     */
    private var availableActivityCodes = ArrayList<String>()

    private lateinit var imagePickerUtil: ImagePickerUtil
    private lateinit var imagesAccessPermissionHelper: ImagesAccessPermissionHelper

    /**
     * Blocks spinner callbacks until displayUser has run for a real user, so an early selection
     * cannot trigger map and statistics work before data exists.
     */
    private var stillLoading = true
    /**
     * Cleared while a share link is being generated and set again in the generator's callback, so
     * repeated taps start only one share.
     */
    private var canOpenShareAction = true

    companion object {
        const val EXTRA_USER_ID = "user_id"

        /**
         * An id of 0 (or no arguments at all) makes onViewCreated show the signed-in user's
         * profile.
         */
        fun newInstance(id: Int): UserProfileFragment {
            val fragment = UserProfileFragment()
            val args = Bundle()
            args.putInt(EXTRA_USER_ID, id)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Indexed by spinner position: position 2 gives "30_days" and position 4 gives "all_time", the
     * values btnSwitch and displayUser rely on.
     */
    private val timeKeys: Array<String> =
        arrayOf("today", "7_days", "30_days", "12_months", "all_time")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so onCreateOptionsMenu and onPrepareOptionsMenu are called for the share menu.
        setHasOptionsMenu(true)
    }

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            // The content stays hidden behind a shimmer placeholder until displayUser reveals it.
            binding = UserProfileFragmentBinding.inflate(layoutInflater)

            // Apply initial visibility state
            binding.viewRoot.visibility = View.GONE

            // Bind shimmer and start animation
            bindAndStartShimmer()

            return binding.root
        }

        private fun bindAndStartShimmer() {
            // The shimmer layout is added to contentContainer at runtime and is later stopped and
            // hidden, not removed.
            shimmerBinding = UserProfileFragmentShimmerBinding.inflate(layoutInflater)
            binding.contentContainer.addView(shimmerBinding.root)
            shimmerBinding.shimmerViewContainer.startShimmer()
        }

    override fun onStart() {
        super.onStart()
        // Lets the map row reattach its map fragment when the fragment becomes visible again.
        reattachMapboxIfNecessary()
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Sets up the view model, views and observers, works out which user to display and
     * loads the data.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Order matters: views, listeners and observers are set up before loadData, so the
        // observers are registered before the view model's LiveData gets its results.
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this)[UserProfileViewModel::class.java]

        configureProfileView()

        //Clear any followers/following data stored whilst browsing the app.
        objectSingleton.following = null
        // Clears lists cached by other screens so the followers and following screens reload for
        // this user.
        objectSingleton.followers = null

        //Without arguments, or with a user ID of 0, the currently signed in user's info is shown.
        arguments?.let {
            // getInt returns 0 when the key is absent, which takes the same path as an explicit 0.
            val id = it.getInt(EXTRA_USER_ID)

            if (id == 0) {
                userIdToView = currentUser.id
            } else {
                userIdToView = id
                // Offline tracks are device-local, so their entry is hidden when someone else's
                // profile is shown.
                binding.itemOfflineTracks.visibility = View.GONE
            }
        } ?: run {
            userIdToView = currentUser.id
        }
        loadData()
        // Set up the auth state for the image selector
        initImagePermissionState()
        // The picker is registered with currentUser, so only the signed-in user's avatar is
        // changed, whatever profile is shown.
        registerImagePicker()
    }

    /** Local helper to configure the view */
    private fun configureProfileView() {
        bindViews()
        configureListeners()
        initObservers()
    }

    private fun loadData() {
        // The user result arrives through userSourceData; routes and tracks through their own
        // LiveData, each handled by its own observer.
        viewModel.fetchUser(userIdToView)
        viewModel.loadOfflineRoutes()
        viewModel.loadOfflineTracks()
    }

    /** Reloads the profile data unless a load is already in progress */
    fun refreshProfileData() {
        // Skips a reload while the view model reports a load in progress, so fetches for the same
        // user do not overlap.
        if (!viewModel.isLoading) {
            loadData()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // The menu is shared with other screens, so every item but share is hidden here.
        menu.findItem(R.id.actionNotification)?.isVisible = false
        menu.findItem(R.id.actionFilterMap)?.isVisible = false
        menu.findItem(R.id.action_share)?.isVisible = true
        menu.findItem(R.id.actionSearch)?.isVisible = false
        // Assumes the fragment's root sits two levels below a header view holding txtTitle; the
        // safe call leaves the title unchanged if that view has no txtTitle.
        val header = requireView().parent.parent as ViewGroup
        header.findViewById<TextView>(R.id.txtTitle)?.apply {
            setText(R.string.profile_tabbar)
            visibility = View.VISIBLE
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_share, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_share) {
            shareProfile()
        }
        // Returns true for every item, so items this fragment does not handle never reach other
        // handlers.
        return true
    }

    private fun shareProfile() {
        if (!this.canOpenShareAction) return
        this.canOpenShareAction = false

        // Uses the view model's current user, so a share before the profile has loaded uses
        // whatever user the view model holds at that point.
        val profileUser = this.viewModel.user

        val profileId = profileUser.id
        // A null avatar or URL gives a null image, and the link is generated without one.
        val imageUrl = profileUser.avatar?.url?.let { Uri.parse(it) }
        val language = Utils.getLanguageFromContext(context)
        val landingUrl = "https://evvatia.com/$language/profil/$profileId"

        DynamicLinkGenerator.shareDynamicLink(
            landingUrl,
            CampaignAnalytics.shareAnalytics(CampaignType.PROFILE),
            imageUrl,
            profileUser.displayName
        ) { linkText ->
            openShareIntent(linkText.toString())
            // Re-enabled only after the link arrives; if the generator never calls back, further
            // share taps are ignored.
            this.canOpenShareAction = true
        }
    }

    private fun openShareIntent(content: String?) {
        // A null link text ends the share without opening anything.
        if (content == null) return
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, content)
        // The link text doubles as the chooser title.
        startActivity(Intent.createChooser(intent, content))
    }

    /** Bind each of the views, initialise the adapter and set up the time period spinner */
    fun bindViews() {
        recyclerView = binding.recyclerView
        layoutProfile = binding.layoutProfileHeader
        // The recycler holds only the map row, which populateMap adds.
        adapter = GroupAdapter()
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.itemAnimator = DefaultItemAnimator()
        recyclerView.adapter = adapter

        // Hidden until bind receives a successful user result.
        layoutProfile.visibility = View.GONE

        val spinner = binding.spinnerDuration

        context?.let {
            // Shadows the GroupAdapter field; this adapter only feeds the time-period spinner.
            val adapter = ArrayAdapter.createFromResource(it, R.array.profile_time_array, R.layout.spinner_text)
            adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown)
            spinner.setAdapter(adapter)
            spinner.onItemSelectedListener = this
        }
    }

    fun populateUi() {
        // Own profile: badge follows the signed-in user's premium status. Other profile: it
        // follows the view model's premium check. Runs after displayUser, so it overrides the
        // badge displayUser set from user.subscriptions.
        if (this.userIdToView == this.currentUser.id) {
            // Always hide follow button for current user's own profile
            binding.btnFollowUnfollow.visibility = View.GONE
            // Show badge only if they actually have premium
            configurePremiumBadge(currentUser.hasPremium())
        } else {
            // For other user's profile - badge visibility is independent of follow button
            configurePremiumBadge(viewModel.profileIsPremium())
        }

        // Show or hide the premium-only statistics
        configureDisplayOfPremiumData()
    }

    /**
     * INVISIBLE rather than GONE keeps the badge's space in the layout.
     */
    fun configurePremiumBadge(isVisible: Boolean) {
        binding.imgPremium.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Shows the statistics table when the signed in user has premium, and the
     * premium prompt otherwise.
     */
    private fun configureDisplayOfPremiumData() {
        // Depends on the signed-in user's premium status, not the viewed user's, so non-premium
        // users see the prompt on every profile.
        if (!currentUser.hasPremium()) {
            binding.layoutNotPremium.visibility = View.VISIBLE
            binding.tableStatistics.visibility = View.GONE
        } else {
            binding.layoutNotPremium.visibility = View.GONE
            binding.tableStatistics.visibility = View.VISIBLE
        }
    }

    /** Initialise the OnClickListener objects for the view components */
    fun configureListeners() {
        // The count and its label open the same screen; generateUserIntent passes the viewed
        // user's ID.
        binding.itemFollowers.setOnClickListener {
            startActivity(generateUserIntent(UserFollowersActivity::class.java))
        }
        binding.txtFollowers.setOnClickListener {
            startActivity(generateUserIntent(UserFollowersActivity::class.java))
        }
        binding.itemFollowing.setOnClickListener {
            startActivity(generateUserIntent(UserFollowingActivity::class.java))
        }
        binding.txtFollowing.setOnClickListener {
            startActivity(generateUserIntent(UserFollowingActivity::class.java))
        }
        binding.itemImportedGPX.setOnClickListener {
            // The three track entries open the same activity, differing only in online or offline
            // state and track type.
            TracksActivity.show(
                requireContext(),
                userIdToView,
                TracksViewModel.State.Online,
                TracksViewModel.Type.Imported
            )
        }
        binding.itemCreated.setOnClickListener {
            TracksActivity.show(
                requireContext(),
                userIdToView,
                TracksViewModel.State.Online,
                TracksViewModel.Type.Created
            )
        }
        binding.itemOfflineTracks.setOnClickListener {
            TracksActivity.show(
                requireContext(),
                userIdToView,
                TracksViewModel.State.Offline,
                TracksViewModel.Type.All
            )
        }
        binding.itemCompleted.setOnClickListener {
            startActivity(generateUserIntent(UserCompletedActivity::class.java))
        }
        binding.itemWishlist.setOnClickListener {
            UserWishlistActivity.show(requireContext(), userIdToView)
        }
        binding.itemTopos.setOnClickListener {
            UserPurchasedToposActivity.show(requireContext(), userIdToView)
        }
        binding.itemRoutesCreated.setOnClickListener {
            startActivity(generateUserIntent(UserCreatedActivity::class.java))
        }
        binding.itemOfflineRoutes.setOnClickListener {
            // Offline routes are device-wide, so no user ID is passed; displayUser hides this
            // entry on other users' profiles.
            OfflineRoutesActivity.show(requireActivity())
        }
        binding.itemAccountInformation.setOnClickListener {
            showSettingsDialog()
        }
        binding.btnSwitch.setOnClickListener {
            // Jumps to "all_time"; the spinner callback then re-runs map, statistics and tags for
            // that period.
            binding.spinnerDuration.setSelection(4)
            binding.btnSwitch.visibility = View.GONE
        }
        binding.btnTryPremium.setOnClickListener {
            val intent = Intent(requireActivity(), PremiumStoreComposeActivity::class.java)
            requireActivity().startActivity(intent)
        }
        // Tag 0 is always the "combined" tag from createTagGroup. Example with selection
        // [combined] and available [A, B]: tapping position 2 picks B, drops "combined" and gives
        // [B]; tapping A gives [B, A]; tapping A again gives [B]; tapping B again empties the
        // list, which falls back to [combined]. Tapping "combined" always resets to [combined].
        binding.tagViewActivities.setOnTagClickListener { _, position ->

            val selectedCode = if (position == 0) "combined" else availableActivityCodes[position - 1]

            // Spinner position is used directly as the timeKeys index.
            val timePeriod: Int = binding.spinnerDuration.selectedItemPosition

            if (selectedActivityCodes.size == 1 && selectedActivityCodes[0] == "combined") {
                selectedActivityCodes.remove("combined")
            }

            if (selectedCode == "combined") {
                selectedActivityCodes.clear()
            }

            if (!selectedActivityCodes.contains(selectedCode)) {
                selectedActivityCodes.add(selectedCode)
            } else {
                selectedActivityCodes.remove(selectedCode)

                if (selectedActivityCodes.size == 0) {
                    selectedActivityCodes.add("combined")
                }
            }
            // All three views are rebuilt because the tag colours and counts depend on the new
            // selection.
            populateMap(timeKeys[timePeriod])
            populateStatistics(timeKeys[timePeriod])
            createTagGroup(timeKeys[timePeriod])
        }
        binding.btnFollowUnfollow.setOnClickListener {
            val user = viewModel.user
            // Sends the opposite of the current following state; SharedComms receives the button
            // so it can update it.
            SharedComms.sendFollowUnfollow(
                requireContext(), user, !user.isFollowing,
                binding.btnFollowUnfollow as Button, enums.FollowType.Following, requireActivity(),
                user.id == currentUser.id, client
            )
        }
    }

    /**
     * Passes the result of a permission request on to the image access permission helper
     */
    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards the result so the helper can open the picker through pickImage once access is
        // granted.
        imagesAccessPermissionHelper.checkPermissionsResult(
            requestCode,
            permissions,
            grantResults
        )
    }

    /**
     * Callback method from the auth state helper class that signals to open the image picker. (Image permission auth state)
     */
    internal fun pickImage() {
        // Passed to ImagesAccessPermissionHelper as a function reference when permission checks
        // pass.
        launchImagePicker()
    }

    private fun launchImagePicker() {
        try {
            // An IllegalStateException from the picker is logged and no picker opens.
            imagePickerUtil.showImagePicker()
        } catch (exception: IllegalStateException) {
            Timber.d(exception)
        }
    }

    /** Initialise the image selector */
    private fun initImagePermissionState() {
        // Built once per view; the profile image click listener relies on it being set before a
        // tap.
        imagesAccessPermissionHelper =
            ImagesAccessPermissionHelper(requireActivity(), this, ::pickImage)
    }

    /**
     * Registers the image picker util to handle images and user-specific properties
     */
    private fun registerImagePicker() {
        imagePickerUtil =
            ImagePickerUtil { images ->
                onImagePickerSelectionDone(images)

            }
        // Registered with the PROFILE_PICKER configuration; selections come back through
        // onImagePickerSelectionDone.
        imagePickerUtil.setupImagePicker(
            this,
            ImagePickerEvvatiaConfigFactory.Type.PROFILE_PICKER,
            currentUser
        )

    }

    /** Callback from lib with the selected images */
    private fun onImagePickerSelectionDone(it: List<Image>) {
        try {
            var imageUri = ""
            // Keeps only the last image's path; an empty list leaves it "", so nothing is
            // uploaded.
            for (image: Image in it) {
                imageUri = image.path
            }

            if (imageUri.isNotEmpty()) {

                snackbarTop(
                    R.string.avatar_saving,
                    R.color.greenSuccess,
                    android.R.color.white
                )
                // Passes this fragment as the callback, so the upload result arrives in
                // avatarDidSet.
                currentUser.sendAvatarPhoto(
                    graphics.createUploadablePhoto(
                        requireContext(),
                        imageUri
                    ), this
                )
            }
        } catch (exception: Exception) {
            // Any failure, including while building the upload photo, shows an error snackbar
            // instead of crashing.
            snackbarTop(
                R.string.avatar_save_error,
                R.color.red_error
            )
        }
    }

    /** A centralised method to trigger the snackbar from different locations in the class */
    fun snackbarTop(stringId: Int, colourId: Int, textColourId: Int? = null) {
        // Without a text colour, the overload that takes no text colour is used.
        textColourId?.let {
            Utils.showTopSnackbar(requireView(), requireContext(), stringId, colourId, it)
        } ?: run {
            Utils.showTopSnackbar(requireView(), requireContext(), stringId, colourId)
        }
    }

    /** Open the app settings screen */
    private fun showSettingsDialog() {
        startActivity(Intent(requireActivity(), AppSettingsActivity::class.java))
    }

    /** Generate an intent carrying the ID of the user being viewed */
    private fun generateUserIntent(cls: Class<*>): Intent {
        // Despite its name this is a Bundle carrying the viewed user's ID under EXTRA_USER_ID.
        val intent = Bundle()
        intent.putInt(EXTRA_USER_ID, userIdToView)
        val userIntent =
            Intent(requireActivity(), cls)
        userIntent.putExtras(intent)
        return userIntent
    }

    /** Observers for any LiveData objects in the view model */
    private fun initObservers() {
        // A null value is turned into a placeholder User with id -1, which displayUser treats as a
        // user that does not exist.
        viewModel.userSourceData.observe(viewLifecycleOwner) {
            if (it != null) {
                bind(it)
                // Runs for any DataResult, including failures, but only attaches a listener when
                // the view model's user is the signed-in user.
                enableImageProfileUpdate()
            } else {
                val notExsist = User()
                notExsist.id = -1
                displayUser(notExsist)
            }
        }

        // Resolves to the routes overload of bind by the list's type.
        viewModel.routesLiveData.observe(viewLifecycleOwner) {
            bind(it)

        }

        viewModel.tracksLiveData.observe(viewLifecycleOwner) {
            bindTracks(it)
        }
    }

    /**
     * Lets the profile image be tapped to change the avatar when the profile shown
     * belongs to the signed in user
     */
    private fun enableImageProfileUpdate() {
        // The avatar becomes tappable only on the signed-in user's own profile.
        if (viewModel.user.id == currentUser.id) {
            binding.imgProfile.setOnClickListener {
                imagesAccessPermissionHelper.checkPermissionsAndPickImage()
            }
        }
    }

    /** Load each of the displayed elements of the user into the view */
    private fun displayUser(user: User) {

        // -1 marks a missing user; the else branch hides the entries that need a real profile.
        if (user.id != -1) {
            binding.txtDisplayName.text = user.displayName

            // Done before the tag group is built, since createTagGroup iterates getActivityList.
            viewModel.calculateActivityList()

            if (user.location?.trim().isNullOrEmpty()) {
                binding.txtLocation.visibility = View.GONE
            } else {
                binding.txtLocation.text = user.location
                binding.txtLocation.visibility = View.VISIBLE
            }

            // Comparing with false also covers a null result, which counts as premium here.
            if (user.subscriptions.hasPremium() == false) {
                binding.imgPremium.visibility = View.INVISIBLE
            } else {
                binding.imgPremium.visibility = View.VISIBLE
            }

            if (user.isFollowing) {
                // Only sets the unfollow text; the button keeps its layout text when not
                // following.
                binding.btnFollowUnfollow.text = getString(R.string.unfollow)
            }

            if (user.avatar != null) {
                Picasso.get().load(user.avatar!!.url)
                    .placeholder(R.drawable.user).into(binding.imgProfile)
            }

            // Assumes summary is present for any real user; a null summary throws here.
            val followerCount = user.summary!!.countFollowers
            binding.txtFollowersLabel.text =
                if (followerCount > 1) getString(R.string.follower_label_plural) else getString(R.string.follower_label)
            binding.txtFollowers.text = followerCount.toString()

            val followingCount = user.summary!!.countFollowing
            binding.txtFollowingLabel.text =
                if (followingCount > 1) getString(R.string.following_label_plural) else getString(R.string.following_label)
            binding.txtFollowing.text = followingCount.toString()

            // Starts with "combined" the first time, so the first map and statistics cover all
            // activities.
            if (selectedActivityCodes.size == 0) {
                selectedActivityCodes.add("combined")
            }

            populateCounters(user)
            // From here spinner selections are acted on.
            stillLoading = false

            if (user.id != currentUser.id) {
                binding.itemAccountInformation.visibility = View.GONE
                binding.spacerAccountInformation.visibility = View.GONE
                binding.itemOfflineRoutes.visibility = View.GONE
                binding.itemTopos.visibility = View.GONE
            }

            // The time period is only set the first time; later reloads keep the user's chosen
            // period.
            if (user.statistics != null && user.statistics!!.count() > 0) {
                if (selectedTimePeriod == null) {
                    // Index 2 is "30_days"; setSelection keeps the spinner in step with it.
                    selectedTimePeriod = timeKeys[2]
                    binding.spinnerDuration.setSelection(2)
                    updateUIWithTimeCurrentPeriod()
                }
            } else {
                // Hide the map view and statistics box and show the no outings box
                binding.recyclerView.visibility = View.GONE
                binding.layoutStatistics.visibility = View.GONE
                binding.layoutNoOutings.visibility = View.VISIBLE
                binding.layoutNoMatchingData.visibility = View.GONE

                // Other profiles keep the layout's default no-outings text.
                if (user.id == currentUser.id) {
                    binding.txtNoOutings.text = getString(R.string.profile_own_no_outings)
                }
            }


        } else {
            binding.itemCompleted.visibility = View.GONE
            binding.itemRoutesCreated.visibility = View.GONE
            binding.itemFollowers.visibility = View.GONE
            binding.itemFollowing.visibility = View.GONE
            // Unlike the other entries, account information stays visible and is only given -1 as
            // its number.
            binding.itemAccountInformation.setNumber(-1)
            binding.itemTopos.visibility = View.GONE
        }


        // While "reload_profile" is set the flag is cleared and the shimmer is left running;
        // otherwise the shimmer stops and the content is shown. onResume does not clear this flag,
        // so this is where it is reset.
        if (Utils.getPrefBoolean(requireContext(), "reload_profile")) {
            Utils.putPref(requireContext(), "reload_profile", false)
        } else {
            // Stop shimmer and hide its layout container
            shimmerBinding.shimmerViewContainer.stopShimmer()
            shimmerBinding.root.visibility = View.GONE

            // Show actual profile content
            binding.viewRoot.visibility = View.VISIBLE
        }
    }

    private fun createTagGroup(timePeriod: String) {
        // Tags and available codes are cleared together so tag positions and
        // availableActivityCodes indices stay aligned.
        binding.tagViewActivities.tags.clear()
        availableActivityCodes.clear()

        val stats = viewModel.getMatchingStatisticsForTimePeriod(timePeriod)

        // The "combined" tag is always added first, with its count or 0 if there is no entry or a
        // non-positive count.
        val combinedStats = stats.firstOrNull { it.activityKey.equals("combined") }
        combinedStats?.let {
            if (it.activityCount.toInt() > 0) {
                addActivityTag("combined", it.activityCount.toInt())
            } else {
                addActivityTag("combined", 0)
            }
        } ?: addActivityTag("combined", 0)

        // Only activities with a positive count in this period get a tag, added in getActivityList
        // order; each one is appended to availableActivityCodes at the same time.
        for (activity in viewModel.getActivityList()) {
            val activityStat = stats.firstOrNull { it.activityKey.equals(activity) }
            if (activityStat != null && activityStat.activityCount.toInt() > 0) {
                addActivityTag(activity, activityStat.activityCount.toInt())
                availableActivityCodes.add(activity)
            }
        }
    }

    private fun addActivityTag(activityCode: String?, count: Int) {
        try {
            // Defaults to the all-activities label; it is replaced only when the code maps to an
            // ActivityEnum with a localized name.
            var activityName = requireContext().getString(R.string.combined_all_activities) + " (" + count + ")"
            activityCode?.let {
                val activity = ActivityEnum.fromKey(it)
                activity?.let {
                    if (it.localizedName(requireContext()) != null)
                        activityName = it.localizedName(requireContext()) + " (" + count + ")"
                }
            }

            val tag = Tag(activityName)

            tag.isDeletable = false
            tag.layoutColor = requireContext().getColor(android.R.color.white)
            tag.layoutColorPress = requireContext().getColor(R.color.tagSelected)
            tag.tagTextColor = requireContext().getColor(R.color.darkGrey)
            tag.isDeletable = false
            tag.tagTextSize = 14f
            tag.radius = 45f
            tag.layoutBorderColor = requireContext().getColor(R.color.lightGrey)
            tag.layoutBorderSize = 1f

            // Selected codes get the pressed colours with accent text and border, so the chips
            // show the current filter.
            if (selectedActivityCodes.contains(activityCode)) {
                tag.layoutColor = requireContext().getColor(R.color.tagSelected)
                tag.tagTextColor = requireContext().getColor(R.color.colorAccent)
                tag.layoutBorderColor = requireContext().getColor(R.color.colorAccent)
            }
            binding.tagViewActivities.addTag(tag)
        } catch (exception: Exception) {
            //The tag is skipped if it can't be built
        }
    }

    /** Show the number of offline routes */
    private fun bind(routes: List<RouteOfflineStorable>) {
        // Shows the list size as the offline-routes count; an empty list shows 0.
        binding.itemOfflineRoutes.setNumber(if (routes.isEmpty()) 0 else routes.size)
    }

    private fun bindTracks(tracks: List<TrackOfflineStorable>) {
        // Same as the routes count, for offline tracks.
        binding.itemOfflineTracks.setNumber(if (tracks.isEmpty()) 0 else tracks.size)
    }

    /** Helper to configure the view once we have data. Set the user associated with this page. */
    private fun bind(userResult: DataResult<User>) {
        // Any result other than Success, including failures, shows a connectivity snackbar and
        // leaves the header hidden.
        when (userResult) {
            is DataResult.Success -> {
                layoutProfile.visibility = View.VISIBLE

                val user = userResult.data
                if (user != null) {
                    // displayUser first fills the header and may set the default period;
                    // populateUi then sets the badge and premium layout;
                    // updateUIWithTimeCurrentPeriod draws period data, returning early while no
                    // period is chosen.
                    displayUser(user)

                    // Set Premium status on imgPremium
                    populateUi()

                    // Initialise the highlights map, statistics and tags
                    updateUIWithTimeCurrentPeriod()
                }
            }

            else ->
                snackbarTop(
                    R.string.general_connectivity_error,
                    R.color.red_warning
                )
        }
    }

    /** Populate the counters into their blocks so that it matches the number of counted items */
    private fun populateCounters(user: User) {
        // Every count assumes a non-null summary, as displayUser does.
        binding.itemImportedGPX.setNumber(user.summary!!.countTracksImported)
        binding.itemCreated.setNumber(user.summary!!.countTracksDrawn)
        binding.itemCompleted.setNumber(user.summary!!.countCompleted)
        binding.itemWishlist.setNumber(user.summary!!.countWishlist)
        binding.itemRoutesCreated.setNumber(user.summary!!.countRoutesCreated)
        binding.itemTopos.setNumber(user.summary!!.countToposPurchased)
        // These entries get -1 in place of a count.
        binding.itemFollowing.setNumber(-1)
        binding.itemFollowers.setNumber(-1)
        binding.itemAccountInformation.setNumber(-1)
    }

    private fun populateMap(timePeriod: String) {
        // Without highlights the map and no-data views are left as they are.
        if (viewModel.user.highlights == null) {
            return
        }

        try {
            val highlights =
                viewModel.user.highlights?.filter { highlight -> (highlight.activityKey in selectedActivityCodes && highlight.intervalKey == timePeriod) }

            if (highlights!!.isEmpty()) {
                setNoMatchingData()
                return
            } else {
                // Looks for the first highlight with any points or photos; if there is one, the
                // map shows the merged data of every filtered highlight, not just that one.
                for (highlight in highlights) {

                    if (highlight.points.count() > 0 || highlight.photos.count() > 0) {
                        if (highlights.count() == 1 && highlights[0].photos.count() == 0 && highlights[0].points.count() == 0) {
                            setNoMatchingData()
                            return
                        }

                        val highlightsWithData = highlights

                        // Merge the photos and points of all matching highlights
                        val photos = highlightsWithData.flatMap { it.photos ?: emptyList() }
                        val points = highlightsWithData.flatMap { it.points ?: emptyList() }

                        val listener =
                            View.OnClickListener {
                                FullscreenMapViewerActivity.showProfileMap(
                                    requireActivity(),
                                    points,
                                    photos
                                )
                            }

                        // First time: create the map row and add it to the adapter. Later calls
                        // reuse the row with new data, and the listener captures the new points
                        // and photos.
                        if (mapboxRowItem == null) {
                            mapboxRowItem = MapboxRowItem(
                                requireContext(),
                                parentFragmentManager,
                                photoList = photos,
                                outingAnnotations = points,
                                clickListener = listener,
                                onOutingClicked = ::openOutingFromAnnotation
                            )
                            // The map's outing taps come back through openOutingFromAnnotation.
                            adapter.add(mapboxRowItem!!)
                        } else {
                            mapboxRowItem?.updateWith(
                                photoList = photos,
                                outingAnnotations = points,
                                clickListener = listener
                            )
                        }

                        binding.layoutNoMatchingData.visibility = View.GONE
                        binding.recyclerView.visibility = View.VISIBLE
                        return
                    }
                }
                // Reached when highlights match but none has points or photos.
                setNoMatchingData()
            }
        } catch (ex: NoSuchElementException) {
            // A NoSuchElementException while building the map is shown as no matching data.
            setNoMatchingData()
        }
    }

    private fun setNoMatchingData() {

        binding.recyclerView.visibility = View.GONE
        binding.layoutNoMatchingData.visibility = View.VISIBLE

        // Position 4 is "all_time"; there the switch button is not shown, since there is no wider
        // period to switch to.
        if (binding.spinnerDuration.selectedItemPosition != 4) {
            binding.btnSwitch.visibility = View.VISIBLE
        }
    }

    override fun onItemSelected(
        parent: AdapterView<*>?,
        selectedItemView: View?,
        pos: Int,
        id: Long
    ) {

        // Ignores selections until displayUser has shown a real user; selectedTimePeriod is left
        // unchanged.
        if (stillLoading) return

        selectedTimePeriod = timeKeys[pos]
        updateUIWithTimeCurrentPeriod()
    }

    private fun updateUIWithTimeCurrentPeriod() {
        // Nothing is drawn until displayUser picks a period, e.g. for a user without statistics.
        if (selectedTimePeriod == null) return

        populateMap(selectedTimePeriod!!)
        populateStatistics(selectedTimePeriod!!)
        createTagGroup(selectedTimePeriod!!)
    }

    private fun populateStatistics(timePeriod: String) {
        // Without statistics the statistics views are left as they are.
        if (viewModel.user.statistics == null) {
            return
        }

        try {
            val statsThisYear = viewModel.getMatchingStatistics(selectedActivityCodes, timePeriod)

            // Picks the message shown when the period has no tracked data: one text when the user
            // has tracked before, another when the own user never has.
            if (viewModel.userHasTracked()) {
                if (viewModel.user.id == currentUser.id) {
                    binding.txtNoTracked.text =
                        getString(R.string.profile_own_no_tracked_in_this_scenario)
                } else {
                    binding.txtNoTracked.text =
                        getString(R.string.profile_other_no_tracked_in_this_scenario)
                }
            } else {
                if (viewModel.user.id == currentUser.id) {
                    binding.txtNoTracked.text = getString(R.string.profile_own_no_tracked_ever)
                }
            }

            var time: Int? = null
            // Reads the time only when there is a single matching entry, used by the check below.
            if (statsThisYear.count() == 1) {
                time = statsThisYear[0].timeInSeconds?.toInt()
            }

            // Shows totals unless there are no entries, or there is one entry whose time is 0;
            // e.g. one entry with 0 s hides the table, while two entries are always summed.
            if (statsThisYear.isNotEmpty() && (statsThisYear.count() != 1 || time == null || time != 0)) {
                var timeValue: Int = 0
                var distanceValue = 0
                var gainValue = 0
                var lossValue = 0
                var activityCount: Int = 0

                statsThisYear.forEach {
                    // Sums across all matching entries; each value goes through toInt, so any
                    // fractional part of an entry is dropped before adding.
                    timeValue += it.timeInSeconds.toInt()
                    distanceValue += it.distanceInMetres.toInt()
                    gainValue += it.elevationGain.toInt()
                    lossValue += it.elevationLoss.toInt()
                    if (it.activityCount != null) {
                        activityCount += it.activityCount.toInt()
                    }
                }

                // Non-premium users keep the premium prompt; the table only becomes visible for
                // premium users.
                if (currentUser.hasPremium()) {
                    binding.layoutNoTracked.visibility = View.GONE
                    binding.tableStatistics.visibility = View.VISIBLE
                }

                setStatisticsDisplay(timeValue, distanceValue, gainValue, lossValue)

            } else {
                // The no-tracked message only appears for premium users, but the table is hidden
                // for everyone.
                if (currentUser.hasPremium()) {
                    binding.layoutNoTracked.visibility = View.VISIBLE
                }
                binding.tableStatistics.visibility = View.GONE
            }

        } catch (ex: NoSuchElementException) {
            // A NoSuchElementException from the lookups is shown as no tracked data.
            binding.layoutNoTracked.visibility = View.VISIBLE
            binding.tableStatistics.visibility = View.GONE
        }
    }

    private fun setStatisticsDisplay(
        totalTime: Int,
        totalDistance: Int,
        totalGain: Int,
        totalLoss: Int
    ) {
        binding.txtTimeValue.text = Utils.formatWithLocaleThousandSeparators(
            requireContext(),
            (totalTime / 3600)
        ) + " " + getString(R.string.profile_abbreviation_hours)
        binding.txtMovedValue.text = Utils.formatWithLocaleThousandSeparators(
            requireContext(),
            (totalDistance / 1000)
        ) + " km"
        binding.txtGainValue.text =
            Utils.formatWithLocaleThousandSeparators(requireContext(), totalGain) + " m"
        binding.txtLossValue.text =
            Utils.formatWithLocaleThousandSeparators(requireContext(), totalLoss) + " m"
    }

    fun openOutingFromAnnotation(completedId: Int) {
        // -1 means the tapped annotation has no outing, so nothing opens.
        if (completedId != -1) {
            val intent = Intent(requireActivity(), OutingDetailActivity::class.java).apply {
                putExtra("outing_id", completedId)
            }
            startActivity(intent)
        }
    }

    override fun onResume() {
        super.onResume()

        // Any of the three reload flags triggers a refetch; the follower and following flags are
        // cleared here, while "reload_profile" is cleared by displayUser.
        if (Utils.getPrefBoolean(requireContext(), "reload_profile") || Utils.getPrefBoolean(
                requireContext(),
                "reload-followers"
            ) || Utils.getPrefBoolean(requireContext(), "reload-following")
        ) {
            Utils.putPref(requireContext(), "reload-followers", false)
            Utils.putPref(requireContext(), "reload-following", false)

            // Refetches only the user, not offline routes or tracks; the result reaches
            // displayUser through the same observer.
            viewModel.fetchUser(userIdToView)
        }
    }

    fun reattachMapboxIfNecessary() {
        // The map row holds a map fragment that needs reattaching after the fragment is restarted.
        mapboxRowItem?.reattachFragment()
    }

    override fun avatarDidSet() {
        val url = currentUser.avatarUrl

        // An empty avatar URL after upload is treated as a failed save.
        if (url.equals("")) {
            snackbarTop(R.string.avatar_save_error, R.color.red_error)
        } else {
            // Bypass the caches so the new avatar is shown
            Picasso.get().load(url)
                .networkPolicy(NetworkPolicy.NO_CACHE)
                .memoryPolicy(MemoryPolicy.NO_CACHE)
                .placeholder(R.drawable.user).into(binding.imgProfile)
        }
    }

    /**
     * Nothing changes when the spinner loses its selection.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {}

    override fun requestPermissionAccess(permissions: Array<String>, requestCode: Int) {
        // Results come back through onRequestPermissionsResult, which forwards them to the
        // image-access helper.
        requestPermissions(permissions, requestCode)
    }
}
