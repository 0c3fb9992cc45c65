/*
 * Shows one outing: a header in the host activity's collapsing toolbar, a photo grid, participant
 * tags, description, conditions, an embedded map and, for tracked outings, an elevation chart and
 * a statistics table, followed by its comments. onCreate reads the outing id, external id and
 * isSkitourOuting from the arguments and takes a view model scoped to the activity. onViewCreated
 * binds the views, observes the view model's outing and comment LiveData, then asks it to fetch
 * both. Each successful outing result is stored here and in the shared ObjectSingleton before
 * showOuting redraws every section from it. The child map fragment reports back through
 * onMapLoaded and onMapClicked, and onResume refetches when the singleton's just-edited flag is
 * set.
 */
package com.evvatia.w.fragments

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.format.DateUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.get
import androidx.lifecycle.ViewModelProvider
import com.cunoraz.tagview.Tag
import com.cunoraz.tagview.TagView
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.squareup.picasso.Picasso
import com.evvatia.w.R
import com.evvatia.w.activities.FullScreenSlideshowActivity
import com.evvatia.w.activities.OutingCommentActivity
import com.evvatia.w.adapters.OutingCommentAdapter
import com.evvatia.w.common.data.DataResult
import com.evvatia.w.common.presentation.showErrorMessage
import com.evvatia.w.databinding.OutingDetailFragmentBinding
import com.evvatia.w.entities.Outing
import com.evvatia.w.entities_json.CompletedGeometry
import com.evvatia.w.entities_json.OutingComment
import com.evvatia.w.entities_json.OutingMedium
import com.evvatia.w.entities_json.Route
import com.evvatia.w.entities_json.Statistic
import com.evvatia.w.entities_json.Summit
import com.evvatia.w.entities_json.User
import com.evvatia.w.map.domain.model.getLatLngs
import com.evvatia.w.map.presentation.base.Mapbox10Fragment
import com.evvatia.w.map.presentation.base.MapboxViewEmbeddedInterface
import com.evvatia.w.map.ui.FullscreenMapViewerActivity
import com.evvatia.w.outing.OutingDetailViewModel
import com.evvatia.w.route.ui.RouteDetailActivity
import com.evvatia.w.shared.ObjectSingleton
import com.evvatia.w.summit.ui.SummitDetailActivity
import com.evvatia.w.user.ui.UserProfileActivity
import com.evvatia.w.utils.ChartConfiguration
import com.evvatia.w.utils.DefaultValues
import com.evvatia.w.utils.NonScrollableListView
import com.evvatia.w.utils.Utils
import com.evvatia.w.utils.animations
import dagger.hilt.android.AndroidEntryPoint
import de.hdodenhof.circleimageview.CircleImageView
import javax.inject.Inject
import timber.log.Timber

/**
 * Hilt injects singleton before onCreate runs. The class implements MapboxViewEmbeddedInterface so
 * the embedded map fragment can report load and click events back to it.
 */
@AndroidEntryPoint
class OutingDetailFragment : Hilt_OutingDetailFragment(), MapboxViewEmbeddedInterface {

	/**
	 * Obtained through the activity's ViewModelProvider, so the same instance is shared with the
	 * host activity and outlives this fragment's view.
	 */
	lateinit var viewModel: OutingDetailViewModel

	private var completedId: Int = 0
	private var externalId: Int? = null
	private var isSkitourOuting: Boolean = false

	@Inject
	lateinit var singleton: ObjectSingleton
	/**
	 * geometry, route and summit are copied from each fetched outing in bindData; summit comes
	 * from the route, not from the outing. showSummit and onMapClicked read them from here.
	 */
	private var geometry: CompletedGeometry? = null
	private var route: Route? = null
	private var summit: Summit? = null
	/**
	 * Assigned only when the outing LiveData delivers a success, so every reader, including click
	 * handlers and map callbacks, must run after the first successful fetch.
	 */
	private lateinit var outing: Outing
	/**
	 * Rebuilt by addAllParticipantsInTagView in the same order the tags are added, so a tag's
	 * click position indexes straight into this list.
	 */
	private var allParticipants: MutableList<User?>? = null
	/**
	 * Kept between drawChart calls so the previous values can be cleared before the chart is
	 * filled again.
	 */
	private var lineData: LineData? = null

	private lateinit var linearLayoutToolbar: LinearLayoutCompat
	private var fragmentOutingDetail: LinearLayoutCompat? = null
	/**
	 * Looked up in the host activity's view rather than this fragment's binding, so the header
	 * views found through it belong to the activity layout.
	 */
	private lateinit var collapsingToolbarLayout: CollapsingToolbarLayout

