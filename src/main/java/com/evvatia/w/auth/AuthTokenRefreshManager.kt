package com.evvatia.w.auth

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.evvatia.w.common.data.DataResult
import com.evvatia.w.common.data.NoConnectivityException
import com.evvatia.w.common.remoteLogNonFatalError
import com.evvatia.w.comms.RefreshResponse
import com.evvatia.w.utils.NetworkUtils
import java.net.URLEncoder
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Manages token refresh operations for the authentication system.
 * 
 * This class handles:
 * - Token expiration checking
 * - Background token refresh when needed
 * - Automatic token refresh on app start
 * 
 * The Manager works with AuthRepository and AuthPreferencesRepository to
 * handle token operations.
 */
class AuthTokenRefreshManager @Inject constructor(
    private val authRepository: AuthRepository,
    private val authPreferencesRepository: AuthPreferencesRepository,
) {
    /**
     * Milliseconds, while the expiry values are compared in seconds.
     */
    private val TOKEN_EXPIRATION_THRESHOLD_MILLIS = 60 * 1000

    /**
     * Refreshes token if it is about to expire, either in the access token or the refresh token.
     */
    fun refreshTokenIfIsAboutToExpire(activity: AppCompatActivity, uiActions: AuthUIActions) {
        // When offline nothing runs, and no failure callback fires.
        if (needsTokenRefresh() && NetworkUtils.haveConnection(activity)) {
            performTokenRefresh(activity, uiActions)
        }
    }
    
    /**
     * Refreshes token at application start in the background, logging unexpected failures remotely.
     */
    fun refreshTokenAtAppStart(activity: AppCompatActivity, uiActions: AuthUIActions) {
        // Tied to the activity's lifecycle; if the activity is destroyed first, the job is
        // cancelled and no callback fires.
        activity.lifecycleScope.launch(Dispatchers.IO) {
            try {
                val refreshToken = authPreferencesRepository.getRefreshToken()
                // The refresh token is URL-encoded before it reaches the repository.
                val encodedRefreshToken = URLEncoder.encode(refreshToken, "UTF-8")
                val refreshTokenResult = authRepository.refreshToken(encodedRefreshToken)
                
                // The result is handed back on the main thread, so uiActions callbacks always run
                // there.
                withContext(Dispatchers.Main) {
                    handleTokenRefreshResult(refreshTokenResult, activity, uiActions)
                }
            } catch (e: NoConnectivityException) {
                // This catch must stay before the generic Exception catch, or it would never be
                // reached. Connectivity is reported as lost without re-checking.
                withContext(Dispatchers.Main) {
                    uiActions.onTokenRefreshFailure(isConnected = false)
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    remoteLogNonFatalError("Refresh token result exception")
                    uiActions.onTokenRefreshFailure(isConnected = NetworkUtils.haveConnection(activity))
                }
            }
        }
    }
    
    /**
     * Checks if either access token or refresh token needs refreshing.
     */
    private fun needsTokenRefresh(): Boolean {
        // Users who never logged in are never refreshed, whatever the stored expiries say.
        return authPreferencesRepository.isUserPreviouslyLoggedIn() &&
            (isTokenAboutToExpire(authPreferencesRepository.getAccessTokenExpiry()) ||
             isTokenAboutToExpire(authPreferencesRepository.getRefreshTokenExpiry()))
    }
    
    /**
     * Check if token is about to expire; the expiry time is in seconds.
     */
    private fun isTokenAboutToExpire(expiryTime: Long): Boolean {
        // Expiry is in seconds, so the 60 000 ms threshold becomes 60 s. With an expiry of 1000,
        // this returns true once the clock reaches 940 seconds.
        return System.currentTimeMillis() / 1_000 >= expiryTime - TOKEN_EXPIRATION_THRESHOLD_MILLIS / 1_000
    }
    
    /**
     * Perform token refresh
     */
    private fun performTokenRefresh(activity: AppCompatActivity, uiActions: AuthUIActions) {
        activity.lifecycleScope.launch(Dispatchers.IO) {
            try {
                val refreshToken = authPreferencesRepository.getRefreshToken()
                val encodedRefreshToken = URLEncoder.encode(refreshToken, "UTF-8")
                val refreshTokenResult = authRepository.refreshToken(encodedRefreshToken)

                withContext(Dispatchers.Main) {
                    handleTokenRefreshResult(refreshTokenResult, activity, uiActions)
                }
            } catch (e: NoConnectivityException) {
                withContext(Dispatchers.Main) {
                    uiActions.onTokenRefreshFailure(isConnected = false)
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    uiActions.onTokenRefreshFailure(isConnected = NetworkUtils.haveConnection(activity))
                }
            }
        }
    }
    
    /**
     * Handle the result of a token refresh operation
     */
    fun handleTokenRefreshResult(
        refreshTokenResult: DataResult<RefreshResponse>, 
        activity: Activity,
        uiActions: AuthUIActions
    ) {
        when (refreshTokenResult) {
            is DataResult.Success -> {
                // A success with null data still counts as a failure. Data with a null token
                // reports success without storing anything.
                refreshTokenResult.data?.let { refreshResponse ->
                    refreshResponse.token?.let { token ->
                        authPreferencesRepository.storeAccessToken(token, refreshResponse.expires)
                    }
                    uiActions.onTokenRefreshSuccess()
                } ?: run {
                    uiActions.onTokenRefreshFailure(isConnected = NetworkUtils.haveConnection(activity))
                }
            }
            
            else -> {
                uiActions.onTokenRefreshFailure(isConnected = NetworkUtils.haveConnection(activity))
            }
        }
    }
}
