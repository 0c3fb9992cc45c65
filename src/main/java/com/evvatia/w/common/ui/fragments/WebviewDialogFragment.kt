package com.evvatia.w.common.ui.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView

import androidx.fragment.app.DialogFragment

import com.evvatia.w.databinding.DialogWebviewBinding

/*
Display web content in a dialog
*/
class WebviewDialogFragment(val listener: WebDialogURLChanged? = null) : DialogFragment() {

    private var mWebView: WebView? = null

    lateinit var binding: DialogWebviewBinding

    // Create the fragment and pass the URL of the web content to it
    // as a fragment argument.
    companion object {
        private const val URL = "URL"
        private const val TITLE = "TITLE"

        fun newInstance(url: String?, title: String?, listener: WebDialogURLChanged?): WebviewDialogFragment {
            return WebviewDialogFragment(listener).apply {
                arguments = Bundle().apply {
                    putString(URL, url)
                    putString(TITLE, title)
                }
            }
        }

        const val TAG = "WebDialogFragment"
    }

    // Inflate the layout for this fragment
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogWebviewBinding.inflate(inflater,container,false)
        val title = arguments?.getString(TITLE)
        dialog?.setTitle(title)
        mWebView = binding.webview
        // Set before loadUrl below, so the very first navigation already goes through this client.
        // A dialog restored by the system has no listener; its host fragment takes the URLs then.
        mWebView?.webViewClient = WHWebClient(listener ?: parentFragment as? WebDialogURLChanged)
        mWebView?.settings?.javaScriptEnabled = true
        val url: String? = arguments?.getString(URL)
        // With no URL argument the WebView stays blank; only the title and the cancel button are
        // set up.
        if (url != null) {
            mWebView?.loadUrl(url)
            Log.d(TAG, "Loading web content from $url")
        }

        binding.webviewCancelButton.setOnClickListener { dismiss() }
        return binding.root
    }

    // Destroy the WebView when the fragment's view is destroyed.
    override fun onDestroyView() {
        super.onDestroyView()
        // The reference is kept after destroy(), so nothing may call into mWebView once the view
        // is gone.
        mWebView?.destroy()
    }

    // Make the dialog take up the whole screen.
    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog window exists by then; MATCH_PARENT on both axes
        // replaces the default dialog size.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
