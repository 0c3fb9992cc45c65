/*
 * Route description page that carries its title, text, optional external source and analytics
 * event name in the fragment arguments. newInstance sets both the fields and the Bundle; onCreate
 * reloads the fields from the Bundle, so values survive when the system recreates the fragment
 * without calling newInstance.
 */
package com.evvatia.w.route.ui

import android.os.Bundle
import com.evvatia.w.common.ui.fragments.DetailedViewDescriptionFragment
import com.evvatia.w.entities_json.SourceExternal

private const val TAP_ON_ROUTE_DESCRIPTION_TAB = "Tap on route description tab"

class RouteDetailDescriptionFragment : DetailedViewDescriptionFragment(), FragmentWithTitle {
    override fun onCreate(savedInstanceState: Bundle?) {
        // A missing name, description or analyticsEventName throws here; fields are filled before
        // the base class's onCreate runs.
        name = arguments?.getString("name")!!
        description = arguments?.getString("description")!!
        sourceExternal = arguments?.getParcelable("sourceExternal")
        analyticsEventName = arguments?.getString("analyticsEventName")!!
        super.onCreate(savedInstanceState)
    }
    companion object {
        /**
         * The analytics event defaults to the route description tap event.
         */
        fun newInstance(name: String, description: String, sourceExternal: SourceExternal?, analyticsEventName: String = TAP_ON_ROUTE_DESCRIPTION_TAB) =
            RouteDetailDescriptionFragment().apply {
                this.name = name
                this.description = description
                this.sourceExternal = sourceExternal
                this.analyticsEventName = analyticsEventName
                arguments = Bundle().apply {
                    putString("name", name)
                    putString("description", description)
                    putParcelable("sourceExternal", sourceExternal)
                    putString("analyticsEventName", analyticsEventName)
                }
            }
    }

    override lateinit var name: String

    lateinit var description: String

    override var analyticsEventName = TAP_ON_ROUTE_DESCRIPTION_TAB

    var sourceExternal: SourceExternal? = null
}
