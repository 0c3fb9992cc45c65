/*
 * Sends one named event with optional string properties to three analytics services in turn:
 * Firebase Analytics, Amplitude and AppsFlyer. Each sender builds that service's payload type from
 * the property map, using each enum's key as the field name. Each sender also catches and logs its
 * own exceptions, so one failing service does not stop the others. The event name is changed for
 * each service: lowercased with spaces replaced for Firebase, only lowercased for AppsFlyer, and
 * passed unchanged to Amplitude.
 */
package com.evvatia.w.utils.analytics

import android.content.Context
import android.os.Bundle
import com.amplitude.api.Amplitude
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import org.json.JSONObject
import timber.log.Timber
import java.util.HashMap
import java.util.Locale

object AnalyticsLogger {
    fun logEvent(
        context: Context,
        eventName: String,
        properties: Map<AnalyticsEventProperty, String>?
    ) {
        // A null properties map still sends the event, just with an empty payload to every
        // service.
        logToFirebase(eventName, properties, context)
        logToAmplitude(eventName, properties)
        logToAppsflyer(properties, context, eventName)
    }

    private fun logToAmplitude(
        firebaseEventName: String,
        properties: Map<AnalyticsEventProperty, String>?
    ) {
        try {
            val jsonObject = JSONObject().apply {
                properties?.forEach { (key, value) ->
                    put(key.key, value)
                }
            }
            Amplitude.getInstance().logEvent(firebaseEventName, jsonObject)
        } catch (e: Exception) {
            Timber.e(e, "Error logging event to Amplitude")
        }
    }

    private fun logToAppsflyer(
        properties: Map<AnalyticsEventProperty, String>?,
        context: Context,
        eventName: String
    ) {
        try {
            val params = HashMap<String, Any>().apply {
                properties?.forEach { (key, value) ->
                    put(key.key, value)
                }
            }

            AppsFlyerLib.getInstance().logEvent(
                context,
                eventName.lowercase(Locale.getDefault()),
                params
            )
        } catch (e: Exception) {
            Timber.e(e, "Error logging event to Appsflyer")
        }
    }

    private fun logToFirebase(
        eventName: String,
        properties: Map<AnalyticsEventProperty, String>?,
        context: Context
    ) {
        try {
            // For example "Item Viewed" becomes "item_viewed"; lowercasing uses the device's
            // default locale.
            val firebaseEventName = eventName.lowercase(Locale.getDefault()).replace(" ", "_")
            val bundle = Bundle().apply {
                properties?.forEach { (key, value) ->
                    putString(key.key, value)
                }
            }
            FirebaseAnalytics.getInstance(context).logEvent(
                firebaseEventName,
                bundle
            )
        } catch (e: Exception) {
            Timber.e(e, "Error logging event to Firebase Analytics")
        }
    }
}
