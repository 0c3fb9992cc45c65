package com.evvatia.w.repository.user

/**
 * Callback for the avatar upload
 */
interface CurrentUserAvatarCallback {
    /**
     * Called once the avatar upload response
     * has been handled and the avatar URL stored
     */
    fun avatarDidSet()
}
