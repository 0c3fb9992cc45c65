/*
 * Displays one page of the weather widget: a weather card and an avalanche card filled from a
 * WidgetPresenter. newInstance stores the presenter and page position in the argument bundle, and
 * onCreate reads them back. onViewCreated looks up the views and calls bindData. bindData resets
 * visibilities, then fills in either the weather and avalanche data or a GPS status message,
 * depending on the presenter's state. Card taps are passed, with the presenter, to the host
 * activity when it implements WidgetListener.
 */
package com.evvatia.w.widget

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import com.evvatia.w.R
import com.evvatia.w.feed.entities.WidgetPresenter

/**
 * Bundle keys shared by newInstance and onCreate; both sides must use these same constants for the
 * values to round-trip.
 */
private const val WIDGET_MODEL = "param1"

private const val WIDGET_POSITION = "param3"

/**
 * A simple [Fragment] subclass.
 * Use the [WidgetFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class WidgetFragment : Fragment() {

    /**
     * Stays null when the host activity does not implement WidgetListener, in which case card taps
     * do nothing.
     */
    private var listener: WidgetListener? = null

    private lateinit var userLocation: TextView
    private lateinit var temperature: TextView
    private lateinit var viewForecastLong: TextView
    private lateinit var windSpeed: TextView
    private lateinit var weatherIcon: ImageView
    private lateinit var windDirection: ImageView
    private lateinit var avalancheLevel: ImageView
    private lateinit var avalancheLocation: TextView
    private lateinit var weatherLinearLayout: LinearLayout
    private lateinit var weatherDataLayout: LinearLayout
    private var positionInPager: Int = 0
    private lateinit var presenter: WidgetPresenter
    private lateinit var weatherCard: CardView
    private lateinit var avalancheCard: CardView
    private lateinit var forecastLabelBlankSpaceView: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The !! requires the bundle to hold a presenter under WIDGET_MODEL, which newInstance
            // provides; every later method relies on presenter being set here.
            presenter = it.getParcelable(WIDGET_MODEL)!!
            positionInPager = it.getInt(WIDGET_POSITION)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_widget, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        userLocation = view.findViewById(R.id.widget_user_location)
        temperature = view.findViewById(R.id.widget_temperature)
        viewForecastLong = view.findViewById(R.id.widget_view_forecast_long)
        windSpeed = view.findViewById(R.id.widget_wind_speed)
        weatherIcon = view.findViewById(R.id.widget_weather_icon)
        windDirection = view.findViewById(R.id.widget_wind_direction)
        avalancheLevel = view.findViewById(R.id.widget_avalanche_level)
        avalancheLocation = view.findViewById(R.id.widget_avalance_location)
        weatherLinearLayout = view.findViewById(R.id.widget_weather_linearlayout)
        weatherDataLayout = view.findViewById(R.id.widget_weather_data_layout)
        weatherCard = view.findViewById(R.id.widget_weather_card)
        avalancheCard = view.findViewById(R.id.widget_avalanche_card)
        forecastLabelBlankSpaceView = view.findViewById(R.id.widget_blankspace)
        // Binding uses every lateinit view assigned above, so it has to run after all the lookups.
        bindData()
    }

    fun bindData() {
        // Hides the data layout and forecast views first, so that a rebind in a non-data state
        // does not leave earlier data showing.
        reInitDefaultVisibility()
        weatherCard.setOnClickListener { listener?.onWeatherTapped(presenter) }
        avalancheCard.setOnClickListener { listener?.onAvalancheTapped(presenter) }

        if (presenter.state == WidgetPresenter.WidgetState.DATA_AVAILABLE) {
            weatherDataLayout.visibility = View.VISIBLE

            // rotationBy adds to the arrow's current rotation rather than setting it. Starting
            // from 0 with windDirection 90, the arrow settles at 90 degrees after 2 seconds, first
            // swinging past 90 because of the tension-2 overshoot interpolator.
            val zoomInBounceAnimation = windDirection.animate().rotationBy(presenter.windDirection.toFloat())
            zoomInBounceAnimation.setDuration(2000)
                .setInterpolator(OvershootInterpolator(2.0f))
                .start()

            windSpeed.text = presenter.localizedWindSpeed()
            temperature.text = presenter.localizedTemperature()

            weatherIcon.setImageDrawable(presenter.weatherIcon(requireContext()))

            userLocation.text = presenter.locationDescription()
            userLocation.typeface = Typeface.DEFAULT

            // When the presenter returns no icon, the previous drawable stays; dangerColor below
            // works the same way for the card background.
            presenter.avalancheIcon(requireContext())?.let {
                avalancheLevel.setImageDrawable(it)
            }

            avalancheCard.visibility = View.VISIBLE
            avalancheLocation.text = presenter.avalancheLocation

            viewForecastLong.visibility = View.VISIBLE

            presenter.dangerColor(requireContext())?.let {
                avalancheCard.setCardBackgroundColor(it)
            }

        } else  {
            // When GPS access is not required, the location label is left untouched. Otherwise it
            // shows the GPS state's message, which is empty once a current location is available.
            if (presenter.requireGPSAccess) {
                val state = presenter.gpsState
                userLocation.text = state.description(requireContext())
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is WidgetListener) {
            listener = context
        }
    }

    private fun reInitDefaultVisibility() {
        weatherDataLayout.visibility = View.GONE
        // The blank-space view is only ever hidden; neither branch of bindData makes it visible.
        forecastLabelBlankSpaceView.visibility = View.GONE
        viewForecastLong.visibility = View.GONE
    }

    companion object {
        @JvmStatic
        fun newInstance(position: Int, presenter: WidgetPresenter) =
            WidgetFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(WIDGET_MODEL, presenter)
                    putInt(WIDGET_POSITION, position)
                }
            }
    }
}
