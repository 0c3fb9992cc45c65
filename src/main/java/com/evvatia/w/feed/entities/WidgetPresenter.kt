/*
 * Holds the values a location widget displays and turns them into icons, colors, styled text and
 * unit strings. `configure` fills the fields from the GPS state, the favorite location and the
 * optional weather and avalanche data, and both non-parcel constructors end up calling it. The
 * formatting methods only read those fields, so their output reflects the last `configure` or
 * parcel read. The class is `Parcelable`: `writeToParcel` and the parcel constructor must read and
 * write the same fields in the same order.
 */
package com.evvatia.w.feed.entities

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableString
import android.text.style.StyleSpan
import com.evvatia.w.R
import com.evvatia.w.entities_json.AvalancheReport
import com.evvatia.w.map.domain.model.WHCoordinate
import com.evvatia.w.utils.Utils
import com.evvatia.w.weather.data.WeatherCurrent
import com.evvatia.w.widget.WidgetGPSState
import com.evvatia.w.widget.WidgetModel
import com.evvatia.w.widget.favoriteLocations.model.FavoriteLocationCurrentPosition
import com.evvatia.w.widget.favoriteLocations.model.WidgetLocation
import java.util.Locale

class WidgetPresenter() : Parcelable {
    fun configure(
        gpsState: WidgetGPSState,
        favoriteLocation: WidgetLocation,
        coordinate: WHCoordinate?,
        weatherForecast: WeatherCurrent?,
        avalancheReport: AvalancheReport?,
        useMetrics: Boolean
    ) {
        // The state is unavailable only when both sources are null, so weather alone or avalanche
        // data alone counts as available.
        state = if (weatherForecast == null && avalancheReport == null)
            WidgetState.DATA_UNAVAILABLE
        else
            WidgetState.DATA_AVAILABLE

        isUserLocationWidget = favoriteLocation is FavoriteLocationCurrentPosition
        this.gpsState = gpsState

        // With no forecast, the earlier weather fields are kept, whether defaults or values from a
        // previous `configure`. The `!!` calls throw if the forecast lacks wind direction, picto
        // code or daylight.
        if (weatherForecast != null) {
            temperature = weatherForecast.dataCurrent.temperature
            windDirection = weatherForecast.dataCurrent.winddirection!!
            windSpeed = weatherForecast.dataCurrent.windspeed
            weatherPictoCode = weatherForecast.dataCurrent.pictocodeDetailed!!
            isDayLight = weatherForecast.dataCurrent.isdaylight!!
            elevation = weatherForecast.metadata.height
        }

        // As with weather, a null report leaves the previous avalanche values in place, and a
        // missing report name becomes "-".
        if (avalancheReport != null) {
            avalancheLevel = avalancheReport.dangerLevel
            avalancheLocation = avalancheReport.name ?: "-"
            avalancheURL = avalancheReport.forecastUrl
        }

        this.useMetrics = useMetrics
        // The whole default locale must equal en_US, so en_CA or es_US gives false. This flag only
        // changes the level-5 danger color.
        isUSA = Locale.getDefault() == Locale.US
        locationName = favoriteLocation.name
        this.coordinate = coordinate
        requireGPSAccess = favoriteLocation is FavoriteLocationCurrentPosition
    }

    var windDirection: Float = 0f
        private set

    /**
     * This stays FETCHING until `configure` or a parcel read replaces it.
     */
    var state: WidgetState = WidgetState.FETCHING
        private set

    var gpsState: WidgetGPSState = WidgetGPSState.WAITING_GPS
        private set

    var locationName: String = ""
    var avalancheLocation = "-"
    private var temperature: Double = 0.0

    var requireGPSAccess = false
    private var windSpeed: Double = 0.0
    private var weatherPictoCode: Int = 0
    private var avalancheLevel: Int? = null

    private var elevation: Int = 0
    private var useMetrics = false
    private var isUSA = false
    private var isDayLight: Int = 0
    var avalancheURL: String? = null
    var coordinate: WHCoordinate? = null
    var isUserLocationWidget: Boolean = false

    /**
     * The model's coordinate is rebuilt with longitude passed first, then latitude.
     */
    constructor(model: WidgetModel, useMetrics: Boolean) : this() {
        configure(
            model.gpsState,
            model.location,
            model.coordinate?.let { WHCoordinate(it.longitude, it.latitude) },
            model.weatherCurrent,
            model.avalancheReport,
            useMetrics
        )
    }

    /**
     * Fields are read in exactly the order `writeToParcel` writes them. A null name falls back to
     * "-", a null avalanche location to "", and a null enum name leaves that state at its default.
     */
    constructor(parcel: Parcel) : this() {
        temperature = parcel.readDouble()
        requireGPSAccess = parcel.readByte() != 0.toByte()
        windSpeed = parcel.readDouble()
        weatherPictoCode = parcel.readInt()
        // Paired with `writeValue`, this keeps a null avalanche level null instead of turning it
        // into 0.
        avalancheLevel = parcel.readValue(Int::class.java.classLoader) as? Int
        elevation = parcel.readInt()
        useMetrics = parcel.readByte() != 0.toByte()
        isUSA = parcel.readByte() != 0.toByte()
        isDayLight = parcel.readInt()
        locationName = parcel.readString() ?: "-"
        avalancheLocation = parcel.readString() ?: ""
        avalancheURL = parcel.readString()
        coordinate = parcel.readParcelable(WHCoordinate::class.java.classLoader)
        parcel.readString()?.let { gpsState = WidgetGPSState.valueOf(it) }
        parcel.readString()?.let { state = WidgetState.valueOf(it) }
        isUserLocationWidget = parcel.readByte() != 0.toByte()
    }

