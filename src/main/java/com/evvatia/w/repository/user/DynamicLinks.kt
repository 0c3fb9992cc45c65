package com.evvatia.w.repository.user

import android.net.Uri
import javax.inject.Singleton

/**
 * Holds the last Firebase Dynamic Link received
 */
@Singleton
object DynamicLinks {
    /**
     * JvmStatic exposes the accessors as static methods to Java callers.
     */
    @JvmStatic
    var firebaseDynamicLink: Uri? = null
}
