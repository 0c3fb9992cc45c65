/*
 * Converts a fetched notification into a list row, taking the English message, parsing the avatar
 * URL and resolving the action key.
 */
package com.evvatia.w.notification.ui.main

import android.net.Uri
import com.evvatia.w.notification.data.Action
import com.evvatia.w.notification.data.AppNotification

/**
 * Read means createdAt strictly before lastReadAt; equal values, e.g. 100 and 100, stay unread.
 */
fun AppNotification.toListItem(
    lastReadAt: Long?,
    onAvatarPress: (userId: Int) -> Unit,
) = AppNotificationItemRow(
    userId = this.user.id,
    userAvatar = this.user.avatar?.let { Uri.parse(it.url) },
    message = this.message.en,
    completedId = this.completedId,
    createdAt = this.createdAt,
    routeId = this.routeId,
    action = Action.fromKey(this.action),
    onAvatarPressed = onAvatarPress,
    hasBeenRead = lastReadAt != null && this.createdAt < lastReadAt,
)
