/*
 * Checks each answer after the request has gone through the rest of the chain and, on a 429, sends
 * a broadcast inside the app's process.
 */
package com.evvatia.w.common.data

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Tells the screens (BaseCompatActivity) that the server is rate limiting the app: a 429 answer.
 */
class RateLimitHitInterceptor(private val context: Context) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (response.code == 429) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(Intent(ACTION_RATE_LIMIT_HIT))
        }
        // The 429 answer is still handed back, so the caller's own error handling runs as well.
        return response
    }

    companion object {
        const val ACTION_RATE_LIMIT_HIT = "com.evvatia.w.ACTION_RATE_LIMIT_HIT"
    }
}
