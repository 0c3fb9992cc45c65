/*
 * Exception type carrying a message and, optionally, an underlying cause.
 */
package com.evvatia.w.revenuecat

class RevenueCatException : Exception {
    constructor(message: String?) : super(message)
    constructor(message: String?, cause: Throwable) : super(message, cause)
}
