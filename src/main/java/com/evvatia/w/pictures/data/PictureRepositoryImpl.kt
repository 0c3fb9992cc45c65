package com.evvatia.w.pictures.data

import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Saves pictures through Picasso, the image loader every screen uses, so its disk cache serves
 * them later by the same URL.
 */
class PictureRepositoryImpl @Inject constructor() : PictureRepository {

    override suspend fun saveLocally(url: String): Boolean = suspendCancellableCoroutine { continuation ->
        Picasso.get().load(url).fetch(object : Callback {
            override fun onSuccess() {
                if (continuation.isActive) continuation.resume(true)
            }

            override fun onError(e: Exception) {
                if (continuation.isActive) continuation.resume(false)
            }
        })
    }
}
