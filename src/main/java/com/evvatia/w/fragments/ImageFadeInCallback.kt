/*
 * A Picasso load callback that fades in the given overlay view, with no delay, once the image has
 * loaded.
 */
package com.evvatia.w.fragments

import android.widget.ImageView
import com.squareup.picasso.Callback
import com.evvatia.w.utils.animations

class ImageFadeInCallback(private val imgActivityDetailHeaderOverlay: ImageView) : Callback {

    override fun onSuccess() {
        animations.fadeInWithDelay(imgActivityDetailHeaderOverlay, 0)
    }

    override fun onError(e: Exception) {
    }
}
