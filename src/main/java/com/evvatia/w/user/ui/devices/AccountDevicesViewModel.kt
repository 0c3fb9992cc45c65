/*
 * Loads the user's device providers from UserRepository and publishes them as LiveData, adding one
 * app provider when a feature flag is on. The screen sets currentlyRequestedProvider before
 * opening a partner's authorisation page, then passes each browser URL to treatBrowserCurrentURL.
 * A matching redirect's query parameters become a partner-specific DeviceAuthBody. Iphigénie
 * bodies are saved to preferences and trigger a provider reload and a free-trial activation
 * through AuroraRepository, while other bodies are posted to UserRepository. One-shot outcomes go
 * out through SingleLiveEvents.
 */
package com.evvatia.w.user.ui.devices

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evvatia.w.common.data.DataResult
import com.evvatia.w.common.presentation.SingleLiveEvent
import com.evvatia.w.firebase.FeatureFlagManager
import com.evvatia.w.repository.user.CurrentUser
import com.evvatia.w.user.repository.AuroraRepository
import com.evvatia.w.user.repository.UserRepository
import com.evvatia.w.utils.Utils
import dagger.hilt.android.qualifiers.ApplicationContext
import java.net.URL
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

class AccountDevicesViewModel @Inject constructor (
    @ApplicationContext val applicationContext: Context,
    private val auroraRepository: AuroraRepository,
    private val userRepository: UserRepository,
    private val featureFlagManager: FeatureFlagManager
) : ViewModel() {

    @Inject
    lateinit var currentUser: CurrentUser

    /**
     * On a failure or exception this holds an error result.
     */
    val providersLiveData = MutableLiveData<DataResult<Array<DeviceProvider>>>()
    /**
     * This is set only when the feature flag is on; otherwise it stays null and getAppsProvider
     * returns null.
     */
    val appsLiveData = MutableLiveData<DataResult<Array<DeviceProvider>>>()
    val authRequestData = SingleLiveEvent<DataResult<Void>>()

    val iphiLinkRequestData = SingleLiveEvent<DataResult<Void>>()

    val iphigenieOfferActivation = SingleLiveEvent<DataResult<Void>>()

    /**
     * If this is null when a redirect arrives, treatBrowserCurrentURL does nothing.
     */
    var currentlyRequestedProvider: DeviceProvider? = null

    fun fetchDevices() {
        // The work runs on the IO dispatcher, so results go out through postValue, and any thrown
        // exception is turned into an error result.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val dataResult = userRepository.getDevicesProvider()

                if(dataResult is DataResult.Success<Array<DeviceProvider>>) {
                    providersLiveData.postValue(dataResult)
                    // App providers are published only after device providers load successfully.
                    addAppsProviders()
                } else {
                    Timber.e("Error while fetching device providers")
                    providersLiveData.postValue(DataResult.Error())
                }
            } catch (e: Exception) {
                Timber.e("Error while fetching device providers $e")
                providersLiveData.postValue(DataResult.Error())
            }
        }
    }

    private fun addAppsProviders() {
        if (featureFlagManager.isIphiProviderFeatureFlag()) {
            appsLiveData.postValue(DataResult.Success(arrayOf(createIphigenieProvider(applicationContext))))
        }
    }

    /**
     * This reads the last value that has reached the LiveData. It returns null before the first
     * success or after an error, and an out-of-range index throws.
     */
    fun getDeviceProvider(index: Int): DeviceProvider? {
        val dataResult = providersLiveData.value

        return if(dataResult is DataResult.Success<Array<DeviceProvider>?>) dataResult.data?.get(index) else null
    }

    fun getAppsProvider(index: Int): DeviceProvider? {
        val dataResult = appsLiveData.value

        return if(dataResult is DataResult.Success<Array<DeviceProvider>?>) dataResult.data?.get(index) else null
    }

    fun treatBrowserCurrentURL(url: URL) {
        // The prefix check ignores case, and any other URL is skipped without posting anything.
        if (!(url.toString().startsWith("https://api.outdoor.example/authorise", ignoreCase = true))) return
        currentlyRequestedProvider?.let { provider ->
            url.query?.let { queryString ->
                val queryParameters: Map<String, String> =
                    queryString.split("&")
                        .mapNotNull {
                            // For example, "code=abc&state=x" gives {code=abc, state=x}. A piece
                            // with no '=' or with two of them is dropped, values are not
                            // URL-decoded, and for a repeated key the last one wins.
                            val keyValue = it.split("=")
                            if (keyValue.size == 2) keyValue[0] to keyValue[1] else null
                        }
                        .toMap()

                try {
                    val authBody = createAuthBody(provider, queryParameters, currentUser.id)
                    // Tokens are saved on the caller's thread, the activation runs in the
                    // background, and link success is posted at once without waiting for it.
                    if (authBody is IphigenieProviderBody) {
                        saveTokensAndRefreshProviders(authBody)
                        treatIphiSuccess(authBody)
                        iphiLinkRequestData.postValue(DataResult.Success())
                    } else {
                        postAuthBody(authBody)
                    }
                } catch (e: Exception) {
                    // A missing parameter makes createAuthBody throw, which ends up here as an
                    // authorisation error.
                    authRequestData.postValue(DataResult.Error())
                }
            } ?: run {
                // This branch runs when the redirect URL has no query string.
                authRequestData.postValue(DataResult.Error())
            }
        }
    }

    private fun postAuthBody(authBody: DeviceAuthBody) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val dataResult = userRepository.postDeviceAuthBody(authBody)
                authRequestData.postValue(dataResult)
            } catch (e: Exception) {
                Timber.e("Error while posting auth body $e")
                authRequestData.postValue(DataResult.Error())
            }
        }
    }

    private fun createAuthBody(
        provider: DeviceProvider,
        authResult: Map<String, String>,
        userId: Int? = null
    ): DeviceAuthBody {
        // Suunto needs "code". Garmin needs the URL's token and verifier plus the provider's
        // stored secret. Iphigénie needs both tokens and a user id. Suunto and Garmin are matched
        // exactly, and only the Iphigénie check lowercases the partner name first.
        if (provider.partner == "suunto") {
            return authResult["code"]?.let { SuuntoProviderAuthBody(it) } ?: throw Exception("Missing code")
        } else if (provider.partner == "garmin") {
            val token = authResult["oauth_token"]
            val verifier = authResult["oauth_verifier"]
            val secret = provider.secret

            return if (token != null && verifier != null && secret != null) {
                GarminProviderAuthBody(token, verifier, secret)
            } else {
                throw Exception("Missing token, verifier or secret")
            }
        } else if (provider.partner.lowercase() == "iphigénie") {
            val accessToken = authResult["iph_access"]
            val refreshToken = authResult["iph_refresh"]
            return if (accessToken != null && refreshToken != null && userId != null)
                IphigenieProviderBody(accessToken, refreshToken, userId)
            else throw Exception("No provider found")
        } else {
            throw Exception("No provider found")
        }
    }

    fun treatIphiSuccess(iphi: IphigenieProviderBody) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val dataResult = auroraRepository.activateIphigenieFreeTrialOffer(iphi)

                // Only a result equal to Success(null) counts as success. Any other result is cast
                // to Error, and a result of another type would throw, which the catch below turns
                // into an error.
                if (dataResult == DataResult.Success(null)) {
                    currentUser.setPremiumGift(true)
                    iphigenieOfferActivation.postValue(DataResult.Success())
                } else {
                    dataResult as DataResult.Error
                    // A 403 is logged as an offer that is already active. The tokens are still
                    // stored and providers reloaded, and the status code is passed on to
                    // observers.
                    if (dataResult.statusCode == 403) {
                        saveTokensAndRefreshProviders(iphi)

                        iphigenieOfferActivation.postValue(DataResult.Error(statusCode = dataResult.statusCode))
                        Utils.logEvent(applicationContext, "Iphigenie offer already activated")
                    } else {
                        val errorMessage = dataResult.message
                        iphigenieOfferActivation.postValue(DataResult.Error(message = errorMessage))
                        Timber.e("Error while posting auth body $errorMessage")
                    }
                }
            } catch (e: Exception) {
                Timber.e("Error while posting auth body $e")
                iphigenieOfferActivation.postValue(DataResult.Error())
            }

        }
    }

    /**
     * The three preference writes happen before fetchDevices starts its asynchronous reload.
     */
    private fun saveTokensAndRefreshProviders(iphi: IphigenieProviderBody) {
        Utils.putPref(applicationContext, IPHI_ACCESS_TOKEN, iphi.access)
        Utils.putPref(applicationContext, IPHI_REFRESH_TOKEN, iphi.refresh)
        Utils.putPref(applicationContext, IPHI_APP_CONNECTED, true)

        fetchDevices()
    }

    fun disconnectIphigenie() {
        auroraRepository.disconnectIphigenie(applicationContext)
    }

}