	private lateinit var layoutButtons: LinearLayoutCompat
	private var participantTagView: TagView? = null
	private lateinit var gridImages: GridLayout
	private lateinit var lineChart: LineChart
	private lateinit var tableLayoutStatistics: TableLayout
	private lateinit var txtAboutHeader: TextView
	private lateinit var txtWithHeader: TextView
	private lateinit var txtPhotosHeader: TextView
	private lateinit var txtMapHeader: TextView
	private lateinit var txtCommentsHeader: TextView
	private lateinit var btnAddComment: TextView
	private lateinit var commentsList: NonScrollableListView
	private lateinit var adapter: OutingCommentAdapter

	private lateinit var binding: OutingDetailFragmentBinding

	/**
	 * Count of cells placed in the statistics table, including invisible fillers. Cells 0–2 go
	 * into rows 1 and 2, and cells from 3 on go into rows 3 and 4.
	 */
	private var tableItems = 0

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// Clearing the flag here means onResume refetches only after an edit that sets it while
		// this fragment exists.
		singleton.setJustEdited(false)

		// When arguments exist, getInt and getBoolean return 0 or false for a missing key, so
		// externalId becomes 0 rather than staying null.
		arguments?.getInt("outing_id")?.let { id -> completedId = id }
		arguments?.getInt("EXTRA_EXTERNAL_OUTING_ID")?.let { id -> externalId = id }
		arguments?.getBoolean("is_skitour_outing")?.let { isSkitour -> isSkitourOuting = isSkitour }

