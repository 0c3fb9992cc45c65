/*
 * Shows a route's photos using the shared detailed photo view, supplying its name, its photos and
 * an optional external source. newInstance sets these fields and also stores them in arguments,
 * and onCreate reads them back from there so that a recreated fragment regains them.
 */
package com.evvatia.w.route.ui

import android.os.Bundle

import com.evvatia.w.common.ui.fragments.DetailedViewPhotoFragment
import com.evvatia.w.entities.PhotoBrowsable
import com.evvatia.w.entities_json.SourceExternal

class RouteDetailPhotosFragment :
    DetailedViewPhotoFragment(), FragmentWithTitle {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        name = arguments?.getString("name")!!
        // The bundle yields Parcelable elements, so each one is cast to PhotoBrowsable; a missing
        // array throws.
        medias = arguments?.getParcelableArray("medias")!!.map {
            it as PhotoBrowsable
        }.toTypedArray()
        // May be null, since newInstance accepts a null source.
        sourceExternal = arguments?.getParcelable("sourceExternal")
    }

    companion object {
        fun newInstance(
            name: String,
            medias: Array<PhotoBrowsable>,
            sourceExternal: SourceExternal?
        ) =
            RouteDetailPhotosFragment().apply {
                this.name = name
                this.medias = medias
                this.sourceExternal = sourceExternal
                arguments = Bundle().apply {
                    putString("name", name)
                    putParcelableArray("medias", medias)
                    putParcelable("sourceExternal", sourceExternal)
                }
            }
    }

    override lateinit var name: String
    override val analyticsEventName: String = "Tap on route photo tab"
    override lateinit var medias: Array<PhotoBrowsable>
    override var sourceExternal: SourceExternal? = null

}