    /**
     * A null or -1 level selects the "info" icon; otherwise the number goes into the name, so
     * level 3 looks up "ic_whm_icons_avalanche_3".
     */
    fun avalancheIcon(context: Context): Drawable? {
        val avalancheLevelString = if (avalancheLevel == null || avalancheLevel == -1)
            "info"
        else
            avalancheLevel.toString()

        return Utils.getDrawableByName(context, "ic_whm_icons_avalanche_$avalancheLevelString")
    }

    fun dangerColor(context: Context): Int? {
        // With no level there is no color. Levels outside 1 to 5, including -1, get the
        // unknown-danger color.
        avalancheLevel ?: return null

        return when (avalancheLevel) {
            1 -> context.getColor(R.color.avalancheWidgetDanger1Color)
            2 -> context.getColor(R.color.avalancheWidgetDanger2Color)
            3 -> context.getColor(R.color.avalancheWidgetDanger3Color)
            4 -> context.getColor(R.color.avalancheWidgetDanger4And5Color)
            // Level 5 shares the level-4 color except under the US locale, which has its own
            // color.
            5 -> {
                if (!isUSA)
                    context.getColor(R.color.avalancheWidgetDanger4And5Color)
                else
                    context.getColor(R.color.avalancheWidgetDangerUSA5Color)
            }
            else -> context.getColor(R.color.avalancheWidgetDangerUnknownColor)
        }
    }

    /**
     * The elevation number is not converted; only the unit label follows `useMetrics`.
     */
    fun locationDescription(): SpannableString {
        val unitString = if (useMetrics) "m" else "ft"
        val textWithoutStyling = "$locationName, $elevation $unitString"
        val spannable = SpannableString(textWithoutStyling)
        // For "Alps" at 1200 metric, the text is "Alps, 1200 m". Bold covers indices 0 to 4
        // ("Alps"), and normal starts at 5, so the comma at index 4 gets no span.
        spannable.setSpan(
            StyleSpan(Typeface.BOLD), 0, locationName.length, 0
        )
        spannable.setSpan(
            StyleSpan(Typeface.NORMAL), locationName.length + 1, textWithoutStyling.length,
            0
        )

        return spannable
    }

    /**
     * The name joins the picto code and daylight flag, so code 3 in daylight 1 gives
     * "weather_3_1". A missing resource that throws `NotFoundException` yields null.
     */
    fun weatherIcon(context: Context): Drawable? {
        var drawable: Drawable? = null
        try {
            drawable = Utils.getDrawableByName(context, "weather_${weatherPictoCode}_$isDayLight")
        } catch (e: Resources.NotFoundException) {
        }
        return drawable
    }

    /**
     * `Math.round` rounds halves up, so 21.5 shows "22°C" and -0.5 shows "0". The value itself is
     * not converted between units.
     */
    fun localizedTemperature(): String {
        val unitString = if (useMetrics) "C" else "F"
        return "${Math.round(temperature)}°$unitString"
    }

    /**
     * As with temperature, only the unit label changes with `useMetrics`; the speed value is shown
     * rounded as stored.
     */
    fun localizedWindSpeed(): String {
        val unitString = if (useMetrics) "km/h" else "m/h"
        return "${Math.round(windSpeed)} $unitString"
    }

    /**
     * Any field added or moved here must be mirrored at the same position in the parcel
     * constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(temperature)
        parcel.writeByte(if (requireGPSAccess) 1 else 0)
        parcel.writeDouble(windSpeed)
        parcel.writeInt(weatherPictoCode)
        parcel.writeValue(avalancheLevel)
        parcel.writeInt(elevation)
        parcel.writeByte(if (useMetrics) 1 else 0)
        parcel.writeByte(if (isUSA) 1 else 0)
        parcel.writeInt(isDayLight)
        parcel.writeString(locationName)
        parcel.writeString(avalancheLocation)
        parcel.writeString(avalancheURL)
        parcel.writeParcelable(coordinate, flags)
        // Enums are stored by name. On read, `valueOf` throws if a name does not match a constant.
        parcel.writeString(gpsState.name)
        parcel.writeString(state.name)
        parcel.writeByte(if (isUserLocationWidget) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this companion by the name CREATOR to rebuild instances from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<WidgetPresenter> {
        override fun createFromParcel(parcel: Parcel): WidgetPresenter {
            return WidgetPresenter(parcel)
        }

        override fun newArray(size: Int): Array<WidgetPresenter?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * FETCHING is only the initial value; `configure` sets one of the other two.
     */
    enum class WidgetState {
        FETCHING,
        DATA_AVAILABLE,
        DATA_UNAVAILABLE;

        /**
         * Only the unavailable state has visible text; the other two give an empty string.
         */
        fun description(context: Context): String {
            return when (this) {
                FETCHING -> ""
                DATA_AVAILABLE -> ""
                DATA_UNAVAILABLE -> context.getString(R.string.widget_state_data_unavailable)
            }
        }
    }
}
