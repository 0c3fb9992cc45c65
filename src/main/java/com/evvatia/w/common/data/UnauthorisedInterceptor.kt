package com.evvatia.w.common.data

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Tells the screens (BaseCompatActivity) that the server refused the user's token: a 401 answer to
 * a request that carried an Authorization header. A failed login carries none and is left to its
 * caller.
 */
class UnauthorisedInterceptor(private val context: Context) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (response.code == 401 && chain.request().header("Authorization") != null) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(Intent(ACTION_UNAUTHORISED))
        }
        return response
    }

    companion object {
        const val ACTION_UNAUTHORISED = "com.evvatia.w.ACTION_UNAUTHORISED"
    }
}
