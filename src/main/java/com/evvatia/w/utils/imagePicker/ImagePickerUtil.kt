/*
 * Wraps the library's picker launcher. One of the setupImagePicker overloads must run first: it
 * builds the config from the factory for the chosen type and registers a launcher that passes
 * picked images to callback. showImagePicker then launches with that stored config, or throws
 * IllegalStateException if setup never ran. The limit overload changes the stored config in place,
 * so its limit and title also apply to later launches from the plain overload.
 */
package com.evvatia.w.utils.imagePicker

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import com.esafirm.imagepicker.features.ImagePickerConfig
import com.esafirm.imagepicker.features.ImagePickerLauncher
import com.esafirm.imagepicker.features.registerImagePicker
import com.esafirm.imagepicker.model.Image
import com.evvatia.w.R
import com.evvatia.w.repository.user.CurrentUser

class ImagePickerUtil(var callback: (List<Image>) -> Unit) {
    /**
     * Guards the lateinit fields so launching before setup fails with a clear message instead of
     * an uninitialized-property error.
     */
    private var imagePickerSetup: Boolean = false
    private lateinit var imagePickerLauncher: ImagePickerLauncher
    private lateinit var imagePickerConfig: ImagePickerConfig

    fun setupImagePicker(
        fragment: Fragment,
        pickerType: ImagePickerEvvatiaConfigFactory.Type,
        currentUser: CurrentUser
    ) {
        val context = fragment.requireContext()
        val imagePickerEvvatiaConfigFactory = ImagePickerEvvatiaConfigFactory(context, currentUser)
        imagePickerConfig =
            imagePickerEvvatiaConfigFactory.getImagePickerConfig(pickerType).imagePickerConfig

        imagePickerLauncher = fragment.registerImagePicker(
            { fragment.requireContext() }, callback
        )
        imagePickerSetup = true
    }

    fun setupImagePicker(
        activity: ComponentActivity,
        pickerType: ImagePickerEvvatiaConfigFactory.Type,
        currentUser: CurrentUser
    ) {
        // The factory gets the activity's baseContext, while the launcher is given the activity
        // itself.
        val context = activity.baseContext
        val imagePickerEvvatiaConfigFactory = ImagePickerEvvatiaConfigFactory(context, currentUser)
        imagePickerConfig =
            imagePickerEvvatiaConfigFactory.getImagePickerConfig(pickerType).imagePickerConfig

        imagePickerLauncher = activity.registerImagePicker(
            { activity }, callback
        )
        imagePickerSetup = true
    }

    fun showImagePicker() {
        if (imagePickerSetup)
            imagePickerLauncher.launch(imagePickerConfig)
        else throw IllegalStateException("Please call setupImagePicker method first")
    }

    fun showImagePicker(context: Context, limit: Int) {
        if (imagePickerSetup) {
            imagePickerConfig.limit = limit
            // format(limit) puts the limit into the string resource's format placeholder; with
            // limit 3, the value 3 appears in the title.
            imagePickerConfig.imageTitle = context.getString(R.string.add_outing_photo_picker_limit).format(limit)
            imagePickerLauncher.launch(imagePickerConfig)
        }
        else throw IllegalStateException("Please call setupImagePicker method first")
    }
}
