package com.evvatia.w.utils

/**
 * A generic class that contains data and status about loading this data.
 */
data class Resource<out T>(val status: Status, val data: T?, val message: String?) {

	enum class Status {
		SUCCESS, ERROR, LOADING
	}

	companion object {
		/**
		 * Only error sets a message. success and loading always carry a null one.
		 */
		fun <T> success(data: T?): Resource<T?> {
			return Resource(Status.SUCCESS, data, null)
		}

		/**
		 * An error may still carry data, which defaults to null.
		 */
		fun <T> error(message: String, data: T? = null): Resource<T?> {
			return Resource(Status.ERROR, data, message)
		}

		fun <T> loading(data: T? = null): Resource<T?> {
			return Resource(Status.LOADING, data, null)
		}
	}
}
