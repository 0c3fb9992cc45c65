/*
 * Shows the terms and conditions in a WebView inside a dialog styled with
 * ThemeExpandDialogFragment, which closes on its button or on a tap outside. newInstance sets the
 * style. onViewCreated wires the close button and loads the URL taken from a string resource.
 */
package com.evvatia.w.fragments

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import androidx.fragment.app.DialogFragment
import com.evvatia.w.R

class TermsDialogFragment : DialogFragment() {

    companion object {

        fun newInstance(): TermsDialogFragment {
            val fragment = TermsDialogFragment()
            // The style must be set before the dialog is built in onCreateDialog, because that is
            // when the theme is read.
            fragment.setStyle(STYLE_NORMAL, R.style.ThemeExpandDialogFragment)
            return fragment
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_fragment_terms, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<Button>(R.id.btnClose).setOnClickListener {
            this.dismiss()
        }
        val web : WebView = view.findViewById<WebView>(R.id.webView)
        try {
            web.loadUrl(requireContext().getString(R.string.terms_conditions_url))

        } catch (e: Exception) {
            // load failures are ignored
        }

    }
}
