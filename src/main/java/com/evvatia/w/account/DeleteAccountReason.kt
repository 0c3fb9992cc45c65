/*
 * Holds a deletion reason as display text plus reason_key, and is open for subclassing.
 */
package com.evvatia.w.account

open class DeleteAccountReason(val description: String, val reason_key: String)
