/*
 * Shows a fragment's photos as a grid, with a numbered credits list and an optional
 * external-source attribution block. onCreate reads the photos and source from the arguments.
 * onViewCreated wires the report tap and defers grid building until the grid has a measured width,
 * then fills the credits and the attribution views. onAttach requires the host activity to
 * implement both listener interfaces. Taps on attribution views pass URLs to the activity, and a
 * photo tap opens a full-screen slideshow at the matching position.
 */
package com.evvatia.w.common.ui.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.squareup.picasso.Picasso
import com.evvatia.w.R
import com.evvatia.w.activities.FullScreenSlideshowActivity
import com.evvatia.w.common.ui.view.SimpleRowItem
import com.evvatia.w.databinding.RouteDetailPhotosFragmentBinding
import com.evvatia.w.entities.PhotoBrowsable
import com.evvatia.w.entities_json.Medium
import com.evvatia.w.entities_json.SourceExternal
import com.evvatia.w.interfaces.SourceExternalInteractionListener
import com.evvatia.w.utils.Utils
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder

open class DetailedViewPhotoFragment : Fragment(R.layout.route_detail_photos_fragment) {
    private lateinit var binding: RouteDetailPhotosFragmentBinding
    private lateinit var reportListener: ReportListener
    // Source external section
    open var sourceExternal: SourceExternal? = null
    private var externalSourceListener: SourceExternalInteractionListener? = null
    open lateinit var medias: Array<PhotoBrowsable>
    private lateinit var gridImages: GridLayout


    /**
     * Logs only when the fragment becomes visible, as when its pager tab is selected, and not when
     * it is hidden.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser)
            Utils.logEvent(context, "Tap on route or summit tabs")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the arguments or the "medias" entry are missing, and casting each element to
        // Medium throws ClassCastException for any other Parcelable type.
        medias = arguments?.getParcelableArray("medias")!!.map { it as Medium }.toTypedArray<PhotoBrowsable>()
        sourceExternal = arguments?.getParcelable("sourceExternal")
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        binding = RouteDetailPhotosFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        gridImages = binding.gridRoutePhotos
        // photo credits initially hidden
        binding.routePhotoCredits.visibility = View.GONE
        // reportListener is assigned in onAttach, which runs before onViewCreated, so it is
        // initialized by the time this listener can fire.
        binding.reportContentLayout.root.setOnClickListener { reportListener.onPhotoReportTapped() }
        // Populate grid of photos
        gridImages.post { prepareMediaGrid() }
        // Prepare photo credits list
        configurePhotoCredits()
        // Prepare SourceExternal assets
        configureSourceExternalView()
        // This hides the attribution block again and shows it only when sourceExternal is
        // non-null, so its result replaces the visibility set just above.
        bindExternalSourceView(context)
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the activity lacks either interface, the cast failure is rethrown as a
        // ClassCastException whose message includes the activity's string form.
        try {
            externalSourceListener = activity as SourceExternalInteractionListener
            reportListener = activity as ReportListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$activity" + "must implement some interfaces")
        }
    }


    private fun configurePhotoCredits() {
        binding.routePhotosCreditsRecyclerview.layoutManager = LinearLayoutManager(context)
        val adapterPhotoCredits = GroupAdapter<GroupieViewHolder>()
        // Only photos whose author has a non-null nameDetail are listed, numbered by their
        // position in this filtered list: authors A, none, B give "#1 A" and "#2 B". With no
        // credits the section stays hidden.
        val listPhotoCredits: List<String> = medias.mapNotNull { it.author?.nameDetail }
        if (listPhotoCredits.isNotEmpty()) {
            listPhotoCredits.forEachIndexed { i, credit -> adapterPhotoCredits.add(SimpleRowItem("#${i + 1} $credit")) }
            binding.routePhotosCreditsRecyclerview.adapter = adapterPhotoCredits
            binding.routePhotoCredits.visibility = View.VISIBLE
        }
    }

    private fun bindExternalSourceView(context: Context?) {
        binding.itemSourceDescription.root.visibility = View.GONE
        sourceExternal?.also {
            binding.itemSourceDescription.root.visibility = View.VISIBLE
            binding.itemSourceDescription.itemAttributionSourceName.apply {
                text = it.name
                it.url
                setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
            }
            binding.itemSourceDescription.itemAttributionSourceLogo.setImageDrawable(it.getSourceLogo(context))
            if (it.licenceName == null)
                binding.itemSourceDescription.itemAttributionLicenceName.visibility = View.GONE
            else {
                binding.itemSourceDescription.itemAttributionLicenceName.apply {
                    text = it.licenceName
                    it.licenceURL
                    setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
                }
            }
            // Both getters run twice, once for the null test and once for the value, so the view
            // shows the second result.
            if (it.getLicenceLogo(context) == null)
                binding.itemSourceDescription.itemAttributionLicenceLogo.visibility = View.GONE
            else binding.itemSourceDescription.itemAttributionLicenceLogo.setImageDrawable(it.getLicenceLogo(context))
            if (it.getLicenceAttribution(requireContext()) == null)
                binding.itemSourceDescription.itemAttributionLicenceLabelIntro.visibility = View.GONE
            else binding.itemSourceDescription.itemAttributionLicenceLabelIntro.text = it.getLicenceAttribution(requireContext())

            setSourceExternalListeners(it)
        }
    }

    /**
     * Licence views open licenceURL and source views open url. If no listener is set, taps do
     * nothing.
     */
    private fun setSourceExternalListeners(sourceExternal: SourceExternal) {
        binding.itemSourceDescription.itemAttributionLicenceLogo.setOnClickListener {
            externalSourceListener?.onExternalSourceURLTapped(sourceExternal.licenceURL)
        }
        binding.itemSourceDescription.itemAttributionLicenceName.setOnClickListener {
            externalSourceListener?.onExternalSourceURLTapped(sourceExternal.licenceURL)
        }
        binding.itemSourceDescription.itemAttributionSourceLogo.setOnClickListener {
            externalSourceListener?.onExternalSourceURLTapped(sourceExternal.url)
        }
        binding.itemSourceDescription.itemAttributionSourceName.setOnClickListener {
            externalSourceListener?.onExternalSourceURLTapped(sourceExternal.url)
        }
    }


