package com.evvatia.w.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Connectivity checks made before a request is sent.
 */
@SuppressWarnings("deprecation")
public class NetworkUtils {

    /**
     * True when a Wi-Fi or mobile network is connected.
     */
    public static boolean haveConnection(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) return false;
        for (NetworkInfo info : cm.getAllNetworkInfo()) {
            if ((info.getType() == ConnectivityManager.TYPE_WIFI || info.getType() == ConnectivityManager.TYPE_MOBILE)
                    && info.isConnected()) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when the active network, whatever its kind, is connected.
     */
    public static boolean isInternetAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo active = cm != null ? cm.getActiveNetworkInfo() : null;
        return active != null && active.isConnected();
    }
}
