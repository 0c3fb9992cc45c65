/*
 * Contract for offline route storage: downloading, deleting, cancelling, and callback-based
 * queries of what is stored.
 */
package com.evvatia.w.route.offline

import com.evvatia.w.common.data.BinaryResult
import com.evvatia.w.route.data.RouteOfflineStorable

interface RouteDownloaderInteractor {

    suspend fun download(route: RouteOfflineStorable): BinaryResult

    suspend fun deleteOffline(route: RouteOfflineStorable)

    fun cancelDownload()

    fun routeExists(offlineId: String, result: (Boolean) -> Unit)

    fun availableMapRegions(result: (List<String>) -> Unit)
}
