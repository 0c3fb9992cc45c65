/*
 * Prompts the user to sign in. The positive button builds an AuthNavigationService from the host
 * activity, asks it to load the login with 400, then deletes the stored user prefs. The window is
 * made non-touch-modal and undimmed, so touches outside it reach what is behind. Any dismissal is
 * forwarded to the optional listener.
 */
package unnamed

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.evvatia.w.R
import com.evvatia.w.auth.AuthNavigationService
import com.evvatia.w.repository.user.CurrentUser

class LogInDialogFragment : DialogFragment() {
    
    companion object {
        
        fun newInstance(): LogInDialogFragment {
            return LogInDialogFragment()
        }
    }
    
    /**
     * Assigned only inside the positive-button handler, so reading it before that tap throws
     * UninitializedPropertyAccessException.
     */
    lateinit var authNavigationService: AuthNavigationService
    private var onDismissListener: (() -> Unit)? = null

    fun setOnDismissListener(listener: (() -> Unit)?) {
        onDismissListener = listener
    }
    
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = checkNotNull(getActivity()) { "Activity cannot be null" }
        val alertDialog = AlertDialog.Builder(activity)
            .setTitle(activity.getString(R.string.login_dialog_title))
            .setMessage(activity.getString(R.string.login_dialog_message))
            .setPositiveButton(activity.getString(R.string.login_dialog_sign_in)) { _, _ ->
                authNavigationService = AuthNavigationService(activity)
                authNavigationService.loadLogin(400)
                // Prefs are cleared only after the login load has been requested.
                CurrentUser.deleteUserPrefs(activity)
            }
            .setNegativeButton(activity.getString(R.string.login_dialog_not_now)) { _, _ ->
                dismiss()
            }
            .create()
        
        alertDialog.window?.apply {
            // Passing the flag as both value and mask sets FLAG_NOT_TOUCH_MODAL alone and leaves
            // the other window flags unchanged.
            setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
            )
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        
        return alertDialog
    }
    
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener?.invoke()
    }
}
