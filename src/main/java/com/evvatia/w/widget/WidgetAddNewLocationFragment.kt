/*
 * Shows a single button that forwards a tap to the hosting activity and then logs an analytics
 * event. The host is captured in onAttach only if it implements WidgetAddNewLocationListener. The
 * click handler is set in onViewCreated and calls that listener, so attachment has to come before
 * the first tap.
 */
package com.evvatia.w.widget

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import com.evvatia.w.R
import com.evvatia.w.utils.Utils

class WidgetAddNewLocationFragment : Fragment() {

    interface WidgetAddNewLocationListener {
        fun onAddLocationTapped()
    }

    private lateinit var listener: WidgetAddNewLocationListener
    private lateinit var addLocationButton: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_widget_add_location, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        addLocationButton = view.findViewById(R.id.add_location_button)

        addLocationButton.setOnClickListener {
            listener.onAddLocationTapped()
            Utils.logEvent(requireContext(), "Add new favorite location")
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is WidgetAddNewLocationListener) { listener = context }
    }

    companion object {
        /**
         * The tag is the companion object's JVM class name, which is the fragment's full class
         * name followed by $Companion.
         */
        val TAG: String = Companion::class.java.name

        @JvmStatic
        fun newInstance() =
            WidgetAddNewLocationFragment()
    }
}
