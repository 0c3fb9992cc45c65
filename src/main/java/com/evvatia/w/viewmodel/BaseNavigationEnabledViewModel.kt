/*
 * Gives view models a navigation channel: navigate and navigateBack wrap a NavigationCommand in an
 * Event and set it on a LiveData that fragments observe.
 */
package com.evvatia.w.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavDirections
import com.evvatia.w.utils.Event

abstract class BaseNavigationEnabledViewModel(application: Application): AndroidViewModel(application) {
    private val _navigation = MutableLiveData<Event<NavigationCommand>>()
    val navigation: LiveData<Event<NavigationCommand>>
        get() = _navigation
    fun navigate(navDirections: NavDirections) {
        // Setting value rather than posting it means these methods must be called on the main
        // thread.
        _navigation.value = Event(NavigationCommand.ToDirection(navDirections))
    }
    fun navigateBack() {
        _navigation.value = Event(NavigationCommand.Back)
    }
}
