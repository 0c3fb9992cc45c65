/*
 * Requires an offline id and serialises to JSON only when the receiver is a Track; any other type
 * gives null.
 */
package com.evvatia.w.tracks

import com.evvatia.w.entities_json.Track

interface OfflineStorable {
    val offlineId: String

    fun produceJson(): String? = if (this is Track) {
        this.toJson()
    } else null
}
