/*
 * Builds the navigation requests that lead from the delete-reason screen to the close-account
 * screen. Two private NavDirections data classes differ only in their action ID. Each puts
 * deleteReason and deleteReasonKey into a Bundle under those exact key names, so the destination
 * must read the same keys. Callers reach these classes only through the companion factories, which
 * return the NavDirections interface.
 */
package com.evvatia.w.account

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.navigation.NavDirections
import com.evvatia.w.R

/**
 * The private constructor leaves the companion functions as the only way in.
 */
class DeleteAccountReasonFragmentDirections private constructor() {
  private data class ActionDeleteAccountReasonFragmentToCloseAccountFragment(
    public val deleteReason: String = "",
    public val deleteReasonKey: String = "",
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_deleteAccountReasonFragment_to_closeAccountFragment

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        // A new Bundle is built each time arguments is read. Arguments the caller leaves out are
        // sent as empty strings rather than dropped.
        val result = Bundle()
        result.putString("deleteReason", this.deleteReason)
        result.putString("deleteReasonKey", this.deleteReasonKey)
        return result
      }
  }

  private data class ActionDeleteAccountReasonFragmentToCloseAccountFragmentWithReason(
    public val deleteReason: String = "",
    public val deleteReasonKey: String = "",
  ) : NavDirections {
    /**
     * This action sends the same arguments as the plain one but uses the withReason action ID.
     */
    public override val actionId: Int =
        R.id.action_deleteAccountReasonFragment_to_closeAccountFragment_withReason

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        result.putString("deleteReason", this.deleteReason)
        result.putString("deleteReasonKey", this.deleteReasonKey)
        return result
      }
  }

  companion object {
    public fun actionDeleteAccountReasonFragmentToCloseAccountFragmentWithReason(
      deleteReason: String = "",
      deleteReasonKey: String = "",
    ): NavDirections =
        ActionDeleteAccountReasonFragmentToCloseAccountFragmentWithReason(deleteReason,
        deleteReasonKey)

    public fun actionDeleteAccountReasonFragmentToCloseAccountFragment(
      deleteReason: String = "",
      deleteReasonKey: String = "",
    ): NavDirections = ActionDeleteAccountReasonFragmentToCloseAccountFragment(deleteReason,
        deleteReasonKey)
  }
}
