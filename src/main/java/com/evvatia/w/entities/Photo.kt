/*
 * Immutable photo record; the pushed flag is read only through its getter.
 */
package com.evvatia.w.entities

class Photo(private val isAlreadyPushed: Boolean, @JvmField val id: Int, @JvmField val path: String) {
    fun isAlreadyPushed(): Boolean {
        return isAlreadyPushed
    }
}
