/*
 * Stores when notifications were last read, using the SharedPrefInterface helpers under the
 * notifications key.
 */
package com.evvatia.w.notification.data

import android.content.Context

import com.evvatia.w.common.SharedPrefInterface

class NotificationsSharedPref : SharedPrefInterface{

    companion object {
        val LAST_READ_AT = "last_read_at"
    }

    override fun getPrefKey(): String {
        return "notifications"
    }

    fun getLastReadAt(context : Context) : Long? {
        // Result may be null, since getLongPrefs returns a nullable Long.
        return getLongPrefs(LAST_READ_AT, context)
    }

    fun updateLastReadAt(context: Context, lastReadAt : Long) {
        setLongPrefs(LAST_READ_AT, lastReadAt, context)
    }

}
