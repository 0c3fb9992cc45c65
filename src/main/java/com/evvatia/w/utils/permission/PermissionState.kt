/*
 * Maps each permission state to the integer kept in preferences, and maps that integer back.
 */
package com.evvatia.w.utils.permission

import kotlin.jvm.JvmStatic

// Beware of changing this list's values as they are saved in SharedPref, changing them breaks the stored states
enum class PermissionState(val value: Int) {
    DENIED_TWICE(-2),
    DENIED_ONCE(-1),
    GRANTED(0),
    NOT_ASKED(1),
    ALWAYS_ASK(2);

    companion object {
        @JvmStatic
        fun getStateFromValue(value: Int): PermissionState {
            // Unrecognised integers fall back to NOT_ASKED, so an unknown stored value leads to
            // the user being asked again rather than to an error.
            return when (value) {
                -2 -> DENIED_TWICE
                -1 -> DENIED_ONCE
                0 -> GRANTED
                1 -> NOT_ASKED
                2 -> ALWAYS_ASK
                else -> NOT_ASKED
            }
        }

        @JvmStatic
        fun getValueFromState(permissionState: PermissionState): Int {
            // Returns the same number as the value property of each constant.
            return when (permissionState) {
                DENIED_TWICE -> -2
                DENIED_ONCE -> -1
                GRANTED -> 0
                NOT_ASKED -> 1
                ALWAYS_ASK -> 2
            }
        }
    }
}
