/*
 * Notification text, which holds only an English string.
 */
package com.evvatia.w.notification.data

data class Message(
    val en : String
)
