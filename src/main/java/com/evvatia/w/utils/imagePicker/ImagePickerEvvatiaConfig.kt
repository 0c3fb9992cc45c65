/*
 * Holds image picker settings that can travel in a Parcel and be turned into a library
 * ImagePickerConfig on demand. Only title, mode, return mode and limit are parceled, written and
 * read back in that same order. Theme, isShowCamera and language return to their defaults after
 * unparceling.
 */
package com.evvatia.w.utils.imagePicker

import android.os.Parcel
import android.os.Parcelable
import com.esafirm.imagepicker.features.ImagePickerConfig
import com.esafirm.imagepicker.features.ImagePickerMode
import com.esafirm.imagepicker.features.ReturnMode
import com.evvatia.w.R

class ImagePickerEvvatiaConfig(
    var imageTitle: String,
    var mode: ImagePickerMode = ImagePickerMode.MULTIPLE,
    var returnMode: ReturnMode = ReturnMode.NONE,
    var limit: Int = 999
) : Parcelable {

     @Transient
     var language: String? = null
     var theme: Int = R.style.ImagePickerTheme
     var isShowCamera = false

    /**
     * Each access builds a new ImagePickerConfig, so changes made to the returned object do not
     * flow back into this instance.
     */
    val imagePickerConfig: ImagePickerConfig
        get() = ImagePickerConfig().apply {
            imageTitle = this@ImagePickerEvvatiaConfig.imageTitle
            mode = this@ImagePickerEvvatiaConfig.mode
            returnMode = this@ImagePickerEvvatiaConfig.returnMode
            limit = this@ImagePickerEvvatiaConfig.limit
            theme = this@ImagePickerEvvatiaConfig.theme
            isShowCamera = this@ImagePickerEvvatiaConfig.isShowCamera
        }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageTitle)
        // Enums are stored by name and restored with valueOf, so a name that no longer exists
        // makes createFromParcel throw.
        parcel.writeString(mode.name)
        parcel.writeString(returnMode.name)
        parcel.writeInt(limit)
    }

    companion object CREATOR : Parcelable.Creator<ImagePickerEvvatiaConfig> {
        override fun createFromParcel(parcel: Parcel): ImagePickerEvvatiaConfig {
            return ImagePickerEvvatiaConfig(
                parcel.readString(),
                ImagePickerMode.valueOf(parcel.readString()),
                ReturnMode.valueOf(parcel.readString()),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ImagePickerEvvatiaConfig?> {
            return arrayOfNulls(size)
        }
    }
}
