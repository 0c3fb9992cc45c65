/*
 * Builds the account-deletion reasons by pairing each fixed server key with its localized text,
 * which is read from the given context on every call.
 */
package com.evvatia.w.account

import android.content.Context
import com.evvatia.w.R
import javax.inject.Inject

class DeleteAccountReasonRepositoryImpl @Inject constructor() : DeleteAccountReasonRepository {

    /**
     * Each pair is destructured, so "privacy" with its string id becomes a reason whose
     * description is that string in the context's locale and whose key is "privacy".
     */
    override fun getDeleteAccountReasons(context: Context): List<DeleteAccountReason> =
        REASONS.map { (key, textId) -> DeleteAccountReason(context.getString(textId), key) }

    companion object {
        // Sent as reason_key, in the order shown.
        private val REASONS = listOf(
            "not_using" to R.string.delete_account_reason_not_using,
            "missing_features" to R.string.delete_account_reason_missing_features,
            "too_expensive" to R.string.delete_account_reason_too_expensive,
            "privacy" to R.string.delete_account_reason_privacy,
            "other_account" to R.string.delete_account_reason_other_account,
            "other" to R.string.delete_account_reason_other
        )
    }
}
