/*
 * Describes the external provider a route came from and turns its raw type and licence keys into
 * display text and drawables. The JSON "name" key is stored in type, and the name getter,
 * getSourceLogo and isCampToCamp all switch on that key. Licence text, attribution and logo are
 * chosen from licenceType. Only nameDetail, type and licenceType drive the derived values here.
 */
package com.evvatia.w.entities_json

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import androidx.core.content.ContextCompat
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.evvatia.w.R

class SourceExternal : Parcelable {
    @SerializedName("id")
    @Expose
    val id = 0

    /**
     * Despite the property name, this holds the provider key (e.g. "camptocamp"), not the display
     * name.
     */
    @SerializedName("name")
    @Expose
    val type: String? = null

    @SerializedName("url")
    @Expose
    val url: String? = null

    @SerializedName("contacts")
    @Expose
    val contacts: Array<String>? = null

    @SerializedName("name_detail")
    @Expose
    val nameDetail: String? = null

    @SerializedName("updated_at")
    @Expose
    private val updatedAtTimestamp: Long? = null

    @SerializedName("licence_type")
    @Expose
    private val licenceType: String? = null

    @SerializedName("licence_url")
    @Expose
    val licenceURL: String? = null

    val name: String get() {
        // The detailed name takes precedence over the name derived from the source type
        if (null != nameDetail) {
            return nameDetail
        }
        // Keys map to fixed display strings; "apidae" and "apidae_smb" both give "Apidae". A key
        // not listed, or a null type, falls through to the final return.
        if (null != type) {
            when (type) {
                "camptocamp" -> return "Camptocamp"
                "skitour" -> return "SkiTour"
                "summitpost" -> return "SummitPost"
                "mtbproject" -> return "MTB Project"
                "trailrunproject" -> return "Trail Run Project"
                "mountainproject" -> return "Mountain Project"
                "powderproject" -> return "Powder Project"
                "apidae" -> return "Apidae"
                "apidae_smb" -> return "Apidae"
                "usgs" -> return "USGS"
            }
        }
        return ""
    }

    val licenceName: String?
        get() {
            // Only "apidae" and "cc_by_sa_30" are recognised; any other licence key yields null,
            // as does a missing one.
            if (null == licenceType) {
                return null
            }
            if (licenceType == "apidae") {
                return "Apidae Tourisme"
            }
            return if (licenceType == "cc_by_sa_30") {
                "Creative Commons BY-SA 3.0"
            } else null
        }

    /**
     * Uses the same two licence keys as licenceName but returns a localised label from resources,
     * so the caller needs a Context; other keys give null.
     */
    fun getLicenceAttribution(context: Context): String? {
        if (null == licenceType) {
            return null
        }
        if (licenceType == "apidae") {
            return context.getString(R.string.provided_by)
        }
        return if (licenceType == "cc_by_sa_30") {
            context.getString(R.string.license_route_label)
        } else null
    }

    /**
     * The context must be non-null whenever licenceType is one of the two known keys, since the !!
     * would throw there; for other keys it is never touched.
     */
    fun getLicenceLogo(context: Context?): Drawable? {
        if (null != licenceType) {
            if (licenceType == "apidae") {
                return ContextCompat.getDrawable(context!!, R.drawable.logo_apidae)
            } else if (licenceType == "cc_by_sa_30") {
                return ContextCompat.getDrawable(context!!, R.drawable.cc_licence)
            }
        }
        return null
    }

    /**
     * Only four source keys have a logo; plain "apidae" is absent, so it gets null here even
     * though apidae_smb gets the Savoie Mont Blanc logo.
     */
    fun getSourceLogo(context: Context?): Drawable? {
        if (null != type) {
            when (type) {
                "camptocamp" -> return ContextCompat.getDrawable(context!!, R.drawable.logo_camptocamp)
                "skitour" -> return ContextCompat.getDrawable(context!!, R.drawable.skitour)
                "usgs" -> return ContextCompat.getDrawable(context!!, R.drawable.logo_usgs)
                "apidae_smb" -> return ContextCompat.getDrawable(context!!, R.drawable.logo_savoie_montblanc)
            }
        }
        return null
    }

    val isCampToCamp: Boolean
        get() = if (null != type && type == "camptocamp") {
            true
        } else false

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, i: Int) {
        // Writes only an int marker; none of the source fields go into the parcel.
        parcel.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SourceExternal?> = object : Parcelable.Creator<SourceExternal?> {
            override fun createFromParcel(parcel: Parcel): SourceExternal? {
                // Reads back the single int so later reads stay aligned, then returns a new
                // instance with unset fields.
                parcel.readInt()
                return SourceExternal()
            }

            override fun newArray(i: Int): Array<SourceExternal?> {
                return arrayOfNulls<SourceExternal>(i)
            }
        }
    }
}
