/*
 * Declares suspend operations for user-related data: device providers with their authorization and
 * privacy settings, revoking a provider's access, wishlist changes and lookups, topos, purchases,
 * the user record, email verification and account deletion. Every result is wrapped in DataResult,
 * so callers branch on success or error instead of reading raw responses.
 */
package com.evvatia.w.user.repository

import com.evvatia.w.account.DeleteAccountReason
import com.evvatia.w.account.EmailValidationResponse
import com.evvatia.w.common.data.DataResult
import com.evvatia.w.entities_json.Route
import com.evvatia.w.entities_json.User
import com.evvatia.w.entities_json.WHPurchase
import com.evvatia.w.entities_json.WishlistItem
import com.evvatia.w.route.data.TopoDetailed
import com.evvatia.w.user.ui.devices.DeviceAuthBody
import com.evvatia.w.user.ui.devices.DeviceProvider
import com.evvatia.w.user.ui.devices.ProviderPrivacyBody

interface UserRepository {

    suspend fun getDevicesProvider(): DataResult<Array<DeviceProvider>>

    suspend fun postDeviceAuthBody(providerAuthBody: DeviceAuthBody): DataResult<Void>

    suspend fun addToWishlist(id: Int): DataResult<Route>

    suspend fun removeFromWishlist(id: Int): DataResult<Route>

    suspend fun switchServiceProviderPrivacySetting(
        providerPrivacyBody: ProviderPrivacyBody
    ): DataResult<Void>

    /**
     * Names the provider only by a partner string, while the privacy switch above takes a full
     * body.
     */
    suspend fun revokeServiceProviderAccess(partner: String): DataResult<Void>

    suspend fun getWishlist(id: Int): DataResult<Array<WishlistItem>>

    suspend fun getTopos(id: Int): DataResult<Array<TopoDetailed>>

    suspend fun getPurchases(id: Int): DataResult<Array<WHPurchase>>

    suspend fun getUser(id: Int): DataResult<User>

    suspend fun sendVerificationEmail(): DataResult<EmailValidationResponse>

    /**
     * The reason object travels with the request, and the outcome is typed as a User.
     */
    suspend fun deleteAccount(deleteAccountReason: DeleteAccountReason): DataResult<User>

}
