package com.evvatia.w.account

import android.content.Context

/**
 * The reasons a user can give for deleting the account: shown text plus the key the server keeps.
 */
interface DeleteAccountReasonRepository {
    fun getDeleteAccountReasons(context: Context): List<DeleteAccountReason>
}
