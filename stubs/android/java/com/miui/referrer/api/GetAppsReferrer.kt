// Stand-in for Xiaomi's GetApps install-referrer client (com.miui.referrer, not served by any registry here),
// which the AppsFlyer SDK calls when the class is present: this host has no GetApps store, so a connection
// always ends with SERVICE_UNAVAILABLE and there is never a referrer to read.
package com.miui.referrer.api

import android.content.Context

interface GetAppsReferrerStateListener {
    fun onGetAppsReferrerSetupFinished(responseCode: Int)
    fun onGetAppsServiceDisconnected()
}

class GetAppsReferrerDetails(
    val installReferrer: String?,
    val referrerClickTimestampSeconds: Long,
    val installBeginTimestampSeconds: Long,
    val referrerClickTimestampServerSeconds: Long,
    val installBeginTimestampServerSeconds: Long,
    val installVersion: String?,
)

class GetAppsReferrerClient private constructor() {
    var isReady = false
        private set

    fun startConnection(listener: GetAppsReferrerStateListener) {
        isReady = false
        listener.onGetAppsReferrerSetupFinished(SERVICE_UNAVAILABLE)
    }

    fun endConnection() {
        isReady = false
    }

    val installReferrer: GetAppsReferrerDetails
        get() = throw IllegalStateException("GetApps referrer service is not connected")

    class Builder(private val context: Context) {
        fun build() = GetAppsReferrerClient()
    }

    companion object {
        const val SERVICE_UNAVAILABLE = 1

        fun newBuilder(context: Context) = Builder(context)
    }
}
