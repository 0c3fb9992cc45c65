package com.evvatia.w.comms

/**
 * Marks a function with the `Cache-Control` value to use for it.
 *
 * @property maxAge `Cache-Control` directive; defaults to a max age of one week
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class ReadOnlyCacheControl(val maxAge: String = "max-age=$ONE_WEEK_MAX_AGE")

/**
 * Seconds in seven days: 7 × 24 × 3600 = 604800.
 */
private const val ONE_WEEK_MAX_AGE = "604800"
