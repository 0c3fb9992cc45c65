/*
 * Payload-free outcome: Success, or Failure carrying an optional message id.
 */
package com.evvatia.w.common.data

sealed class BinaryResult {
    object Success : BinaryResult()
    data class Failure(val messageId: Int? = null) : BinaryResult()
}
