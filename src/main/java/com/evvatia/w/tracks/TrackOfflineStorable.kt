/*
 * Makes location writable and rebuilds track on each access by parsing produceJson with Gson,
 * which gives a new Track object each time. isPublic is true only for a Track whose shared flag is
 * set.
 */
package com.evvatia.w.tracks

import com.google.gson.Gson
import com.google.type.LatLng
import com.evvatia.w.entities_json.Track

interface TrackOfflineStorable : LocationAwareOfflineStorable {

    override var location: List<LatLng>

    val track: Track
        get() = Gson().fromJson(produceJson(), Track::class.java)

    val isPublic: Boolean
        get() = this is Track && shared
}
