/*
 * Derives display values for an Outing: a cover picture URI chosen from its media, and a title.
 */
package com.evvatia.w.outing

import android.net.Uri
import com.evvatia.w.entities.Outing

fun Outing.getCoverPicture(): Uri? {
    return media?.let { media ->
        when {
            // A tracked outing uses the second media item, so a tracked outing with only one item
            // gets no cover picture.
            media.size > 1 && wasTracked -> media[1].takeIf { it.urlLarge != null }?.urlLarge?.let { Uri.parse(it) }
            media.isNotEmpty() && !wasTracked -> media[0].takeIf { it.urlLarge != null }?.urlLarge?.let { Uri.parse(it) }
            else -> null
        }
    }
}

fun Outing.getTitle(): String? = if (this.route?.id == 2) outingName else routeName
