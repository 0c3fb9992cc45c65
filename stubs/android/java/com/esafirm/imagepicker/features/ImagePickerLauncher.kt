// Stand-in for com.esafirm.imagepicker.features.ImagePickerLauncher and the registerImagePicker
// extensions (android-image-picker library): opens the system picker (ACTION_GET_CONTENT, image/*)
// and hands back the picked images, each copied to a file in the cache. Own code written from the
// app's calls.
package com.esafirm.imagepicker.features

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.Fragment
import com.esafirm.imagepicker.model.Image
import java.io.File

class ImagePickerLauncher internal constructor(
    private val context: () -> Context,
    caller: ActivityResultCaller,
    private val callback: (List<Image>) -> Unit,
) {
    private var limit = Int.MAX_VALUE
    private val launcher: ActivityResultLauncher<ImagePickerConfig> =
        caller.registerForActivityResult(PickImages()) { uris -> callback(copy(uris.take(limit))) }

    fun launch(config: ImagePickerConfig) {
        limit = if (config.mode == ImagePickerMode.SINGLE) 1 else config.limit
        launcher.launch(config)
    }

    /** Copies each picked document to the cache, so callers can read it as a file. */
    private fun copy(uris: List<Uri>): List<Image> {
        val ctx = context()
        val dir = File(ctx.cacheDir, "imagepicker").apply { mkdirs() }
        return uris.mapIndexedNotNull { i, uri ->
            runCatching {
                val file = File(dir, "${System.currentTimeMillis()}_$i.jpg")
                ctx.contentResolver.openInputStream(uri)!!.use { input -> file.outputStream().use { input.copyTo(it) } }
                Image(i.toLong(), uri.lastPathSegment ?: file.name, file.path)
            }.getOrNull()
        }
    }

    private class PickImages : ActivityResultContract<ImagePickerConfig, List<Uri>>() {
        override fun createIntent(context: Context, input: ImagePickerConfig): Intent {
            return Intent(Intent.ACTION_GET_CONTENT)
                .setType("image/*")
                .addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, input.mode == ImagePickerMode.MULTIPLE)
                .putExtra(Intent.EXTRA_TITLE, input.imageTitle)
        }

        override fun parseResult(resultCode: Int, intent: Intent?): List<Uri> {
            if (resultCode != Activity.RESULT_OK || intent == null) return emptyList()
            val clip = intent.clipData ?: return listOfNotNull(intent.data)
            return (0 until clip.itemCount).map { clip.getItemAt(it).uri }
        }
    }
}

/** Must be called before the fragment is created (like any registerForActivityResult). */
fun Fragment.registerImagePicker(context: () -> Context, callback: (List<Image>) -> Unit) =
    ImagePickerLauncher(context, this, callback)

/** Must be called before the activity is started (like any registerForActivityResult). */
fun ComponentActivity.registerImagePicker(context: () -> Context, callback: (List<Image>) -> Unit) =
    ImagePickerLauncher(context, this, callback)
