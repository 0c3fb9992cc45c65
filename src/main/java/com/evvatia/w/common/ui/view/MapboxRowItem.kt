/*
 * Embeds one shared Mapbox10Fragment in a Groupie list row. It reuses the first such fragment
 * already in the fragment manager, or creates one focused on the route or summit. When the row's
 * view is attached, the fragment is placed into itemMapContainer with this item as its embedded
 * listener. Once the map reports it has loaded, the item pushes its summit, route, photos or
 * outing annotations and registers the annotation tap handler. A map tap starts a 200 ms delayed
 * job that runs clickListener, and an outing tap cancels that job first, so an outing tap does not
 * also open the row action.
 */
package com.evvatia.w.common.ui.view

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.coroutineScope
import com.evvatia.w.R
import com.evvatia.w.databinding.ItemMapboxBinding
import com.evvatia.w.entities_json.Route
import com.evvatia.w.entities_json.Summit
import com.evvatia.w.entities_json.highlights.HighlightPhoto
import com.evvatia.w.entities_json.highlights.HighlightPoint
import com.evvatia.w.map.presentation.base.Mapbox10Fragment
import com.evvatia.w.map.presentation.base.MapboxViewEmbeddedInterface
import com.evvatia.w.map.presentation.base.addAnnotationClickListener
import com.evvatia.w.map.presentation.base.displayOutingsAnnotation
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MapboxRowItem(
    val context: Context,
    val fragmentManager: FragmentManager,
    val summit: Summit? = null,
    val route: Route? = null,
    private var photoList: List<HighlightPhoto>? = null,
    var outingAnnotations: List<HighlightPoint>? = null,
    var clickListener: View.OnClickListener,
    val onOutingClicked: ((Int) -> Unit)? = null
) : BindableItem<ItemMapboxBinding>(), MapboxViewEmbeddedInterface {

    companion object {
        const val MAP_PROFILE_TAG = "MapboxProfile"
    }

    /**
     * Holds the latest map-tap job; a new tap replaces the reference without cancelling the
     * previous job.
     */
    var cancellableMapTappedJob: Job? = null

    override fun onViewAttachedToWindow(viewHolder: GroupieViewHolder<ItemMapboxBinding>) {
        attachFragmentToContainer()

        super.onViewAttachedToWindow(viewHolder)
    }

    private fun attachFragmentToContainer() {
        // Looks up an existing fragment so that re-attaching does not build a second map, and
        // creates a new one only when the manager holds none.
        val mapFragment = fragmentManager.fragments.filterIsInstance<Mapbox10Fragment>().firstOrNull()?.let {
            it
        } ?: run {
            Mapbox10Fragment.newInstanceFocusedOn(route, summit, true)
        }
        mapFragment.setEmbeddedListener(this)

        // Replacing under MAP_PROFILE_TAG swaps out whatever sits in the container, and commit
        // only schedules the transaction, so the fragment may not be listed yet right after this
        // call.
        fragmentManager.beginTransaction()
            .replace(R.id.itemMapContainer, mapFragment, MAP_PROFILE_TAG)
            .show(mapFragment)
            .commit()
    }

    fun reattachFragment() {
        attachFragmentToContainer()
    }

    override fun initializeViewBinding(view: View): ItemMapboxBinding {
        return ItemMapboxBinding.bind(view)

    }

    /**
     * Left empty because the map content is driven by the fragment callbacks, not by the binding.
     */
    override fun bind(viewBinding: ItemMapboxBinding, position: Int) {
    }

    override fun getLayout(): Int = R.layout.item_mapbox

    override fun onMapClicked() {
        // With no fragment present the tap is ignored; otherwise the listener fires 200 ms later
        // unless an outing tap cancels the job first.
        fragmentManager.fragments.filterIsInstance<Mapbox10Fragment>().firstOrNull()?.let {
            // Delayed so that a tap on an outing annotation can cancel the fullscreen opening
            cancellableMapTappedJob = it.viewLifecycleOwner.lifecycle.coroutineScope.launch {
                delay(200)
                clickListener.onClick(null)
            }
        }

    }


    /**
     * Pushes the new data to an already loaded map right away but leaves the item's own fields
     * unchanged, so onMapLoaded still uses the constructor values.
     */
    fun updateWith(
        summit: Summit? = null,
        route: Route? = null,
        photoList: List<HighlightPhoto>? = null,
        outingAnnotations: List<HighlightPoint>? = null,
        clickListener: View.OnClickListener
    ) {
        configureMapFragment(summit, route, photoList, outingAnnotations)
        // clickListener is read when the delayed job runs, so a tap that is still pending calls
        // this new listener.
        this.clickListener = clickListener

    }


    override fun onMapLoaded() {
        configureMapFragment(summit, route, photoList, outingAnnotations)

        configureOutingClickListener()

    }

    private fun configureOutingClickListener() {
        fragmentManager.fragments.filterIsInstance<Mapbox10Fragment>().firstOrNull()
            ?.addAnnotationClickListener { id ->
                cancellableMapTappedJob?.cancel("Outing clicked, cancel map fullscreen opening")
                onOutingClicked?.invoke(id)
            }
    }


    private fun configureMapFragment(
        summit: Summit?,
        route: Route? = null,
        photoList: List<HighlightPhoto>? = null,
        outingAnnotations: List<HighlightPoint>? = null
    ) {
        val mapFragment =
            fragmentManager.fragments.filterIsInstance<Mapbox10Fragment>().firstOrNull() ?: return
        // A non-empty annotation list takes precedence and shows outings with the photos while
        // ignoring summit and route; a null or empty list falls back to summit, route and photos.
        if (outingAnnotations.isNullOrEmpty()) {
            mapFragment.configureDataToDisplay(null, summit, route, photoList)

        } else {
            mapFragment.displayOutingsAnnotation(outingAnnotations, photoList)
        }

    }
}
