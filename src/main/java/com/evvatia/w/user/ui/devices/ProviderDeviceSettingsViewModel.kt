/*
 * Runs provider revocation and privacy switching on the IO dispatcher inside viewModelScope. Each
 * outcome goes to its own LiveData field, which the UI observes. The two calls are independent and
 * need no order.
 */
package com.evvatia.w.user.ui.devices

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evvatia.w.common.data.DataResult
import com.evvatia.w.user.repository.AuroraRepository
import com.evvatia.w.user.repository.UserRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ProviderDeviceSettingsViewModel @Inject
constructor(
    @ApplicationContext val applicationContext: Context,
    private val userRepository: UserRepository,
    private val auroraRepository: AuroraRepository): ViewModel() {

    // A later revoke overwrites this value, and postValue calls made in quick succession may reach
    // observers only as the last one.
    val revokeRequestData = MutableLiveData<DataResult<Void>>()
    // On success this holds the setting the user requested rather than a value read from the
    // response.
    val privacyRequestData = MutableLiveData<DataResult<Boolean>>()

    fun revokeServiceProviderAccess(providerKey: String) {
        // postValue is used because this block runs off the main thread, where setValue is not
        // allowed.
        viewModelScope.launch(Dispatchers.IO) {
            // Iphigénie is disconnected through the Aurora repository instead of the user API
            if (providerKey == "Iphig\u00e9nie"){
                // Only local tokens are cleared, so the disconnect always succeeds.
                auroraRepository.disconnectIphigenie(applicationContext)
                revokeRequestData.postValue(DataResult.Success())
            } else {
                // The repository result, whether success or error, is forwarded unchanged.
                val response = userRepository.revokeServiceProviderAccess(providerKey)
                revokeRequestData.postValue(response)
            }
        }
    }

    fun switchPrivacySettings(providerKey: String, makePublic: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = userRepository.switchServiceProviderPrivacySetting(
                ProviderPrivacyBody(makePublic, providerKey))
            if (result is DataResult.Success) {
                // A request with makePublic true posts Success(true).
                privacyRequestData.postValue(DataResult.Success(makePublic))
            } else {
                // Only messageId is carried over, and any result that is neither Success nor Error
                // posts nothing.
                if (result is DataResult.Error) {
                    privacyRequestData.postValue(DataResult.Error(result.messageId))
                }
            }
        }
    }
}
