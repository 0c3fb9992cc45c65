/*
 * Reads and writes login state and token data in the app's default shared preferences. Expiry
 * reads tolerate values stored under a different numeric type. Storing an access token writes the
 * token and its expiry together in one asynchronously applied edit.
 */
package com.evvatia.w.auth

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import javax.inject.Inject

class AuthPreferencesRepository @Inject constructor(private val context: Context) {

    private val sharedPreferences by lazy {
        PreferenceManager.getDefaultSharedPreferences(context)
    }

    fun isUserPreviouslyLoggedIn() = sharedPreferences.getBoolean(OAUTH_LOGGEDIN, false)

    /**
     * getLong throws ClassCastException when the key holds an Int, so the fallback reads it as an
     * Int and widens it. A missing key yields 0.
     */
    fun getAccessTokenExpiry(): Long {
        return try {
            sharedPreferences.getLong(OAUTH_ACCESSTOKENEXPIRES, 0)
        } catch (e:ClassCastException) {
            sharedPreferences.getInt(OAUTH_ACCESSTOKENEXPIRES, 0).toLong()
        }
    }

    /**
     * Tries Long, then Float, then Int, because the stored type may be any of these. A Float such
     * as 1.9 becomes 1, since toLong truncates.
     */
    fun getRefreshTokenExpiry(): Long {
        return try {
            sharedPreferences.getLong(OAUTH_REFRESHTOKENEXPIRES, 0)
        } catch (e:ClassCastException) {
            try {
                sharedPreferences.getFloat(OAUTH_REFRESHTOKENEXPIRES, 0F).toLong()
            } catch (e:ClassCastException) {
                sharedPreferences.getInt(OAUTH_REFRESHTOKENEXPIRES, 0).toLong()
            }
        }
    }

    /**
     * Returns an empty string rather than null when no refresh token is stored.
     */
    fun getRefreshToken(): String = sharedPreferences.getString(OAUTH_REFRESHTOKEN, "") ?: ""

    fun storeAccessToken(token: String, expiry: Long) {
        sharedPreferences.edit().apply {
            putString(OAUTH_ACCESSTOKEN, token)
            putLong(OAUTH_ACCESSTOKENEXPIRES, expiry)
            apply()
        }
    }


    companion object {
        private const val OAUTH_LOGGEDIN = "oauth.loggedin"
        private const val OAUTH_REFRESHTOKENEXPIRES = "oauth.refreshtokenexpires"
        private const val OAUTH_ACCESSTOKENEXPIRES = "oauth.accesstokenexpires"
        private const val OAUTH_ACCESSTOKEN = "oauth.accesstoken"
        private const val OAUTH_REFRESHTOKEN = "oauth.refreshtoken"
    }
}
