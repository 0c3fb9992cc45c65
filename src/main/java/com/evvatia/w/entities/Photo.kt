package com.evvatia.w.entities

class Photo(private val isAlreadyPushed: Boolean, val id: Int, val path: String) {
    /**
     * The property is private, so this function is its only reader.
     */
    fun isAlreadyPushed(): Boolean {
        return isAlreadyPushed
    }
}
