/*
 * Builds the ImagePickerEvvatiaConfig for a picker Type from a localized title string, a picker
 * mode, a return mode and a final count argument.
 */
package com.evvatia.w.utils.imagePicker

import android.content.Context
import com.esafirm.imagepicker.features.ImagePickerMode
import com.esafirm.imagepicker.features.ReturnMode
import com.evvatia.w.R
import com.evvatia.w.repository.user.CurrentUser

class ImagePickerEvvatiaConfigFactory(
    var context: Context,
    val currentUser: CurrentUser
) {

    enum class Type {
        PROFILE_PICKER,
        OUTING_PICKER
    }

    fun getImagePickerConfig(type: Type): ImagePickerEvvatiaConfig {
        return when (type) {
            Type.PROFILE_PICKER -> {
                ImagePickerEvvatiaConfig(
                    context.getString(R.string.avatar_select),
                    ImagePickerMode.SINGLE,
                    ReturnMode.ALL,
                    1
                )
            }
            // The profile case uses a fixed count of 1, but this count is read from currentUser on
            // each call, so it follows whatever value that object holds at the time.
            Type.OUTING_PICKER -> {
               ImagePickerEvvatiaConfig(
                   context.getString(R.string.add_outing_photo_picker_limit),
                   ImagePickerMode.MULTIPLE,
                   ReturnMode.NONE,
                   currentUser.maxAllowedImagesOnAnOuting
               )
            }
        }
    }
}
