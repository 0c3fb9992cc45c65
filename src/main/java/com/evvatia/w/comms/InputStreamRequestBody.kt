package com.evvatia.w.comms

import android.content.ContentResolver
import android.net.Uri

import java.io.IOException
import java.io.InputStream

import okhttp3.MediaType
import okhttp3.RequestBody

import okio.BufferedSink
import okio.source

/**
 * An implementation of [RequestBody] that reads bytes from an [InputStream] from a content provider.
 *
 * The content-length of the request is unknown.
 */
class InputStreamRequestBody(
        private val contentType: MediaType?,
        private val contentResolver: ContentResolver,
        uri: Uri?,
) : RequestBody() {

    /**
     * A null uri fails here at construction, not later inside writeTo.
     */
    private val uri: Uri = uri ?: throw NullPointerException("uri == null")

    override fun contentType(): MediaType? = contentType

    /**
     * -1 tells OkHttp the length is unknown, so no fixed Content-Length is sent.
     */
    @Throws(IOException::class)
    override fun contentLength() = -1L

    @Throws(IOException::class)
    override fun writeTo(sink: BufferedSink) {
        // Each write opens a fresh stream from the resolver.
        val inputStream = contentResolver.openInputStream(uri)!!
        try {
            val handle = inputStream.source()
            sink.writeAll(handle)
        } finally {
            inputStream.close()
        }
    }
}
