/*
 * GPS progress states for the widget, each mapped to a user-facing status string;
 * CURRENT_LOCATION_AVAILABLE maps to an empty string.
 */
package com.evvatia.w.widget

import android.content.Context
import com.evvatia.w.R

enum class WidgetGPSState {
    WAITING_PERMISSION,
    WAITING_GPS,
    CURRENT_LOCATION_AVAILABLE;

    fun description(context: Context): String {
        return when(this) {
            WAITING_PERMISSION -> context.getString(R.string.weather_widget_permission_missing)
            WAITING_GPS -> context.getString(R.string.waiting_for_gps)
            else -> ""
        }
    }
}
