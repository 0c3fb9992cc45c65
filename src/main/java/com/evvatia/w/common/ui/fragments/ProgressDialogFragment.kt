/*
 * Shows R.layout.dialog_progress as a dialog the user cannot dismiss. PROGRESS_DIALOG_TAG gives
 * callers a shared tag.
 */
package com.evvatia.w.common.ui.fragments

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.evvatia.w.R

class ProgressDialogFragment : DialogFragment(R.layout.dialog_progress) {

    companion object {
        val PROGRESS_DIALOG_TAG = "progress_dialog"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(false)
    }
}