    private fun configureSourceExternalView() {
        binding.itemSourceDescription.root.visibility = if (sourceExternal != null) View.VISIBLE else View.GONE
    }


    /**
     * Runs from gridImages.post, so width is the laid-out width. For maxWidth 1080 the first photo
     * is 1080x648 and spans rows 0 to 2. Each other photo is (1080-30)/3 = 350 square, three to a
     * row from row 3, with two 15px gaps per row.
     */
    private fun prepareMediaGrid() {
        if (medias.isNotEmpty()) {
            gridImages.removeAllViews()
            gridImages.alignmentMode = GridLayout.ALIGN_BOUNDS
            // Holds 3 rows for the first photo plus (n+1)/3 rows for the rest. For n = 5, that is
            // 3 + 2 = 5 rows: photos 2 to 4 go in row 3 and photo 5 in row 4.
            gridImages.rowCount = 3 + (medias.size + 1) / 3
            val maxWidth = gridImages.width
            var actualRow = 0
            var actualCol = 0
            // Iterating a copy of the array means reassigning medias during the loop does not
            // change which photos are placed.
            val mediasCopy = medias.clone()
            try {
                for ((id, _) in mediasCopy.withIndex()) {
                    val image = ImageView(context)
                    image.scaleType = ImageView.ScaleType.CENTER_CROP
                    val params = GridLayout.LayoutParams()
                    // The first photo spans three columns and three rows; the others fill rows of three.
                    params.rightMargin = if (id == 0 || (actualCol + 1) % 3 == 0) 0 else 15
                    params.bottomMargin = 15
                    if (id == 0) {
                        params.width = maxWidth
                        params.columnSpec = GridLayout.spec(actualCol, 3)
                        params.rowSpec = GridLayout.spec(actualRow, 3)
                        params.height = ((params.width * 0.6).toInt())
                    } else {
                        params.width = (maxWidth - 30) / 3
                        params.height = params.width
                        params.columnSpec = GridLayout.spec(actualCol)  // default is spec for span of 1 cell
                        params.setGravity(Gravity.CENTER)
                        params.rowSpec = GridLayout.spec(actualRow)
                    }
                    params.setGravity(Gravity.CENTER)
                    image.layoutParams = params
                    gridImages.addView(image)
                    Picasso.get()
                            .load(mediasCopy[id].featureUrl)
                            .placeholder(R.drawable.placeholder)
                            .into(image)
                    // id is this photo's index in medias, and viewImage converts it to a slideshow
                    // position.
                    image.setOnClickListener { viewImage(id) }
                    actualCol++
                    if (id == 0) {
                        actualRow += 3
                        actualCol = 0
                    } else if (actualCol % 3 == 0) {
                        actualRow++
                        actualCol = 0
                    }
                }
            } catch (e: Exception) {
                // An exception stops the loop after printing its stack trace. The images already
                // added stay, and the grid is still made visible.
                e.printStackTrace()
            }
            gridImages.visibility = View.VISIBLE
        }
    }

    private fun viewImage(idx: Int) {
        val intent = Intent(activity, FullScreenSlideshowActivity::class.java)
        val imageUrls = medias.mapNotNull { it.originalUrl }
        intent.putExtra("image_urls", ArrayList(imageUrls))
        // Counts the earlier photos that have an originalUrl, which gives the tapped photo's index
        // in imageUrls. For URLs [a, null, c], tapping index 2 gives start_id 1, which is c.
        intent.putExtra("start_id", medias.take(idx).count { it.originalUrl != null })
        startActivity(intent)
    }
}
