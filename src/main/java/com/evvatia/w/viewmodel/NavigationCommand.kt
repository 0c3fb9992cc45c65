/*
 * Navigation requests: go to the given directions, or go back.
 */
package com.evvatia.w.viewmodel

import androidx.navigation.NavDirections

sealed class NavigationCommand {
    data class ToDirection(val directions: NavDirections) : NavigationCommand()
    object Back : NavigationCommand()
}
