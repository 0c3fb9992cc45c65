/*
 * Starts offline pack downloads for the standard and winter map styles by passing each style's URL
 * path to the offline map repository, one after the other.
 */
package com.evvatia.w.offline

import com.evvatia.w.map.data.repository.OfflineMapRepository
import com.evvatia.w.map.domain.model.MapAvailableStyle
import javax.inject.Inject

class MapStyleDownloaderInteractorImpl @Inject constructor(
    private val offlineMapRepository: OfflineMapRepository
) : MapStyleDownloaderInteractor {
    override fun downloadPacks() {
        offlineMapRepository.downloadPack(MapAvailableStyle.Standard.getUrlPath())
        offlineMapRepository.downloadPack(MapAvailableStyle.Winter.getUrlPath())
    }
}
