package com.evvatia.w.entities

import android.os.Parcelable
import com.evvatia.w.entities_json.SourceExternal

/**
 * Parcelable, so implementations can travel in a Bundle. author and the texts may be null.
 */
interface PhotoBrowsable : Parcelable {
    val author: SourceExternal?
    val featureUrl: String?
    val originalUrl: String?
    val caption: String?
    val id: Int

}
