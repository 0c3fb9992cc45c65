/*
 * Hilt-provided view model that only holds the injected CurrentUser as a public mutable property,
 * with no further logic.
 */
package com.evvatia.w.iphigenie_offer

import androidx.lifecycle.ViewModel
import com.evvatia.w.repository.user.CurrentUser
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class IphigenieOfferViewModel @Inject constructor(
    var currentUser: CurrentUser
): ViewModel() {
}
