package com.evvatia.w.common.data

import android.content.Context
import android.net.ConnectivityManager

/**
 * The kind of network the device is connected to now, [ConnectionType.NONE] when offline.
 */
@Suppress("DEPRECATION")
fun Context.connectionType(): ConnectionType {
    val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
    val info = manager?.activeNetworkInfo
    return when {
        info == null || !info.isConnected -> ConnectionType.NONE
        info.type == ConnectivityManager.TYPE_WIFI -> ConnectionType.WIFI
        else -> ConnectionType.MOBILE
    }
}

fun Context.hasConnection(): Boolean = connectionType() != ConnectionType.NONE
