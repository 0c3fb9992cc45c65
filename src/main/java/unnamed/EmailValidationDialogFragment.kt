/*
 * Asks the user to verify their identity by email and, when the positive button is tapped, runs
 * the callback passed to the constructor. The negative button only dismisses. From onCreate, the
 * fragment observes the view model's emailSentToValue, and each emitted address is shown in a long
 * toast. Any dismissal is forwarded to the listener registered through setOnDismissListener.
 */
package unnamed

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.evvatia.w.R
import com.evvatia.w.utils.ui.EmailValidationViewModel
import timber.log.Timber

class EmailValidationDialogFragment(val onSendEmailTapped: (() -> Unit)? = null) : DialogFragment() {
    
    companion object {
        
        fun newInstance(onSendEmailTapped: () -> Unit): EmailValidationDialogFragment {
            return EmailValidationDialogFragment(onSendEmailTapped)
        }
    }

    /**
     * Scoped to this fragment and created lazily on first access, which happens when bind
     * registers its observer.
     */
    val viewModel: EmailValidationViewModel by viewModels()
    
    private var onDismissListener: (() -> Unit)? = null

    fun setOnDismissListener(listener: (() -> Unit)?) {
        onDismissListener = listener
    }
    
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = checkNotNull(this.activity) { "Activity cannot be null" }
        
        val alertDialog = AlertDialog.Builder(activity)
            .setTitle(activity.getString(R.string.alert_verify_identity_title))
            .setMessage(activity.getString(R.string.alert_verify_identity_description))
            .setPositiveButton(activity.getString(R.string.alert_verify_identity_send_action)) { _, _ ->
                Timber.d("\uD83D\uDC8C Will send verification email")
                // With no callback the tap only closes the dialog, because AlertDialog buttons
                // dismiss it after their handler runs.
                onSendEmailTapped?.invoke()
            }.setNegativeButton(activity.getString(R.string.login_dialog_not_now)) { _, _ ->
                dismiss()
            }.create()

        // Stretches the dialog window to full width and height. Nothing is resized if the dialog
        // has no window yet.
        alertDialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        return alertDialog
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering here means the observer is attached once per fragment instance, before
        // onCreateDialog builds the dialog.
        bind()
    }
    
    fun bind() {
        // Tied to the fragment lifecycle, so no toast is shown once the fragment is destroyed.
        viewModel.emailSentToValue.observe(this) { emailAddress ->
            Toast.makeText(
                requireContext(),
                getString(R.string.verify_identity_email_sent_android, emailAddress),
                Toast.LENGTH_LONG
            ).show()
        }
    }
    
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the base class's dismissal handling, whether the dialog closed by a button,
        // dismiss() or cancel.
        onDismissListener?.invoke()
    }
}
