package com.evvatia.w.common.data

import java.io.IOException

/**
 * Thrown by the OkHttp interceptors when a request could not reach the server; carries the URL.
 */
class NoConnectivityException(url: String) : IOException("No connectivity while requesting $url")
