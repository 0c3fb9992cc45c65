/*
 * Declares a single entry point that starts downloading offline map style packs.
 */
package com.evvatia.w.offline

interface MapStyleDownloaderInteractor {
    fun downloadPacks()
}
