// Stand-in for com.esafirm.imagepicker.features (android-image-picker library): ImagePickerMode,
// ReturnMode and ImagePickerConfig, the settings of one pick. Own code written from the app's calls.
package com.esafirm.imagepicker.features

enum class ImagePickerMode { SINGLE, MULTIPLE }

/** When to return: the system picker always returns as soon as the user has picked. */
enum class ReturnMode { NONE, ALL }

class ImagePickerConfig {
    var imageTitle: String? = null
    var mode: ImagePickerMode = ImagePickerMode.MULTIPLE
    var returnMode: ReturnMode = ReturnMode.NONE
    /** Most images handed back from one pick. */
    var limit: Int = 999
    var theme: Int = 0
    var isShowCamera: Boolean = false
}
