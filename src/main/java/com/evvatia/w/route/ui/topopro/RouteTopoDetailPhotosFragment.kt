/*
 * Shows a route's photos as a grid where the first photo spans three columns and three rows and
 * the rest follow three to a row. Tapping a photo opens a full-screen slideshow. Values come from
 * the constructor or, when the system recreates the page, from the arguments that newInstance
 * fills and that setBlurEffect and setPrice keep current. The grid is built only once it has a
 * measured width. While content is locked, a blur overlay with a purchase banner covers the grid
 * and taps on photos do nothing. The hosting activity must implement both the banner listener and
 * the report listener.
 */
package com.evvatia.w.route.ui.topopro

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.evvatia.w.R
import com.evvatia.w.activities.FullScreenSlideshowActivity
import com.evvatia.w.common.ui.fragments.ReportListener
import com.evvatia.w.common.ui.fragments.photo.PhotosListAdapter
import com.evvatia.w.databinding.RouteTopoPhotosFragmentBinding
import com.evvatia.w.entities.PhotoBrowsable
import com.evvatia.w.interfaces.OnAdapterItemTapped
import com.evvatia.w.route.ui.FragmentWithTitle
import com.evvatia.w.utils.MEDIAS
import com.evvatia.w.utils.NAME
import com.evvatia.w.utils.SHOULD_LOCK_CONTENT
import com.evvatia.w.utils.TOPO_PRICE
import com.evvatia.w.utils.Utils
import eightbitlab.com.blurview.RenderScriptBlur
import java.io.Serializable

/**
 * medias is declared open, so a subclass may override it; prepareMediaGrid and viewImage both read
 * it through the property.
 */
