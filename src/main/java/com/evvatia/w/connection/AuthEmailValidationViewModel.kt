/*
 * Sends a verification email through the user repository in viewModelScope, so the coroutine is
 * tied to the view model's lifetime and the caller does not wait for it.
 */
package com.evvatia.w.connection

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.evvatia.w.user.repository.UserRepository

import javax.inject.Inject

import kotlinx.coroutines.launch

class AuthEmailValidationViewModel @Inject constructor(
  val userRepository: UserRepository
) : ViewModel() {

  fun triggerEmailValidation() {
    viewModelScope.launch {
      userRepository.sendVerificationEmail()
    }
  }
}
