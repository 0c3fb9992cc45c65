/*
 * Delegates user-account, purchase, device-provider, wishlist and email-verification requests to
 * an injected UserDataSource and wraps each outcome in a DataResult. The read calls go through
 * safeApiCall inherited from SafeRepository. The calls that return a Response build the result
 * themselves: a successful response becomes Success, any other becomes Error with the response
 * message, and a NoConnectivityException becomes Error with the exception message. The methods
 * share no state besides dataSource, so they can be called in any order.
 */
package com.evvatia.w.user.repository

import com.evvatia.w.account.DeleteAccountReason
import com.evvatia.w.account.EmailValidationResponse
import com.evvatia.w.common.data.DataResult
import com.evvatia.w.common.data.NoConnectivityException
import com.evvatia.w.common.data.SafeRepository
import com.evvatia.w.entities_json.Route
import com.evvatia.w.entities_json.User
import com.evvatia.w.entities_json.WHPurchase
import com.evvatia.w.entities_json.WishlistItem
import com.evvatia.w.route.data.TopoDetailed
import com.evvatia.w.user.datasource.UserDataSource
import com.evvatia.w.user.ui.devices.DeviceAuthBody
import com.evvatia.w.user.ui.devices.DeviceProvider
import com.evvatia.w.user.ui.devices.GarminProviderAuthBody
import com.evvatia.w.user.ui.devices.ProviderPrivacyBody
import com.evvatia.w.user.ui.devices.SuuntoProviderAuthBody

import javax.inject.Inject

/**
 * dataSource is internal, so other code in the same module can reach it directly.
 */
class UserRepositoryImpl @Inject constructor(internal val dataSource: UserDataSource) :
    SafeRepository(), UserRepository {

    /**
     * The Int id is passed to the data source as its decimal string, so 42 becomes "42".
     */
    override suspend fun getUser(id: Int): DataResult<User> =
        safeApiCall { dataSource.getUser(id.toString()) }

    override suspend fun getPurchases(id: Int): DataResult<Array<WHPurchase>> =
        safeApiCall { dataSource.getPurchases() }

    override suspend fun getTopos(id: Int): DataResult<Array<TopoDetailed>> =
        safeApiCall { dataSource.getPurchasedTopos() }

    override suspend fun getDevicesProvider(): DataResult<Array<DeviceProvider>> =
        safeApiCall { dataSource.getDevices() }

    // The calls below return a Response; only connectivity failures are turned into errors here.
    override suspend fun switchServiceProviderPrivacySetting(body: ProviderPrivacyBody): DataResult<Void> =
        try {
            val response = dataSource.switchServiceProviderPrivacySetting(body)
            // Success holds response.body() as-is, which may be null even when the response
            // succeeded.
            if (response.isSuccessful) DataResult.Success(response.body())
            else DataResult.Error(message = response.message())
        } catch (e: NoConnectivityException) {
            // Only NoConnectivityException is caught here, so any other exception from the data
            // source reaches the caller.
            DataResult.Error(message = e.message)
        }

    override suspend fun postDeviceAuthBody(providerAuthBody: DeviceAuthBody): DataResult<Void> {
        return try {
            // Each known subtype is smart-cast so the matching postDeviceToken overload is chosen;
            // any other DeviceAuthBody throws IllegalArgumentException, which the catch below does
            // not handle, so it propagates to the caller.
            val response = when (providerAuthBody) {
                is SuuntoProviderAuthBody -> {
                    dataSource.postDeviceToken(providerAuthBody)
                }

                is GarminProviderAuthBody -> {
                    dataSource.postDeviceToken(providerAuthBody)
                }

                else -> throw IllegalArgumentException("Unknown providerAuthBody type")
            }
            // Success carries null rather than the response body, so callers learn only that the
            // post succeeded.
            if (response.isSuccessful) DataResult.Success(null)
            else DataResult.Error(message = response.message())
        } catch (e: NoConnectivityException) {
            DataResult.Error(message = e.message)
        }
    }

    override suspend fun revokeServiceProviderAccess(partner: String): DataResult<Void> =
        try {
            val response = dataSource.revokeServiceProviderAccess(partner)
            // As with device auth, a successful revoke yields Success with no payload.
            if (response.isSuccessful) DataResult.Success(null)
            else DataResult.Error(message = response.message())
        } catch (e: NoConnectivityException) {
            DataResult.Error(message = e.message)
        }

    override suspend fun deleteAccount(deleteAccountReason: DeleteAccountReason): DataResult<User> =
        try {
            // The description is passed first and reason_key second, in the order deleteUser takes
            // them.
            val response = dataSource.deleteUser(
                deleteAccountReason.description,
                deleteAccountReason.reason_key
            )
            if (response.isSuccessful) DataResult.Success(response.body())
            else DataResult.Error(message = response.message())
        } catch (e: NoConnectivityException) {
            DataResult.Error(message = e.message)
        }

    // Wishlist operations
    override suspend fun getWishlist(id: Int): DataResult<Array<WishlistItem>> =
        safeApiCall { dataSource.getWishlistRoutes(id.toString()) }

    override suspend fun addToWishlist(id: Int): DataResult<Route> =
        try {
            // The wishlist entry is addressed by the id's string form, and the returned Route body
            // is passed through unchanged.
            val response = dataSource.addToWishlist(id.toString())
            if (response.isSuccessful) DataResult.Success(response.body())
            else DataResult.Error(message = response.message())
        } catch (e: NoConnectivityException) {
            DataResult.Error(message = e.message)
        }

    override suspend fun removeFromWishlist(id: Int): DataResult<Route> =
        try {
            // Mirrors addToWishlist, so both results have the same Success and Error shapes for
            // the same id.
            val response = dataSource.removeFromWishlist(id.toString())
            if (response.isSuccessful) DataResult.Success(response.body())
            else DataResult.Error(message = response.message())
        } catch (e: NoConnectivityException) {
            DataResult.Error(message = e.message)
        }

    override suspend fun sendVerificationEmail(): DataResult<EmailValidationResponse> =
        try {
            // Takes no arguments, so the data source decides which user the verification email
            // goes to.
            val response = dataSource.sendVerificationEmail()
            if (response.isSuccessful) DataResult.Success(response.body())
            else DataResult.Error(message = response.message())
        } catch (e: NoConnectivityException) {
            DataResult.Error(message = e.message)
        }
}