open class RouteTopoDetailPhotosFragment(
    override var name: String = "",
    open var medias: Array<PhotoBrowsable> = emptyArray(),
    private var shouldLockContent: Boolean = false,
    private var topoPrice: String? = null,
    override val analyticsEventName: String = "Tap on route photos tab"
) : Fragment(R.layout.route_topo_photos_fragment), FragmentWithTitle, OnAdapterItemTapped {

    private var binding: RouteTopoPhotosFragmentBinding? = null

    private var recyclerView: RecyclerView? = null
    private var photoAdapter: PhotosListAdapter? = null

    private lateinit var gridImages: GridLayout

    private lateinit var bannerListener: TopoLockBannerListener
    private lateinit var reportListener: ReportListener

    /**
     * Fills the banner's string resource with the price; a null price puts an empty string into
     * the text.
     */
    private fun getLocalizedPrice(): String {
        return getString(R.string.access_content_pro_topo, topoPrice ?: "")
    }

    @Deprecated("Deprecated in Java")
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Logs a fixed event name, not analyticsEventName, each time the page becomes visible to
        // the user.
        if (isVisibleToUser) {
            Utils.logEvent(context, "Tap on route or summit tabs")
        }
    }

    companion object {
        fun newInstance(
            name: String,
            medias: Array<PhotoBrowsable>,
            initWithContentLocked: Boolean,
            topoPrice: String?
        ): RouteTopoDetailPhotosFragment =
            RouteTopoDetailPhotosFragment(
                name, medias,
                initWithContentLocked, topoPrice
            ).apply {
                // Mirrors the constructor values into the arguments, which onCreate reads back
                // after recreation; putParcelableArray needs PhotoBrowsable to be Parcelable.
                arguments = Bundle().apply {
                    putString(NAME, name)
                    putParcelableArray(MEDIAS, medias)
                    putBoolean(SHOULD_LOCK_CONTENT, initWithContentLocked)
                    putString(TOPO_PRICE, topoPrice)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A page the system recreates is built empty; it takes its values back from the arguments,
        // which the setters below keep up to date.
        if (savedInstanceState != null) arguments?.let {
            name = it.getString(NAME, name)
            // The stored array comes back with Parcelable elements, so each is cast back to
            // PhotoBrowsable; a missing MEDIAS entry throws here.
            medias = it.getParcelableArray(MEDIAS)!!.map { medium -> medium as PhotoBrowsable }.toTypedArray()
            shouldLockContent = it.getBoolean(SHOULD_LOCK_CONTENT)
            topoPrice = it.getString(TOPO_PRICE)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Both listeners are the activity itself; if it lacks either interface, the cast fails and
        // is rethrown with the activity in the message.
        try {
            bannerListener = activity as TopoLockBannerListener
            reportListener = activity as ReportListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$activity" + "must implement some interfaces")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding stays null until the view exists, which is why setBlurEffect and setPrice
        // reach views through safe calls.
        val binding = RouteTopoPhotosFragmentBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        gridImages = binding!!.gridRoutePhotos
        binding!!.reportContentLayout.setOnClickListener {
            reportListener.onPhotoReportTapped()
        }
        // The grid needs its measured width before the photos can be laid out
        gridImages.post {
            prepareMediaGrid()
        }

        val radius = 5f
        val decorView = requireActivity().window.decorView
        val background: Drawable? = decorView.background

        // Blurs the root's content behind the overlay with radius 5 and clears each frame with the
        // window background; setBlurEffect decides whether the overlay shows.
        binding!!.photoBlurview
            .setupWith(binding!!.root)
            .setFrameClearDrawable(background)
            .setBlurAlgorithm(RenderScriptBlur(requireContext()))
            .setBlurRadius(radius)
            .setHasFixedTransformationMatrix(true)

        binding!!.bannerLayout.purchaseTopoButton.setOnClickListener {
            bannerListener.onPuchaseTapped()
        }
        binding!!.bannerLayout.bannerTopoBuyTitle.text = getLocalizedPrice()

        // Applies the lock state, which may have been changed before the view existed.
        setBlurEffect(shouldLockContent)
    }

    /**
     * Stores the lock state in the field and in the arguments for recreation, and updates the
     * overlay only if the view exists: locked shows it, unlocked removes it from the layout.
     */
    fun setBlurEffect(shouldLockContent: Boolean) {
        this.shouldLockContent = shouldLockContent
        arguments?.putBoolean(SHOULD_LOCK_CONTENT, shouldLockContent)
        binding?.photoBlurview?.let {
            it.visibility = if (shouldLockContent) View.VISIBLE else View.GONE
        }
    }

    /**
     * Does nothing when there are no photos. Otherwise it clears the grid and rebuilds it from a
     * copy of medias, using i as the column and j as the row of the next cell.
     */
    private fun prepareMediaGrid() {
        var i = 0
        var j = 0
        val species = medias
        if (species.isNotEmpty()) {
            // With 5 photos, the row count below is 3 + 6 / 3 = 5: three rows for the first photo
            // and two rows for the four tiles.
            gridImages.removeAllViews()
            gridImages.alignmentMode = GridLayout.ALIGN_BOUNDS
            // The first photo takes 3 rows; the rest need one row per three tiles.
            gridImages.rowCount = 3 + (species.size + 1) / 3
            // A width of 900 px, for example, gives a first photo of 900 by 540 and tiles of (900
            // - 30) / 3 = 290 px, so three tiles and two 15 px gaps fill 900.
            val size = gridImages.width
            val finalsp = medias.clone()
            try {
                finalsp.forEachIndexed { index, browsable ->
                    val childView = ImageView(context)
                    childView.scaleType = ImageView.ScaleType.CENTER_CROP
                    val childParam = GridLayout.LayoutParams()
                    val horizontalMargin = 15
                    val verticalMargin = 15
                    // The first photo and every third tile in a row get no right margin, so only
                    // the two gaps between tiles take 15.
                    childParam.rightMargin = if ((i + 1) % 3 == 0 || index == 0) 0 else horizontalMargin
                    childParam.bottomMargin = verticalMargin
                    if (index == 0) {
                        childParam.width = size
                        childParam.columnSpec = GridLayout.spec(i, 3)
                        childParam.rowSpec = GridLayout.spec(j, 3)
                        // The leading photo is 60 percent as tall as it is wide; every other tile
                        // is square.
                        childParam.height = (childParam.width * 0.6).toInt()
                    } else {
                        childParam.width = ((size - (horizontalMargin * 2)) / 3)
                        childParam.height = (childParam.width)
                        childParam.columnSpec = GridLayout.spec(i)
                        childParam.setGravity(Gravity.CENTER)
                        childParam.rowSpec = GridLayout.spec(j)
                    }
                    childParam.setGravity(Gravity.CENTER)
                    childView.layoutParams = childParam
                    gridImages.addView(childView)
                    Picasso.get().load(browsable.featureUrl).placeholder(R.drawable.placeholder).into(childView)
                    // Each tile passes its own index, which viewImage maps into the slideshow's
                    // list.
                    childView.setOnClickListener { viewImage(index) }
                    i += 1
                    // After the first photo, the cursor moves to column 0 of row 3; after every
                    // third tile, it wraps to the next row.
                    if ((i == 3) && index > 0) {
                        j += 1
                        i = 0
                    } else if (index == 0) {
                        j += 3
                        i = 0
                    }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            gridImages.visibility = View.VISIBLE
        }
    }

    /**
     * Updates the field and the arguments, and rewrites the banner title only if the view exists;
     * otherwise onViewCreated sets it from the field.
     */
    fun setPrice(price: String?) {
        this.topoPrice = price
        arguments?.putString(TOPO_PRICE, price)
        binding?.bannerLayout?.bannerTopoBuyTitle?.let {
            it.text = getLocalizedPrice()
        }
    }

    private fun viewImage(idx: Int) {
        if (shouldLockContent) return // can't allow to click on content if screen blurred
        val intent = Intent(activity, FullScreenSlideshowActivity::class.java)
        // Only photos that have an originalUrl go to the slideshow.
        val urlArrayList = ArrayList<String>()
        for (browsable: PhotoBrowsable in medias) {
            browsable.originalUrl?.let {
                urlArrayList.add(it)
            }
        }
        intent.putExtra("image_urls", urlArrayList as Serializable)
        // Counts the photos before idx that have an originalUrl, so the start indexes the filtered
        // list: with URLs [a, none, c], a tap on index 2 starts at 1.
        intent.putExtra("start_id", medias.take(idx).count { it.originalUrl != null })
        startActivity(intent)
    }

    /**
     * Adapter taps take the same path as grid taps.
     */
    override fun onTap(position: Int) {
        viewImage(position)
    }
}
