/*
 * Shows a route, summit, outing track or a user's outings on a full-screen map hosted in a
 * Mapbox10Fragment. The companion's show functions write every field of the shared
 * FullScreenMapManager singleton and then start the activity, so the data must be stored before
 * launch. onCreate builds a bare FrameLayout container and attaches the fragment. When the map
 * reports it has loaded, onMapLoaded reads the singleton and picks either outings mode or the
 * plain geometry, summit, route and pictures mode.
 */
package com.evvatia.w.map.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import com.google.type.LatLng
import com.evvatia.w.activities.OutingDetailActivity
import com.evvatia.w.entities_json.Route
import com.evvatia.w.entities_json.Summit
import com.evvatia.w.entities_json.highlights.HighlightPhoto
import com.evvatia.w.entities_json.highlights.HighlightPoint
import com.evvatia.w.map.domain.FullScreenMapManager
import com.evvatia.w.map.domain.model.MapPictureDisplayable
import com.evvatia.w.map.presentation.base.Mapbox10Fragment
import com.evvatia.w.map.presentation.base.MapboxViewEmbeddedInterface
import com.evvatia.w.map.presentation.base.addAnnotationClickListener
import com.evvatia.w.map.presentation.base.displayOutingsAnnotation
import com.evvatia.w.repository.user.CurrentUser
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * A route, summit, outing, track or a user's outings and photos on a full-screen map, with the map
 * picker, locate and 3D buttons. What to show is handed over through [FullScreenMapManager].
 */
@AndroidEntryPoint
class FullscreenMapViewerActivity : Hilt_FullscreenMapViewerActivity(), MapboxViewEmbeddedInterface {

    @Inject
    lateinit var currentUser: CurrentUser

    private lateinit var mapFragment: Mapbox10Fragment

    private var containerId = View.NO_ID

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The container id is kept across recreation because restored fragments go back into a
        // container with their old id; View.NO_ID counts as absent, so a first launch gets a fresh
        // generated id.
        containerId = savedInstanceState?.getInt(CONTAINER_ID_KEY, View.NO_ID)?.takeIf { it != View.NO_ID }
            ?: View.generateViewId()
        val container = FrameLayout(this).apply { id = containerId }
        setContentView(container)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // After recreation the fragment manager has already restored the fragment under this tag,
        // so it is reused rather than duplicated.
        mapFragment = (supportFragmentManager.findFragmentByTag(MAP_FRAGMENT_TAG) as Mapbox10Fragment?)
            ?: Mapbox10Fragment.newInstance(false)
        // The activity registers itself as listener whether the fragment is new or restored.
        mapFragment.setEmbeddedListener(this)
        // commitNow attaches the fragment synchronously, before onCreate returns.
        supportFragmentManager.beginTransaction()
            .replace(container.id, mapFragment, MAP_FRAGMENT_TAG)
            .commitNow()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(CONTAINER_ID_KEY, containerId)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow just finishes, returning to whichever screen launched the map.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Outings (with their photos) when there are any, else the line, summit, route and pictures.
     */
    override fun onMapLoaded() {
        // The singleton is read at load time, so the map shows whatever the most recent show call
        // stored.
        val data = FullScreenMapManager.instance
        val outings = data.outingsAnnotation
        // A null or empty outings list falls through to the else branch.
        if (!outings.isNullOrEmpty()) {
            mapFragment.displayOutingsAnnotation(outings, data.pictures)
            mapFragment.addAnnotationClickListener { id ->
                OutingDetailActivity.show(this, id, false, null)
            }
        } else {
            mapFragment.configureDataToDisplay(data.customGeometry, data.summit, data.route, data.pictures)
        }
    }

    /**
     * A tap shows or hides the action bar, leaving the whole screen to the map.
     */
    override fun onMapClicked() {
        supportActionBar?.let { if (it.isShowing) it.hide() else it.show() }
    }

    companion object {
        private const val MAP_FRAGMENT_TAG = "FullscreenMap"
        private const val CONTAINER_ID_KEY = "FullscreenMapContainerId"

        private fun show(
            context: Context,
            customGeometry: List<LatLng>? = null,
            route: Route? = null,
            summit: Summit? = null,
            pictures: List<MapPictureDisplayable>? = null,
            outings: List<HighlightPoint>? = null
        ) {
            // Each field is overwritten, nulls included, so data from an earlier launch does not
            // leak in; showSummit, for example, clears route and outings.
            FullScreenMapManager.instance.apply {
                this.customGeometry = customGeometry
                this.route = route
                this.summit = summit
                this.pictures = pictures
                this.outingsAnnotation = outings
            }
            context.startActivity(Intent(context, FullscreenMapViewerActivity::class.java))
        }

        fun showRoute(context: Context, route: Route) = show(context, route = route, summit = route.summit)

        fun showSummit(context: Context, summit: Summit) = show(context, summit = summit)

        fun showOuting(
            context: Context,
            summit: Summit?,
            route: Route?,
            latLngs: List<LatLng>?,
            pictures: List<MapPictureDisplayable>?
        ) = show(context, latLngs, route, summit, pictures)

        fun showTrack(context: Context, latLngs: List<LatLng>?) = show(context, customGeometry = latLngs)

        /**
         * Passing a non-empty points list sends onMapLoaded into the outings branch, where the
         * photos go along with the outings.
         */
        fun showProfileMap(activity: Activity, points: List<HighlightPoint>, photos: List<HighlightPhoto>) =
            show(activity, pictures = photos, outings = points)
    }
}
