package com.evvatia.w.common.data

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Tells the screens (BaseCompatActivity) that the server refused a request because the account's
 * e-mail address is not validated yet: a 403 answer.
 */
class EmailValidationInterceptor(private val context: Context) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (response.code == 403) {
            LocalBroadcastManager.getInstance(context)
                .sendBroadcast(Intent(ACTION_EMAIL_VALIDATION_NEEDED))
        }
        return response
    }

    companion object {
        const val ACTION_EMAIL_VALIDATION_NEEDED = "com.evvatia.w.ACTION_EMAIL_VALIDATION_NEEDED"
    }
}
