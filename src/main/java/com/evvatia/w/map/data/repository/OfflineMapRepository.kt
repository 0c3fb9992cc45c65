/*
 * Contract for storing routes as offline map regions and querying which regions exist. The
 * existence check and region listing report through callbacks rather than return values.
 */
package com.evvatia.w.map.data.repository

import com.evvatia.w.common.data.BinaryResult
import com.evvatia.w.tracks.LocationAwareOfflineStorable

interface OfflineMapRepository {
    suspend fun create(route: LocationAwareOfflineStorable): BinaryResult
    suspend fun delete(route: LocationAwareOfflineStorable)
    fun downloadPack(styleUri: String)
    fun cancelDownload()
    fun mapExists(offlineId: String, callback: (Boolean) -> Unit)
    fun getAllAvailableRegionId(callback: (List<String>) -> Unit)
}
