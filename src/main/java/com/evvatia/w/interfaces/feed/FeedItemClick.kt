/*
 * Callback contract a feed implements to react to taps on outings, completed outings and
 * advertisements.
 */
package com.evvatia.w.interfaces.feed

import com.evvatia.w.entities.Outing
import com.evvatia.w.entities_json.Completed

interface FeedItemClick {
    fun onOutingTapped(outing: Outing)

    fun onCompletedOutingTapped(completedOuting: Completed)
    fun onAdvertisementTapped()
}
