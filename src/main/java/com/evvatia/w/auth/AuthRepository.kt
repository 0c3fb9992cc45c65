/*
 * Declares the authentication operations as suspend calls that take the same inputs as the remote
 * endpoints. Each result is wrapped in DataResult, so callers receive every outcome, success or
 * failure, through one type.
 */
package com.evvatia.w.auth

import com.evvatia.w.common.data.DataResult
import com.evvatia.w.comms.LoginResponse
import com.evvatia.w.comms.RefreshResponse
import com.evvatia.w.entities_json.RegistrationResponse
import com.evvatia.w.entities_json.SimpleMessageResult
import com.evvatia.w.entities_json.User

interface AuthRepository {
    suspend fun getNewAccessToken(emailAddress: String, password: String) : DataResult<LoginResponse>

    suspend fun refreshToken(refreshToken: String): DataResult<RefreshResponse>

    suspend fun getNewAccessTokenViaFacebook(
            source: String,
            facebookToken: String,
            platform: String
    ): DataResult<LoginResponse>

    suspend fun register(
            displayName: String,
            emailAddress: String,
            password: String,
            platform: String,
            lang: String
    ): DataResult<RegistrationResponse>

    suspend fun sendUserLanguage(token: String, languageOrder: String): DataResult<User>

    suspend fun resetPassword(emailAddress: String): DataResult<SimpleMessageResult>
}
