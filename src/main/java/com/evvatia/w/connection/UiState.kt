/*
 * Names the states the connection screen can be in, starting from INITIAL.
 */
package com.evvatia.w.connection

enum class UiState {
    INITIAL,
    SIGN_UP,
    SIGN_IN,
    FORGOT,
}
