package com.evvatia.w.pictures.data

/**
 * Keeps pictures available without a network, for routes and topos saved offline.
 */
interface PictureRepository {

    /**
     * Downloads the picture at url into the app's image cache, where the screens that show it by
     * its URL find it offline. False when it could not be downloaded.
     */
    suspend fun saveLocally(url: String): Boolean
}
