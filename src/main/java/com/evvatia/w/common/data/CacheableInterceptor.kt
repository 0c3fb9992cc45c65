package com.evvatia.w.common.data

import com.evvatia.w.comms.ReadOnlyCacheControl
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response
import retrofit2.Invocation

internal const val NO_CACHING_MAX_AGE = "max-age=0"

/**
 * Interceptor to set the cache control headers based on the value set in the [ReadOnlyCacheControl]
 * annotations. If none is found max-age=0 is sent in the response
 */
internal class CacheableInterceptor : Interceptor {
    @Throws(NoConnectivityException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        try {
            val invocation = chain.request().tag(Invocation::class.java)
            val method = invocation?.method()
            // Requests lacking a Retrofit Invocation tag or the annotation fall back to max-age=0.
            val maxAge =
                method?.getAnnotation(ReadOnlyCacheControl::class.java)?.maxAge ?: NO_CACHING_MAX_AGE

            return chain.proceed(chain.request()).newBuilder()
                .header("Cache-Control", "private, $maxAge")
                .removeHeader("Pragma")
                .build()
        } catch (e: IOException) {
            // Every IOException, including from proceed, becomes NoConnectivityException carrying
            // the request URL.
            throw NoConnectivityException(chain.request().url.toString())
        }
    }
}