		viewModel = ViewModelProvider(requireActivity())[OutingDetailViewModel::class.java]
	}

	override fun onResume() {
		super.onResume()

		// Makes the photo, about and participant sections visible again before refetching.
		// showOuting then hides whichever of them the new data leaves empty.
		if (singleton.hasJustEdited()) {
			// outing was edited

			// always fetch the new outing
			gridImages.visibility = View.VISIBLE
			txtAboutHeader.visibility = View.VISIBLE
			binding.txtAbout.visibility = View.VISIBLE
			txtWithHeader.visibility = View.VISIBLE
			binding.outingTagViewParticipants.visibility = View.VISIBLE
			viewModel.fetchOuting(completedId, externalId, isSkitourOuting)
		}

		// Comments are refetched only when the stored comments-count preference holds a value
		// above zero.
		val commentsCount = Utils.getPrefInt(context, "comments-count")
		if (commentsCount > 0)
			getComments()
	}

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		// Inflated with attachToRoot false, because the fragment manager attaches the returned
		// root itself.
		binding = OutingDetailFragmentBinding.inflate(inflater, container, false)
		return binding.root
	}

	/**
	 * Rebuilds every section from the current outing on each successful fetch, so most blocks
	 * first hide or clear their views before filling them. An exception anywhere inside is logged
	 * with Timber and stops the rest of the rendering, leaving the later sections as they were.
	 */
	private fun showOuting() {
		try {
			// On the first call this creates the embedded map. On later calls it only pushes the
			// new outing data into the existing map.
			initMapFragment()

			val btnViewRoute = collapsingToolbarLayout.findViewById<Button>(R.id.btnViewRoute)

			// Set title of Toolbar

			configureSkitour()
			// Both built-in toolbar titles are made transparent, so the visible name is
			// txtRouteName inside the toolbar layout, while title still carries the route name.
			collapsingToolbarLayout.setCollapsedTitleTextColor(Color.TRANSPARENT)
			collapsingToolbarLayout.setExpandedTitleTextColor(
				ColorStateList.valueOf(Color.TRANSPARENT)
			)
			collapsingToolbarLayout.title = outing.routeName


			val outingName: TextView = collapsingToolbarLayout.findViewById(R.id.txtRouteName)
			outingName.text = Utils.truncateAt(outing.routeName, 60)

			val outingLocale: TextView = collapsingToolbarLayout.findViewById(R.id.txtOutingLocale)
			outingLocale.text = outing.subName
			outingLocale.setOnClickListener { showSummit() }

			val date: TextView = collapsingToolbarLayout.findViewById(R.id.txtDate)
			date.text = outing.date

			val title: TextView = collapsingToolbarLayout.findViewById(R.id.txtRouteName)
			title.setOnClickListener { showRoute() }

			// outing author
			val authorName: TextView = collapsingToolbarLayout.findViewById(R.id.outingAuthorName)
			authorName.text = Utils.truncateAt(outing.user?.displayName, 60)

			val authorAvatar: CircleImageView = collapsingToolbarLayout.findViewById(R.id.source_author_avatar)
			outing.user?.avatar?.let {
				Picasso.get().load(it.url)
					.placeholder(R.drawable.blank_avatar)
					.into(authorAvatar)
			}

			val authorLayout: View = collapsingToolbarLayout.findViewById(R.id.author_layout)
			authorLayout.setOnClickListener {
				outing.user?.run {
					viewUserProfile(id)
				}
			}

			// INVISIBLE hides the author block but keeps its space in the layout. Other outings
			// fade it in instead.
			if (isSkitourOuting) {
				authorLayout.visibility = View.INVISIBLE
			} else {
				animations.fadeInWithDelay(authorLayout, 0)
			}

			collapsingToolbarLayout.findViewById<View>(R.id.author_layout).setOnClickListener(object : View.OnClickListener {
				override fun onClick(v: View) {
					viewUserProfile(outing.user!!.id)
				}
			})

			val routeId = if (outing.route != null) outing.route!!.id else null

			// Route ids 1 and 2 take their own branches: both hide the locale line and the View
			// Route button, and id 2 puts the outing name in both the toolbar title and the
			// header. Any other id shows both views. With no route, these views keep whatever
			// state they already had.
			if (outing.route != null) {
				when (routeId) {
					1 -> {
						outingName.text = Utils.truncateAt(outing.routeName, 60)
						outingLocale.visibility = View.GONE
						date.text = outing.date
						btnViewRoute.visibility = View.GONE
					}
					2 -> {
						// hide route name in toolbar, put outing name instead.
						collapsingToolbarLayout.title = outing.outingName
						outingName.text = Utils.truncateAt(outing.outingName, 60)
						outingLocale.visibility = View.GONE
						date.text = outing.date
						btnViewRoute.visibility = View.GONE
					}
					else -> {
						outingLocale.visibility = View.VISIBLE
						btnViewRoute.visibility = View.VISIBLE
					}
				}
			}

			// Add gradient and darken styling to header overlay
			val headerOverlay: ImageView = collapsingToolbarLayout.findViewById(R.id.imgActivityDetailHeaderOverlay)
			// A tracked outing skips its first medium, so it needs at least two media and uses
			// index 1 for the header. An untracked outing needs one medium and uses index 0. For
			// example, a tracked outing with 3 media loads media[1].
			if (outing.media != null && ((outing.media!!.size > 1 && outing.wasTracked) || (outing.media!!.size > 0 && !outing.wasTracked))) {

				val picture = if (outing.wasTracked) outing.media!![1] else outing.media!![0]
				Picasso.get().load(picture.file!!.urls!!.feature).into(headerOverlay, object: com.squareup.picasso.Callback {
					override fun onSuccess() {
						// After the image loads, the transparent overlay in the same root view
						// takes the header image's height. This happens only if the overlay has
						// AppBarLayout params and the image has a nonzero width.
						val transparentOverlay: View? = headerOverlay.rootView.findViewById(R.id.transparent_overlay)
						val params: AppBarLayout.LayoutParams? = transparentOverlay?.layoutParams as? AppBarLayout.LayoutParams?
						if (params != null) {
							if (headerOverlay.width > 0) params.height = headerOverlay.height
						}
					}

					override fun onError(e: Exception?) {}
				})
			}

			// show pictures
			gridImages.visibility = View.GONE
			txtPhotosHeader.visibility = View.GONE
			if (outing.media != null) {
				gridImages.removeAllViews()
				if ((outing.media!!.size > 0 && !outing.wasTracked) || (outing.media!!.size > 1 && outing.wasTracked)) {
					// show outing pictures
					gridImages.alignmentMode = GridLayout.ALIGN_BOUNDS
					// The first picture takes 3 rows; the rest need one row per three thumbnails.
					gridImages.rowCount = 3 + (outing.media!!.size + 1) / 3

					// Image sizes come from the grid's current width in pixels. With a width of
					// 1080, the first image is 1080×648 and each thumbnail is (1080−30)/3 = 350
					// wide by 210 high.
					val width = gridImages.width

					var row = 0
					var col = 0
					var idx = 0
					// Works on a copy, so removing a tracked outing's first medium leaves
					// outing.media untouched. The cast expects media to be an ArrayList.
					val pictures = (outing.media as ArrayList<OutingMedium>?)!!.clone() as ArrayList<OutingMedium>
					if (outing.wasTracked) {
						pictures.removeAt(0)
					}
					try {
						for (picture in pictures) {
							val imageView = ImageView(requireContext())
							imageView.scaleType = ImageView.ScaleType.CENTER_CROP
							val params = GridLayout.LayoutParams()
							// The large first image and every third thumbnail (column 2) get no
							// right margin. The others get 15 px, and those two gaps make up the
							// 30 subtracted from the width.
							params.rightMargin = if (idx == 0 || (col + 1) % 3 == 0) 0 else 15
							params.bottomMargin = 15
							if (idx == 0) {
								params.width = width
								params.columnSpec = GridLayout.spec(col, 3)
								params.rowSpec = GridLayout.spec(row, 3)
							} else {
								params.width = (width - 30) / 3
								params.columnSpec = GridLayout.spec(col)
								params.setGravity(Gravity.CENTER)
								params.rowSpec = GridLayout.spec(row)
							}
							params.height = (params.width * 0.6).toInt()
							params.setGravity(Gravity.CENTER)
							imageView.layoutParams = params
							gridImages.addView(imageView)

							Picasso.get()
								.load(picture.file!!.urls!!.feature)
								.placeholder(R.drawable.placeholder)
								.into(imageView)
							// Copied into a val because a lambda capturing the var idx would see
							// its value at click time, not at this iteration. The value is a
							// position in the filtered pictures list, which is what viewImage
							// expects.
							val finalIdx = idx
							imageView.setOnClickListener { viewImage(finalIdx) }
							// The first picture occupies rows 0–2, so thumbnails start on row 3.
							// After every third thumbnail the row advances and the column returns
							// to 0.
							if (idx == 0) {
								row += 3
								col = 0
							} else {
								col++
								if (col % 3 == 0) {
									row += 1
									col = 0
								}
							}
							idx++
						}
					} catch (e: Exception) {
						e.printStackTrace()
					}

					gridImages.visibility = View.VISIBLE
					txtPhotosHeader.visibility = View.VISIBLE
				}
			}

			headerOverlay.setFadingEdgeLength(50)
			// Darkens the header image by drawing a semi-transparent black over its opaque pixels
			// (SRC_ATOP).
			headerOverlay.setColorFilter(Color.argb(95, 0, 0, 0), PorterDuff.Mode.SRC_ATOP)

			// View Route button
			btnViewRoute.setOnClickListener(object : View.OnClickListener {
				override fun onClick(view: View) {
					showRoute()
				}
			})

			// Edit/Delete buttons
			val loggedUserId = Utils.getPrefInt(requireContext(), "user_id")
			// The edit and delete buttons remain only when the logged-in user's id from
			// preferences matches the outing author's id.
			if (loggedUserId != outing.user!!.id) {
				layoutButtons.visibility = View.GONE
			}

            // Participants ("with")

			addAllParticipantsInTagView()
			if (allParticipants!!.isEmpty()) {
				binding.outingTagViewParticipants.visibility = View.GONE
				txtWithHeader.visibility = View.GONE
			} else {
				// Positions line up with allParticipants because the tags were added in that
				// list's order.
				participantTagView!!.setOnTagClickListener(object : TagView.OnTagClickListener {
					override fun onTagClick(tag: com.cunoraz.tagview.Tag, position: Int) {
						val u = allParticipants!![position]!!
						if (u.id == 0) return  // user with no account
						viewUserProfile(u.id)
					}
				})
			}

            // Extended description block
			binding.txtAbout.visibility = View.GONE
			txtAboutHeader.visibility = View.GONE
			// The description shows only when the comment has non-blank text. Trimming with it <=
			// ' ' strips spaces and control characters.
			if (outing.comment != null && outing.comment!!.trim { it <= ' ' } != "") {
				binding.txtAbout.text = outing.comment
				binding.txtAbout.visibility = View.VISIBLE
				binding.txtAbout.visibility = View.VISIBLE
				txtAboutHeader.visibility = View.VISIBLE
			}

            // Conditions block
			binding.txtConditions.text = outing.conditions
            // Chart block and Statistics view

			if (route != null) {
				// The about and with headers get their texts only when the route lists at least
				// one activity.
				if (route!!.activities != null && route!!.activities!!.size > 0) {
					txtAboutHeader.text = getString(R.string.outing_about)
					txtWithHeader.text = getString(R.string.outing_with)
				}
			}

			// The chart and statistics table, hidden in bindViews, are shown only for tracked
			// outings.
			if (outing.wasTracked) {
				tableLayoutStatistics.visibility = View.VISIBLE
				lineChart.visibility = View.VISIBLE
				showTrackingData()
			}

			btnAddComment.setOnClickListener {
				// The comment screen opens only while the fragment is attached to an activity.
				if (activity != null) {
					val intent = Intent(
						activity, OutingCommentActivity::class.java
					)
					requireActivity().startActivity(intent)
				}
			}

		} catch (e: Exception) {
			Timber.e(e)
		}
	}

	/**
	 * The open button shows only for isSkitourOuting. The URL is read from the view model at click
	 * time, so a null or empty URL makes the click do nothing.
	 */
	private fun configureSkitour() {
		binding.btnOpenOnSkitour.visibility = if (isSkitourOuting) View.VISIBLE else View.GONE
		binding.btnOpenOnSkitour.setOnClickListener {
			val skitourURL = viewModel.skitourURL

			if (skitourURL != null && skitourURL.isNotEmpty()) {
				Utils.openCustomTab(requireContext(), requireActivity(), skitourURL)
			}
		}
	}

	/**
	 * Runs on each successful comment fetch and builds a fresh adapter each time. For
	 * isSkitourOuting, the header, add button and list are all hidden and the comments are not
	 * shown. Otherwise the header appears only for a non-empty list.
	 */
	private fun displayComments(comments: List<OutingComment>) {
		if (comments.isEmpty() || isSkitourOuting) {
			txtCommentsHeader.visibility = View.GONE
		} else {
			txtCommentsHeader.visibility = View.VISIBLE
		}

		if (isSkitourOuting) {
			btnAddComment.visibility = View.GONE
			commentsList.visibility = View.GONE
		} else {
			adapter = OutingCommentAdapter(requireContext(), comments)
			commentsList.adapter = adapter
		}

	}

	/**
	 * The map fragment is kept in childFragmentManager under MAP_FRAGMENT_TAG, so it is created
	 * once and later calls go to configureMapFragmentAfterFinishLoading.
	 */
	private fun initMapFragment() {
		val fm = childFragmentManager
		if (fm.findFragmentByTag(MAP_FRAGMENT_TAG) == null) {
			// create a new one
			if ((outing.route != null && (outing.route!!.id == 1 || outing.route!!.id == 2)) && !outing.wasTracked) {
				binding.mapContainer.visibility = View.GONE
				return
			}
			if (outing.wasTracked) {
				txtMapHeader.text = getString(R.string.recap_tracked_outing)
			} else {
				txtMapHeader.text = getString(R.string.location_header_title)
			}
			txtMapHeader.visibility = View.VISIBLE
			val frag = Mapbox10Fragment.newInstance(true)
			frag.setEmbeddedListener(this)
			// commitNow adds the fragment synchronously. Outing data reaches it only once it calls
			// onMapLoaded, or on a later initMapFragment call.
			fm.beginTransaction().replace(R.id.mapContainer, frag, MAP_FRAGMENT_TAG).commitNow()
		} else {
			configureMapFragmentAfterFinishLoading()
		}
	}

	/**
	 * Reads the route from the singleton, which bindData fills from each fetched outing. A route
	 * for which DefaultValues.isDefaultRoute is true opens no detail screen.
	 */
	protected fun showRoute() {
		val route = singleton.getActiveRoute()
		if (route != null && !DefaultValues.isDefaultRoute(route.id)) {
			RouteDetailActivity.show(requireActivity(), route.id, false)
		}
	}

	protected fun showSummit() {
		// Does nothing when the route has no summit.
		summit?.let { SummitDetailActivity.show(requireContext(), it.id) }
	}

	/**
	 * idx is a position among the grid's pictures, which exclude a tracked outing's first medium,
	 * so the same medium is dropped here. Media without an original URL are left out of the
	 * slideshow, and the start index counts only earlier media that have one. Example: for idx 2
	 * with the second picture lacking an original, the slideshow opens at index 1.
	 */
	private fun viewImage(idx: Int) {

		var outingMedia = outing.media?.toMutableList()
		if (outing.wasTracked && outingMedia!!.isNotEmpty()) {
			outingMedia.removeAt(0)
		}
		outingMedia?.let {
			val urls = ArrayList(it.mapNotNull { media -> media.file?.urls?.original })
			FullScreenSlideshowActivity.show(urls, it.take(idx).count { media -> media.file?.urls?.original != null }, requireContext())
		}
	}

	protected fun viewUserProfile(id: Int) {
		val intent = Intent(
			requireContext(), UserProfileActivity::class.java
		)
		// The profile screen receives the id under the user_id extra.
		intent.putExtra("user_id", id)
		startActivity(intent)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// Views are bound and observers registered before the fetches start, because the observers
		// write into the bound views.
		bindViews()
		bindData()
		viewModel.fetchOuting(completedId, externalId, isSkitourOuting)
		getComments()
	}

	private fun getComments() {
		viewModel.fetchComments(completedId)
	}

	/**
	 * Caches views from the binding and from the activity's toolbar. It hides the statistics,
	 * chart and map header until showOuting decides they apply, and configures the chart once.
	 */
	private fun bindViews() {
		fragmentOutingDetail = binding.outingDetailFragment
		gridImages = binding.gridImages

		collapsingToolbarLayout =
			requireActivity().findViewById(R.id.toolbar_layout)

		txtAboutHeader = binding.txtAboutHeader
		txtWithHeader = binding.txtWithHeader
		participantTagView = binding.outingTagViewParticipants

		txtPhotosHeader = binding.txtPhotosHeader
		txtMapHeader = binding.txtMapHeader
		layoutButtons = binding.layoutEditOuting

		linearLayoutToolbar = collapsingToolbarLayout.findViewById(R.id.linearLayoutToolbar)

		btnAddComment = binding.btnAddComment
		txtCommentsHeader = binding.txtCommentsHeader
		tableLayoutStatistics = binding.tableLayoutStatistics
		lineChart = binding.lineChart

		commentsList = binding.lstComments

		tableLayoutStatistics.visibility = View.GONE
		lineChart.visibility = View.GONE
		txtMapHeader.visibility = View.GONE

		// init Chart
		ChartConfiguration.configure(lineChart)
	}

	fun bindData() {

		// Both observers use viewLifecycleOwner, so they stop with this fragment's view and are
		// registered again on each onViewCreated. An error result only shows a generic message and
		// leaves the current views as they are.
		viewModel.outingLiveData.observe(viewLifecycleOwner) { result ->
			when (result) {
				is DataResult.Success -> {
					val fetchedOuting = result.data!!

					outing = fetchedOuting
					// The outing, route and summit are stored in the singleton before rendering,
					// so showRoute, which reads the active route from there, sees this outing's
					// route.
					singleton.setOuting(outing)
					route = outing.route
					singleton.setActiveRoute(route)
					summit = route?.summit
					singleton.setSummit(summit)
					geometry = outing.geometry

					showOuting()
					animations.fadeInWithDelay(fragmentOutingDetail, 0)
					animations.fadeInWithDelay(linearLayoutToolbar, 0)
				}
				is DataResult.Error -> {
					showErrorMessage(R.string.unknown_error_generic)
				}
			}
		}

		viewModel.commentsLiveData.observe(viewLifecycleOwner) { result ->
			when (result) {
				is DataResult.Success -> {
					val comments = result.data!!
					displayComments(comments)
				}
				is DataResult.Error -> {
					showErrorMessage(R.string.unknown_error_generic)
				}
			}
		}
	}

	/**
	 * Builds the list in this order: the author at index 0 (skipped for isSkitourOuting, and added
	 * only if anyone else is listed), then the registered participants, then each comma-separated
	 * name from with that no earlier entry has, as a user with id 0. Example: participants [Ann]
	 * with "Ann, Bob" gives [author, Ann, Bob], where Bob has id 0. The tag view is then cleared
	 * and refilled from the list.
	 */
	private fun addAllParticipantsInTagView() {
		allParticipants = ArrayList()
		if (outing.participants != null) allParticipants?.addAll(
			outing.participants!!
		)
		val w = outing.with
		if (w != null && w != "") {
			val participantsNames = w.split(",").toTypedArray()
			for (name in participantsNames) {
				// Names are compared after trimming and with exact case, so a name repeated in
				// with text is added only once.
				val alreadyAdded = allParticipants?.any { p -> p!!.displayName == name.trim { it <= ' ' } } ?: false
				if (alreadyAdded) continue  // add with without duplicates
				val user = User()
				user.displayName = name.trim { it <= ' ' }
				user.id = 0 // hack to identify user not on the server
				allParticipants?.add(user)
			}
		}

		// add main outing author
		if (allParticipants != null && allParticipants!!.isNotEmpty()) {
			val author = outing.user
			if (!isSkitourOuting)
				allParticipants?.add(0, author)
		}

		participantTagView!!.removeAll()

		allParticipants?.let { participants ->
			for (p in participants) addParticipantTag(p)
		}
	}

	private fun addParticipantTag(p: User?) {
		val tag = Tag(p!!.getDisplayName())
		tag.isDeletable = true
        // Users with id 0 and registered users get different tag background colours.
        if (p.id == 0) {
            tag.layoutColor = requireContext().getColor(R.color.participantWithNoAccountTagBackground)
        } else {
            tag.layoutColor = requireContext().getColor(R.color.participantTagBackground)
        }

		tag.tagTextColor = requireContext().getColor(R.color.participantTagTextColor)
		tag.isDeletable = false
		tag.radius = requireContext().resources.getDimension(R.dimen.participant_background_corner_radius)
		participantTagView!!.addTag(tag)
	}

	/**
	 * Reuses the chart's LineData and first data set, creating them when missing, then appends one
	 * entry per parsed statistic, with distance as x and elevation as y. A JSON parse failure is
	 * thrown outside the inner try, so it reaches showOuting's catch.
	 */
	private fun drawChart() {

		// After clear the chart holds no data, so the null branch below normally builds a fresh
		// LineData and data set.
		lineChart.clear()
		lineData?.clearValues()

		// Get our line data objects for use in rest of function
		lineData = lineChart.data
		if (lineData == null) {
			// Create a new line data object
			lineData = LineData()

			// Have to set our object to have new line data object
			lineChart.data = lineData
		}

		// See if we already have the first dataset defined if not, define it
		var dataSet: ILineDataSet? = lineData?.getDataSetByIndex(0)
		if (dataSet == null) {
			// Create the data set

			dataSet = ChartConfiguration.createDefaultSet()

			// Add our dataset
			lineData?.addDataSet(dataSet)
		}

		// Add each statistic as a new entry at the end
		val gson = GsonBuilder().create()
		val statsListType = object : TypeToken<ArrayList<Statistic?>?>() {
		}.type

		// Gson returns null for a null statistics string. The loop below then fails, and that
		// failure is caught and printed.
		val altitudes = gson.fromJson<ArrayList<Statistic>>(outing.statistics, statsListType)

		try {
			for (a in altitudes) {
				dataSet?.addEntry(Entry((a.distance).toFloat(), (a.elevation).toFloat()))
			}
		} catch (e: Exception) {
			e.printStackTrace()
		}

		// Now, finally update our chart
		if (lineData != null) {
			lineData?.notifyDataChanged()
			lineChart.notifyDataSetChanged()
			lineChart.invalidate()
		} else {
			lineChart.visibility = View.GONE
		}
	}

	private fun showTrackingData() {
		drawChart()

		if (outing.media == null) {
			outing.media = ArrayList()
		}
		// Rows are emptied only when an earlier call placed cells. tableItems is then reset, so a
		// refetch fills the table again from the first cell.
		if (tableItems > 0) {
			binding.tableRow1.removeAllViews()
			binding.tableRow2.removeAllViews()
			binding.tableRow3.removeAllViews()
			binding.tableRow4.removeAllViews()
		}
		tableItems = 0

		// Distance statistic
		if (outing.distance != null) {
			// distance is treated as metres: 12345 is shown as "12.35 km".
			val stringValue = String.format("%.2f km", outing.distance!!.toDouble() / 1000)
			val stringLabel = getString(R.string.label_distance)
			addStatistic(stringValue, stringLabel, tableItems++)
		}

		// Elevation gain statistic
		if (outing.elev_gain != null) {
			val stringValue = String.format("%.0f m", outing.elev_gain?.toDouble())

			val stringLabel = getString(R.string.label_elevation_gain)
			addStatistic(stringValue, stringLabel, tableItems++)
		}

		// Elevation loss statistic
		if (outing.elev_loss != null) {
			val stringValue2 = String.format("%.0f m", outing.elev_loss?.toDouble())

			val stringLabel2 = getString(R.string.label_elevation_loss)
			addStatistic(stringValue2, stringLabel2, tableItems++)
		}

		// Time statistic
		if (outing.distance?.toDouble() != null && outing.elapsed_seconds != null && outing.elapsed_seconds!!.toLong() > 0) {
			val stringValue3 = DateUtils.formatElapsedTime(
				outing.elapsed_seconds!!.toLong()
			)

			val stringLabel3 = getString(R.string.label_time)
			addStatistic(stringValue3, stringLabel3, tableItems++)
		}

		// Average Speed statistic
		if (outing.distance != null && outing.elapsed_seconds != null) {
			// Metres per second times 3.6 gives km/h: 12000 m over 3600 s is 3.33 m/s, shown as
			// 12.0 km/h. With zero seconds the result is infinite or NaN, and the check below
			// skips it.
			val speed =
				(outing.distance!!
					.toDouble() / outing.elapsed_seconds!!.toLong().toDouble() * 3.6)
			if (speed > 0 && outing.elapsed_seconds!!
					.toLong() > 0
			) {
				val stringValue4 = String.format("%.1f km/h", speed)
				val stringLabel4 = getString(R.string.label_average_speed)
				addStatistic(stringValue4, stringLabel4, tableItems++)
			}
		}

		// space out items
		while (tableItems < 3 || tableItems in 4..5) {
			addInvisibleItem(tableItems++)
		}
	}

	/**
	 * Add statistic string to the inflater stats layout view
	 */
	private fun addStatistic(
		stringValue: String,
		stringLabel: String,
		tableItems: Int
	) {
		// Inflating with a root attaches the new cell to that row and returns the row itself. The
		// new cell is therefore the child at tableItems % 3, as long as this pass started with
		// empty rows. Example: item 4 lands in rows 3 and 4, column 1.
		val (tableRowValues, tableRowLabels) = getTableRows(tableItems)

		//Inflate the layout
		var tr = layoutInflater.inflate(
			R.layout.statistics_tablerow_value_item, tableRowValues
		) as TableRow
		var tv = tr[tableItems % 3] as TextView
		tv.text = stringValue

		//Inflate the layout
		tr = layoutInflater.inflate(
			R.layout.statistics_tablerow_label_item, tableRowLabels
		) as TableRow
		tv = tr[tableItems % 3] as TextView
		tv.text = stringLabel
	}

	/**
	 * Same placement as addStatistic, but both cells stay INVISIBLE, so they take up a column's
	 * width without showing anything.
	 */
	private fun addInvisibleItem(tableItems: Int) {
		val (tableRowValues, tableRowLabels) = getTableRows(tableItems)

		//Inflate the layout
		var tr = layoutInflater.inflate(R.layout.statistics_tablerow_value_item, tableRowValues) as TableRow
		var tv = tr[tableItems % 3] as TextView
		tv.visibility = View.INVISIBLE

		//Inflate the layout
		tr = layoutInflater.inflate(R.layout.statistics_tablerow_label_item, tableRowLabels) as TableRow
		tv = tr[tableItems % 3] as TextView
		tv.visibility = View.INVISIBLE
	}

	/**
	 * Cells 0–2 use the first value and label rows. Cells from 3 on use the second pair.
	 */
	private fun getTableRows(tableItems: Int): Pair<ViewGroup, ViewGroup> {
		val tableRowValues: ViewGroup
		val tableRowLabels: ViewGroup

		if (tableItems < 3) {
			tableRowValues = binding.tableRow1
			tableRowLabels = binding.tableRow2
		} else {
			tableRowValues = binding.tableRow3
			tableRowLabels = binding.tableRow4
		}

		return Pair(tableRowValues, tableRowLabels)
	}

    override fun onMapClicked() {
		// Opens the full-screen map with the stored summit and route, the outing's own coordinates
		// and the view model's pictures. The embedded map instead takes its coordinates from
		// outing.geometry.
		FullscreenMapViewerActivity.showOuting(requireContext(),
			summit,
			route,
			outing.getLatLngs(),
			viewModel.pictures
		)
    }

    override fun onMapLoaded() {
        // Called by the embedded map once it has loaded, so data is pushed into it only after that
        // point or on a later initMapFragment call.
        configureMapFragmentAfterFinishLoading()
    }

    private fun configureMapFragmentAfterFinishLoading() {
        val fm = childFragmentManager

        // Returns without doing anything when no map fragment was added, as in the untracked route
        // id 1 or 2 case.
        val mapFragment: Mapbox10Fragment = fm.findFragmentByTag(MAP_FRAGMENT_TAG) as Mapbox10Fragment? ?: return

        mapFragment.configureDataToDisplay(
            latLngs = outing.geometry?.getLatLngs(),
			summit = outing.route?.summit,
			route = outing.route,
			pictures = viewModel.pictures
        )
    }

	companion object {
		/**
		 * Tag under which the embedded map is stored in childFragmentManager, letting
		 * initMapFragment find and reuse it across fetches.
		 */
		private const val MAP_FRAGMENT_TAG = "Mapbox10Fragment"
	}

}
