/*
 * Wraps each authentication call of the injected AuthDataSource (password and Facebook login,
 * password reset, token refresh, registration, language update) in a DataResult for callers. Every
 * method runs its data source call on Dispatchers.IO through withContext, then wraps the returned
 * object in DataResult.Success. An Exception thrown by that call is caught and returned as
 * DataResult.Error holding only its message, not rethrown. The methods share no state besides the
 * data source and need no call order.
 */
package com.evvatia.w.auth

import com.evvatia.w.common.data.DataResult
import com.evvatia.w.common.data.SafeRepository
import com.evvatia.w.comms.LoginResponse
import com.evvatia.w.comms.RefreshResponse
import com.evvatia.w.entities_json.RegistrationResponse
import com.evvatia.w.entities_json.SimpleMessageResult
import com.evvatia.w.entities_json.User
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AuthRepositoryImpl
@Inject
constructor(private val authDataSource: AuthDataSource) : SafeRepository(), AuthRepository {

    // Credentials go to the data source exactly as given; a blank email or password is not checked
    // here.
    override suspend fun getNewAccessToken(
        emailAddress: String,
        password: String
    ): DataResult<LoginResponse> {
        return try {
            // withContext suspends the caller until the IO work finishes and hands back its value,
            // so result is the data source's response object.
            val result = withContext(Dispatchers.IO) {
                authDataSource.getNewAccessToken(
                    emailAddress,
                    password,
                )
            }

            DataResult.Success(result)
        } catch (e: Exception) {
            // e.message can be null, so the Error may carry no text, and the exception type is
            // dropped either way.
            DataResult.Error(exceptionMessage = e.message)
        }
    }

    override suspend fun getNewAccessTokenViaFacebook(
        source: String,
        facebookToken: String,
        platform: String
    ): DataResult<LoginResponse> {
        return try {
            val result = withContext(Dispatchers.IO) {
                // Arguments are forwarded positionally, so their order must match the data
                // source's parameter order.
                authDataSource.getNewAccessTokenViaFacebook(
                    source,
                    facebookToken,
                    platform,
                )
            }

            DataResult.Success(result)
        } catch (e: Exception) {
            DataResult.Error(exceptionMessage = e.message)
        }
    }

    override suspend fun resetPassword(
        emailAddress: String,
    ):
            DataResult<SimpleMessageResult> {
        return try {
            val result = withContext(Dispatchers.IO) {
                authDataSource.resetPassword(
                    emailAddress,
                )
            }

            DataResult.Success(result)
        } catch (e: Exception) {
            DataResult.Error(exceptionMessage = e.message)
        }
    }

    override suspend fun refreshToken(refreshToken: String)
            : DataResult<RefreshResponse> {
        // A failed refresh shows up as an Error value, so callers must check the result type
        // rather than catch.
        return try {
            val result = withContext(Dispatchers.IO) {
                authDataSource.refreshToken(
                    refreshToken,
                )
            }

            DataResult.Success(result)
        } catch (e: Exception) {
            DataResult.Error(exceptionMessage = e.message)
        }

    }

    override suspend fun register(
        displayName: String,
        emailAddress: String,
        password: String,
        platform: String, lang: String,
    ): DataResult<RegistrationResponse> {
        return try {
            val result = withContext(Dispatchers.IO) {
                authDataSource.register(
                    displayName,
                    emailAddress,
                    password,
                    platform, lang,
                )
            }

            DataResult.Success(result)
        } catch (e: Exception) {
            DataResult.Error(exceptionMessage = e.message)
        }
    }

    // On success the User returned by the data source is wrapped unchanged.
    override suspend fun sendUserLanguage(token: String, languageOrder: String): DataResult<User> {
        return try {
            val result = withContext(Dispatchers.IO) {
                authDataSource.sendUserLanguage(
                    token, languageOrder
                )
            }

            DataResult.Success(result)
        } catch (e: Exception) {
            DataResult.Error(exceptionMessage = e.message)
        }
    }
}
