/*
 * Fills one day's forecast page: a header with place, elevation, day label and sunrise/sunset, and
 * eight numbered slots with time, temperature, wind, precipitation, freezing level, snow and a
 * weather icon. newInstance attaches the model, onCreateView inflates the binding, and
 * onViewCreated fills the header through the binding and the slots through views looked up by
 * resource name. Forecast entry i goes into the views numbered i+1, so the model's list order sets
 * the on-screen order. An error in one entry is caught and printed, and the loop moves on to the
 * next entry.
 */
package com.evvatia.w.weather

import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evvatia.w.R
import com.evvatia.w.databinding.WeatherForecastItemBinding
import com.evvatia.w.utils.Utils
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/**
 * Built through newInstance, which sets viewModel. A page the system restores has none: it shows
 * nothing, and its adapter replaces it with a page built from the current models.
 */
class WeatherForecastItemFragment : Fragment(R.layout.weather_forecast_item) {

    /**
     * Set only by newInstance and not saved with the fragment, which is why onViewCreated checks
     * it before use.
     */
    private lateinit var viewModel: WeatherForecastItemViewModel

    /**
     * Assigned in onCreateView. onViewCreated reads the header views from it.
     */
    private lateinit var binding: WeatherForecastItemBinding

    companion object {
        @JvmStatic
        fun newInstance(item: WeatherForecastItemViewModel): WeatherForecastItemFragment {
            val fragment = WeatherForecastItemFragment()
            fragment.viewModel = item
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The layout is not attached to the container here because the fragment manager adds the
        // returned root itself.
        binding = WeatherForecastItemBinding.inflate(inflater, container, false)
        return binding.root
    }

    // Collects the views with ids "<text>1" to "<text>8", looked up by resource name
    private fun getControls(view: View, controls: ArrayList<View>, text: String) {
        // There are only eight slots, so a forecast entry at index 8 or later has no view, and its
        // IndexOutOfBoundsException is caught in the loop below. A name with no matching id looks
        // up id 0, which adds null, so the later cast of that slot fails and is caught.
        for (i in 1..8) {
            controls.add(view.findViewById(
                view.resources.getIdentifier(
                    "$text$i",
                    "id",
                    requireContext().packageName
                )
            ))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A page without a model keeps the layout's default contents.
        if (!::viewModel.isInitialized) return

        val txtTemperatureControls: ArrayList<View> = arrayListOf()
        val txtTimeControls: ArrayList<View> = arrayListOf()
        val imgWeatherControls: ArrayList<View> = arrayListOf()
        val imgWindControls: ArrayList<View> = arrayListOf()
        val txtWindControls: ArrayList<View> = arrayListOf()
        val txtPrecipitationControls: ArrayList<View> = arrayListOf()
        val txtIsothermControls: ArrayList<View> = arrayListOf()
        val txtSnowcoverControls: ArrayList<View> = arrayListOf()

        getControls(view, txtTemperatureControls, "txtTemperature")
        getControls(view, txtTimeControls, "txtTime")
        getControls(view, imgWeatherControls, "imgWeatherForecast")
        getControls(view, imgWindControls, "imgWind")
        getControls(view, txtWindControls, "txtWind")
        getControls(view, txtPrecipitationControls, "txtPrecipitation")
        getControls(view, txtIsothermControls, "txtIsotherm")
        getControls(view, txtSnowcoverControls, "txtSnowcover")

        val txtWeatherCity = binding.txtLocation
        val txtElevation = binding.txtElevation
        val txtWeatherDayCurrent = binding.txtDay
        val txtSunrise = binding.txtSunrise
        val txtSunset = binding.txtSunset

        val configuration = requireContext().resources.configuration

        // Each pass works only on one entry's slot, so one bad entry does not stop the rest.
        for (i in 0 until viewModel.model.forecast.size) {
            try {
                // A null entry throws here, and the whole slot is skipped.
                val forecast = viewModel.model.forecast[i]!!
                val imageView = imgWeatherControls[i]
                val dateTime = Utils.localDateTimeFromUTC(forecast.time)
                val textView = txtTimeControls[i] as TextView
                textView.text =  "${Utils.formatTimeNumber(dateTime
                        .hour)}:${Utils.formatTimeNumber(dateTime
                        .minute)}"
                val textView1 = txtTemperatureControls[i] as TextView
                // Rounds to the nearest whole degree, e.g. 12.5 gives "13°".
                textView1.text = "${Math.round(forecast.temperature.toDouble())}°"
                val textView2 = txtWindControls[i] as TextView
                textView2.text =  Math.round(forecast.windspeed.toDouble()).toString()
                val textView3 = txtPrecipitationControls[i] as TextView
                textView3.text =  Math.round(forecast.precipitation.toDouble()).toString()
                val textView4 = txtIsothermControls[i] as TextView
                // Truncates instead of rounding, e.g. 1849.7 gives "1849".
                textView4.text =  forecast.freezinglevelheight.toInt().toString()
                val textView5 = txtSnowcoverControls[i] as TextView
                textView5.text =  Math.round(forecast.snowfallInCentimetres.toDouble()).toString()
                // rotationBy adds to the view's current rotation over two seconds, e.g. a
                // direction of 270 turns the arrow 270 degrees from where it stands, overshooting
                // briefly before it settles.
                imgWindControls[i].animate().rotationBy(forecast.winddirection.toInt()
                    .toFloat())
                    .setDuration(2000)
                    .setInterpolator(OvershootInterpolator(2.0f)).start()
                // Sun times depend only on the page position, so every pass writes the same
                // sunrise and sunset again.
                try {
                    // An out-of-range position, or a zone that ZoneId.of rejects, lands in the
                    // catch, which hides both sun fields.
                    val sunriseTime = viewModel.sunTimes[viewModel.position].rise
                    val sunriseDateTime =
                        sunriseTime?.toInstant()?.atZone(ZoneId.of(viewModel.zone))
                    val sunsetTime = viewModel.sunTimes[viewModel.position].set
                    val sunsetDateTime =
                        sunsetTime?.toInstant()?.atZone(ZoneId.of(viewModel.zone))
                    val timeFormat = DateTimeFormatter.ofPattern("HH:mm")
                    // A null rise or set time leaves the field empty but visible.
                    txtSunrise.text = sunriseDateTime?.format(timeFormat) ?: ""
                    txtSunset.text = sunsetDateTime?.format(timeFormat) ?: ""
                } catch (e: Exception) {
                    txtSunrise.visibility = View.GONE
                    txtSunset.visibility = View.GONE
                }
                // An opaque grey tint is drawn over the icon. It is set on the ImageView, so it
                // also applies to the drawable set next.
                val color = Color.argb(255, 88, 88, 88)
                (imageView as ImageView).setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
                (imageView as ImageView).setImageDrawable(
                    Utils.getDrawableByName(context,
                        "weather_${forecast.pictocode.toInt()}_${forecast.isdaylight.toInt()}")
                )
            } catch (e: Exception) {
                // The exception is only printed, so views already filled for this entry keep their
                // values.
                e.printStackTrace()
            }
        }
        txtWeatherCity.text = viewModel.location
        // The elevation string gets a metre suffix, e.g. "540" becomes "540m".
        txtElevation.text = "${viewModel.elevation}m"

        // Positions 3, 4 and 5 get relative labels. Any other position is labelled with the
        // weekday of its first forecast entry.
        when (viewModel.position) {
            3 -> txtWeatherDayCurrent.text = requireContext().getString(R.string.yesterday)
            4 -> txtWeatherDayCurrent.text = requireContext().getString(R.string.today)
            5 -> txtWeatherDayCurrent.text = requireContext().getString(R.string.tomorrow)
            else -> {
                // This needs at least one forecast entry. It uses userDateTimeFromUTC, whereas the
                // slot times use localDateTimeFromUTC.
                val dateTime = Utils.userDateTimeFromUTC(viewModel.model.forecast[0].time)
                // The ordinal counts from Monday as 0, so a Wednesday looks up "day_of_week_2".
                txtWeatherDayCurrent.text = Utils.getStringByName(
                    context,
                    "day_of_week_${dateTime.dayOfWeek.ordinal}"
                )
            }
        }
    }
}
