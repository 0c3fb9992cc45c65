/*
 * Asks UserRepository to send a verification email in a coroutine on the IO dispatcher, scoped to
 * the ViewModel. It then publishes the recipient address through the single-shot emailSentToValue
 * event.
 */
package com.evvatia.w.utils.ui

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evvatia.w.account.EmailValidationResponse
import com.evvatia.w.common.data.DataResult
import com.evvatia.w.common.presentation.SingleLiveEvent
import com.evvatia.w.user.repository.UserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EmailValidationViewModel : ViewModel() {

    val emailSentToValue = SingleLiveEvent<String?>()

    fun sendVerificationEmail(activity: Activity, userRepository: UserRepository) {

        viewModelScope.launch(Dispatchers.IO) {

            val sendEmailResult = userRepository.sendVerificationEmail()
            if (sendEmailResult is DataResult.Success) {
                val emailValidationResponse = sendEmailResult.data as EmailValidationResponse?
                val email = emailValidationResponse?.to ?: ""
                // postValue is needed because this runs off the main thread. A failed result posts
                // nothing, and a missing response or address posts an empty string.
                emailSentToValue.postValue(email)
            }
        }
    }
}
