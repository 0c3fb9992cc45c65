/*
 * Turns a Unix timestamp in seconds into day, full month name and year text, using the default
 * locale and time zone.
 */
package com.evvatia.w.feed.adapters

import java.text.SimpleDateFormat
import java.util.Date

class OutingUtils {

    fun convertTimestampIntoHumandReadableDate(timestamp: Double): String {
        val date = Date(timestamp.toLong() * 1000)
        val sdf = SimpleDateFormat("d MMMM yyyy")
        return sdf.format(date)
    }
}
