/*
 * Shows a summit's photo tab. It uses the same pattern as the description tab: newInstance sets
 * the fields and mirrors them in the arguments Bundle. onCreate restores the fields from that
 * Bundle after calling super.
 */
package com.evvatia.w.summit.ui

import android.os.Bundle
import com.evvatia.w.common.ui.fragments.DetailedViewPhotoFragment
import com.evvatia.w.entities.PhotoBrowsable
import com.evvatia.w.entities_json.SourceExternal
import com.evvatia.w.route.ui.FragmentWithTitle

class SummitDetailPhotoFragment : DetailedViewPhotoFragment(), FragmentWithTitle {
    override lateinit var name: String
    override lateinit var medias: Array<PhotoBrowsable>
    override var sourceExternal: SourceExternal? = null
    override val analyticsEventName: String
        get() = "Tap on POI photos tab"

    override fun onCreate(savedInstanceState: Bundle?) {
        // The parent's onCreate runs before name, medias and sourceExternal are read back from the
        // arguments.
        super.onCreate(savedInstanceState)
        name = arguments?.getString("name")!!
        // A missing array fails at the !!, and any element that is not a PhotoBrowsable throws
        // ClassCastException at the cast.
        medias =
            arguments
                ?.getParcelableArray("medias")
                ?.map { it as PhotoBrowsable }
                ?.toTypedArray()!!
        // This uses the untyped getParcelable on every API level and gives null when the key is
        // absent.
        sourceExternal = arguments?.getParcelable("sourceExternal")
    }

    companion object {
        fun newInstance(
            name: String,
            medias: Array<PhotoBrowsable>,
            sourceExternal: SourceExternal?,
        ): SummitDetailPhotoFragment {
            val fragment = SummitDetailPhotoFragment()
            fragment.name = name
            fragment.medias = medias
            fragment.sourceExternal = sourceExternal
            val args =
                Bundle().apply {
                    putString("name", name)
                    // The array is written as Parcelables and rebuilt element by element in
                    // onCreate.
                    putParcelableArray("medias", medias)
                    putParcelable("sourceExternal", sourceExternal)
                }
            fragment.arguments = args
            return fragment
        }
    }
}
