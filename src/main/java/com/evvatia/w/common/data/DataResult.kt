package com.evvatia.w.common.data

import java.util.Objects

/**
 * The outcome of a repository call: the data, data still on its way (a local copy), or an error.
 * Not sealed: callers branch on Success and Error only, and only the upload reports Loading.
 */
abstract class DataResult<out T> {

    data class Success<out T>(val data: T? = null) : DataResult<T>()

    data class Loading<out T>(val data: T? = null) : DataResult<T>()

    /**
     * Callers name the text message, errorMessage or exceptionMessage and the HTTP code statusCode
     * or responseCode; each pair is read back as [message] and [statusCode].
     */
    class Error<out T>(
        val messageId: Int? = null,
        message: String? = null,
        statusCode: Int? = null,
        errorMessage: String? = null,
        exceptionMessage: String? = null,
        responseCode: Int? = null,
    ) : DataResult<T>() {
        val message: String? = message ?: errorMessage ?: exceptionMessage
        val statusCode: Int? = statusCode ?: responseCode

        override fun equals(other: Any?) = other is Error<*> &&
            other.messageId == messageId && other.message == message && other.statusCode == statusCode

        override fun hashCode() = Objects.hash(messageId, message, statusCode)

        override fun toString() = "Error(messageId=$messageId, message=$message, statusCode=$statusCode)"
    }
}
