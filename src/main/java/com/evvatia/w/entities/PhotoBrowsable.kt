package com.evvatia.w.entities

import android.os.Parcelable
import com.evvatia.w.entities_json.SourceExternal

/**
 * Parcelable, so implementations can travel in a Bundle. author may be null.
 */
interface PhotoBrowsable : Parcelable {
    val author: SourceExternal?
    fun getFeatureUrl(): String
    fun getOriginalUrl() : String
    fun getCaption() : String
    fun getId() : Int

}
