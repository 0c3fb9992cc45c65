/*
 * Shows a summit's description tab. newInstance sets the fields directly and also copies them into
 * the arguments Bundle, and onCreate reads them back from there, so the values survive when the
 * system recreates the fragment. Each Parcelable is read with the typed getParcelable on Android
 * 13 (TIRAMISU) and later, and with the deprecated untyped call on older versions.
 */
package com.evvatia.w.summit.ui

import android.os.Build
import android.os.Bundle
import com.evvatia.w.common.ui.fragments.DetailedViewDescriptionFragment
import com.evvatia.w.entities_json.SourceExternal
import com.evvatia.w.entities_json.Summit
import com.evvatia.w.route.ui.FragmentWithTitle

class SummitDetailDescriptionFragment : DetailedViewDescriptionFragment(), FragmentWithTitle {
    override lateinit var name: String
    lateinit var description: String
    var sourceExternal: SourceExternal? = null
    var displayMap = false
    lateinit var summit: Summit
    override var analyticsEventName = "Tap on POI description tab"

    override fun onCreate(savedInstanceState: Bundle?) {
        name = arguments?.getString("name")!!
        description = arguments?.getString("description")!!
        // This is null when arguments are missing, the key is absent, or (before TIRAMISU) the
        // stored value is not a SourceExternal.
        sourceExternal =
            arguments?.let { b ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    b.getParcelable("sourceExternal", SourceExternal::class.java)
                else {
                    @Suppress("DEPRECATION")
                    b.getParcelable("sourceExternal") as? SourceExternal
                }
            }
        // getBoolean returns false for a missing key, so the !! fails only when arguments itself
        // is null.
        displayMap = arguments?.getBoolean("displayMap")!!
        // The !! throws NullPointerException when no Summit is stored, just as name and
        // description do above.
        summit =
            arguments?.let { b ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    b.getParcelable("summit", Summit::class.java)
                else {
                    @Suppress("DEPRECATION")
                    b.getParcelable("summit") as? Summit
                }
            }!!
        // This runs last, so every field is already assigned when the parent's onCreate executes.
        super.onCreate(savedInstanceState)
    }

    companion object {
        fun newInstance(
            name: String,
            description: String,
            displayMap: Boolean,
            summit: Summit,
            sourceExternal: SourceExternal?,
        ): SummitDetailDescriptionFragment {
            val f = SummitDetailDescriptionFragment()
            f.name = name
            f.description = description
            f.sourceExternal = sourceExternal
            f.displayMap = displayMap
            f.summit = summit
            // These keys must match the ones read in onCreate, or restoring after recreation
            // fails.
            val args =
                Bundle().apply {
                    putString("name", name)
                    putString("description", description)
                    putParcelable("sourceExternal", sourceExternal)
                    putBoolean("displayMap", displayMap)
                    putParcelable("summit", summit)
                }
            f.arguments = args
            return f
        }
    }
}
