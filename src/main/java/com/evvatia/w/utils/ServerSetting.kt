package com.evvatia.w.utils

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor

/**
 * The one setting for the servers: the system property "evvatia.server", the main backend's root
 * (e.g. http://127.0.0.1:8080/). Unset, every URL keeps the app's own. Set, the main backend is
 * that root and the other hosts the app calls become path prefixes of it: Biodiv /biodiv/,
 * Mapbox (geocoding, directions) /mapbox/, Aurora /aurora/; each request keeps its path and query
 * behind the prefix.
 */
object ServerSetting {
    const val PROPERTY = "evvatia.server"
    private const val MAIN_BACKEND = "https://api.trailapp.example/"

    private val prefixes = mapOf(
        "api.trailapp.example" to "", "api.backend.example" to "", "api.app.example" to "",
        "biodiv-sports.fr" to "biodiv/", "api.mapbox.com" to "mapbox/",
        "api.service.example" to "aurora/", "aurora.backend.example" to "aurora/",
    )

    /** The only read of the setting: the local server's root, or null when unset. */
    private fun server(): String? = System.getProperty(PROPERTY)?.takeIf { it.isNotBlank() }

    /** The main backend's root URL, ending in '/'. */
    @JvmStatic
    fun baseUrl(): String = server()?.let { it.trimEnd('/') + "/" } ?: MAIN_BACKEND

    /** The part of a host name that marks the main backend, which gets the user's token. */
    @JvmStatic
    fun tokenHost(): String = server()?.toHttpUrlOrNull()?.host ?: "trailapp"

    /** [url] (of a host the app calls) moved under the local server when the setting is set. */
    @JvmStatic
    fun url(url: String): String {
        val root = server() ?: return url
        val parsed = url.toHttpUrlOrNull() ?: return url
        val prefix = prefixes[parsed.host] ?: return url
        return root.trimEnd('/') + "/" + prefix + parsed.encodedPath.removePrefix("/") +
            (parsed.encodedQuery?.let { "?$it" } ?: "")
    }

    /** Sends each request through [url], for clients whose URLs are written into the code. */
    @JvmField
    val interceptor = Interceptor { chain ->
        val request = chain.request()
        chain.proceed(request.newBuilder().url(url(request.url.toString())).build())
    }
}
