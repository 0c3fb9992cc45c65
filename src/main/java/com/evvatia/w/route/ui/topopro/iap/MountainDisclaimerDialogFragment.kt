/*
 * Shows a warning dialog about mountain risks that cannot be cancelled, whose description can be
 * replaced by a string resource given at creation. newInstance stores that id in the arguments,
 * and onViewCreated reads it back into the description text. The close button runs close(), which
 * dismisses the dialog, logs the tap and then calls onCloseListener.
 */
package com.evvatia.w.route.ui.topopro.iap

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.evvatia.w.R
import com.evvatia.w.databinding.DialogWarningTopoRisksBinding
import com.evvatia.w.utils.Utils

class MountainDisclaimerDialogFragment : DialogFragment(R.layout.dialog_warning_topo_risks) {

    private lateinit var binding: DialogWarningTopoRisksBinding
    // Callback invoked once the dialog has been closed
    var onCloseListener: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DialogWarningTopoRisksBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Utils.logEvent(requireContext() , "Open moutain disclaimer")
        // Back presses and outside taps do not dismiss the dialog, so the close button, through
        // close(), is the intended way out.
        isCancelable = false


        view.findViewById<Button>(R.id.disclaimerCloseButton).setOnClickListener {
            close()
        }
        val window = dialog?.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        arguments?.run {
            // getInt returns 0 when the key is absent, and 0 is never a valid resource id, so in
            // that case the layout's default description stays.
            val message = getInt(CUSTOM_MESSAGE_ID)

            if (message != 0) {
                binding.dialogMountainDisclaimerFragment.findViewById<TextView>(R.id.disclaimerDescription).text =
                    getString(message)
            }
        }
    }

    /**
     * The listener runs after dismiss() and only on this path; a dismissal made any other way does
     * not call it.
     */
    fun close() {
        dismiss()
        Utils.logEvent(requireContext() , "Tap on close moutain disclaimer")
        onCloseListener?.invoke()
    }

    companion object {
        const val CUSTOM_MESSAGE_ID = "customMessageResId"

        /**
         * With a null id no arguments bundle is set at all, so onViewCreated skips the lookup and
         * keeps the default text.
         */
        fun newInstance(@StringRes customMessageResId: Int? = null) =
            MountainDisclaimerDialogFragment().apply {
                customMessageResId?.let {
                    arguments = bundleOf(
                        CUSTOM_MESSAGE_ID to it
                    )
                }
            }
    }
}
