package com.evvatia.w.common.ui.fragments

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Keeps the web dialog's navigation inside its WebView and tells the listener each URL it goes to
 * (an OAuth flow watches for its redirect URL this way).
 */
class WHWebClient(private val listener: WebDialogURLChanged?) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        listener?.onURLChanged(request.url.toString())
        return false
    }
}
