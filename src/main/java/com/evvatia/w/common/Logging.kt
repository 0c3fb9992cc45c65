/*
 * Logging helpers built on Timber and Firebase Crashlytics. The non-fatal helpers print the stack
 * trace and record the exception in Crashlytics. The level helpers send the message both to Timber
 * and to the Crashlytics log.
 */
package com.evvatia.w.common

import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

/**
 * Wraps the text in a new Exception, so the recorded stack trace points at this helper.
 */
fun remoteLogNonFatalError(message:String) {
    remoteLogNonFatalError(Exception(message))
}

fun remoteLogNonFatalError(exception: Exception) {
    exception.printStackTrace()
    FirebaseCrashlytics.getInstance().recordException(exception)
}

/**
 * The extra log line carries the request URL alongside the recorded exception.
 */
fun remoteLogNonFatalErrorWithDetails(exception: Exception, requestURL:String) {
    exception.printStackTrace()
    FirebaseCrashlytics.getInstance().log("Exception ${exception.message} when requested $requestURL")
    FirebaseCrashlytics.getInstance().recordException(exception)
}

fun warningLog(message:String) {
    Timber.w(message)
    FirebaseCrashlytics.getInstance().log(message)
}

fun debugLog(message:String) {
    Timber.d(message)
    FirebaseCrashlytics.getInstance().log(message)
}

fun errorLog(message:String) {
    Timber.e(message)
    FirebaseCrashlytics.getInstance().log(message)
}
