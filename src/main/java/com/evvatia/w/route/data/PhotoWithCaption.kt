/*
 * Adapts a captioned photo parsed from JSON into PhotoBrowsable. It returns the original image URL
 * as both the feature URL and the original URL, and it never has an author.
 */
package com.evvatia.w.route.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.evvatia.w.entities.PhotoBrowsable
import com.evvatia.w.entities_json.SourceExternal
import com.evvatia.w.entities_json.Urls
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

@Parcelize
data class PhotoWithCaption(
    @SerializedName("image_urls") private val urls: @RawValue Urls?,
    override val caption: String?,
) : PhotoBrowsable, Parcelable {

    /**
     * The id comes from the caption's hash, so photos with equal captions share an id, and a null
     * caption hashes to 0.
     */
    @IgnoredOnParcel
    override val id: Int = caption.hashCode()
    override val featureUrl: String? get() = urls?.original
    override val originalUrl: String? get() = urls?.original
    override val author: SourceExternal? get() = null
}
