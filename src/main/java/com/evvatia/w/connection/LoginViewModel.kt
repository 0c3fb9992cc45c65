/*
 * Decides whether the login screen's main action is enabled: computeActionState picks the input
 * check matching uiState and posts it to mainActionAllowed, which starts true.
 */
package com.evvatia.w.connection

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class LoginViewModel : ViewModel() {

  var uiState =  UiState.INITIAL

  val mainActionAllowed = MutableLiveData(true)

  fun computeActionState(userInput: SignupUserInput) {
    mainActionAllowed.value = when (uiState) {
      UiState.INITIAL -> true
      UiState.SIGN_UP -> userInput.signupInputProvided
      UiState.SIGN_IN -> userInput.signinInputProvided
      UiState.FORGOT -> userInput.emailProvided
    }
  }
}
