package com.evvatia.w.repository.user

/**
 * Callback for loading the user's outings
 */
interface CurrentUserOutingsCallback {
    /**
     * When downloading and assigning the Outings
     * is done,
     * notify to reload the list content
     */
    fun onOutingsLoaded()
}
