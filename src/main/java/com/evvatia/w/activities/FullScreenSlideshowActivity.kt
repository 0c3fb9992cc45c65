/*
 * Shows a list of image URLs full screen in a swipeable carousel, starting at a given index. The
 * companion show() puts the URLs and start index into the launching intent. onCreate reads them
 * back and sets up a full-screen window with no title and its layout, and the hook overrides then
 * wire up the carousel, whose ViewListener builds each page with Picasso. Tapping an image, the
 * carousel, the close button or the home button finishes the activity.
 */
package com.evvatia.w.activities

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import com.squareup.picasso.Picasso
import com.synnapps.carouselview.CarouselView
import com.synnapps.carouselview.ViewListener
import com.evvatia.w.R

class FullScreenSlideshowActivity : BaseActivity(), DialogInterface.OnClickListener {

    private var carouselView: CarouselView? = null
    private var btnClose: ImageView? = null
    private lateinit var imgUrls: ArrayList<String>
    private var startId: Int = 0

    /**
     * Every page the listener builds overwrites this, so it refers to the most recently created
     * page, which is not necessarily the visible one.
     */
    private var imageView: ImageView? = null
    var viewListener: ViewListener =
        ViewListener { position ->
            val view = layoutInflater.inflate(R.layout.slideshow_view, null)
            imageView = view.findViewById(R.id.imageView)
            // Picasso loads the image asynchronously into the view. position ranges over
            // pageCount, which getAllControls sets to the size of imgUrls.
            Picasso.get().load(imgUrls[position]).into(imageView)
            imageView?.setOnClickListener { finish() }
            view
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The extras are read first so the lateinit imgUrls is set before getAllControls reads it.
        // A missing extra gives an empty list, and therefore a carousel with no pages.
        imgUrls =
            intent.getStringArrayListExtra(EXTRA_IMAGE_URLS) ?: arrayListOf()
        startId = intent.getIntExtra(EXTRA_START_ID, 0)

        // Android requires the window feature to be requested before setContentView adds content,
        // otherwise it throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(R.layout.activity_slideshow)

        super.onCreate(savedInstanceState)
    }

    override fun getAllControls() {
        this.carouselView = findViewById(R.id.carouselView)
        carouselView?.pageCount = imgUrls.count()
        carouselView?.setViewListener(viewListener)
        // startId is 0 when the extra is absent, so the carousel then opens on the first image.
        carouselView?.setCurrentItem(startId)

        this.btnClose = findViewById(R.id.btnClose)
    }

    override fun getKeyObject() {
    }

    override fun populateUi() {
        addBackButton()
    }

    override fun configureListeners() {
        carouselView!!.setOnClickListener { finish() }
        btnClose!!.setOnClickListener { finish() }
    }

    override fun onClick(dialogInterface: DialogInterface, which: Int) {
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
        }
        // This returns true for every item, so no selection is passed on to the superclass.
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    companion object {
        const val EXTRA_IMAGE_URLS: String = "image_urls"
        const val EXTRA_START_ID: String = "start_id"

        fun show(urls: ArrayList<String>, start: Int, context: Context) {
            val intent = Intent(context, FullScreenSlideshowActivity::class.java)
            intent.putExtra(EXTRA_IMAGE_URLS, urls)
            intent.putExtra(EXTRA_START_ID, start)

            context.startActivity(intent)
        }
    }
}
