package com.evvatia.w.utils

/**
 * Helper class for encapsulating event data that may only be used once.
 * I.e. A trigger to show an error msg.
 */
class Event<T>(private val content: T) {

	private var hasBeenHandled = false

	/**
	 * Get the content if it hasn't been handled.
	 */
	val contentIfNotHandled: T?
		get() {
			return if (hasBeenHandled) {
				null
			} else {
				// The first read sets the flag, so every later read returns null. peekContent
				// still returns the content.
				hasBeenHandled = true
				content
			}
		}

	/**
	 * Get the content regardless if it's been handled.
	 * Returns the hidden [content] value.
	 */
	fun peekContent(): T = content
}
