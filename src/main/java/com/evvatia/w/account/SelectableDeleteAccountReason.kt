package com.evvatia.w.account

import java.util.Objects

/**
 * A reason as a row of the list. Two rows are equal only with the same selection, so the list
 * redraws the check mark when the selection moves.
 */
class SelectableDeleteAccountReason(
    description: String,
    reason_key: String,
    val selected: Boolean = false
) : DeleteAccountReason(description, reason_key) {

    override fun equals(other: Any?): Boolean =
        other is SelectableDeleteAccountReason && other.description == description &&
            other.reason_key == reason_key && other.selected == selected

    override fun hashCode(): Int = Objects.hash(description, reason_key, selected)
}
