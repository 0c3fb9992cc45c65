/*
 * Keeps the signed-in user's profile, cached outings and entitlement flags in app preferences, and
 * syncs parts of them with the backend through ApiClient. Every property and flag reads or writes
 * preferences through Utils on each access, so there is no in-memory copy to keep in step. Premium
 * access combines RevenueCat with locally stored gift flags, and also with the locally stored
 * premium purchase flag when the feature flag allows it. The network methods enqueue asynchronous
 * Retrofit calls whose callbacks first store results in preferences and then notify the optional
 * listener. On a call failure nothing is stored and no listener is called.
 */
package com.evvatia.w.repository.user

import android.content.Context
import com.android.billingclient.api.Purchase
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.evvatia.w.comms.ApiClient
import com.evvatia.w.entities_json.AvatarUploadResponse
import com.evvatia.w.entities_json.Completed
import com.evvatia.w.entities_json.InAppPurchase
import com.evvatia.w.entities_json.WHPurchase
import com.evvatia.w.firebase.FeatureFlagManager
import com.evvatia.w.revenuecat.RevenueCatRepository
import com.evvatia.w.utils.Utils
import com.evvatia.w.utils.analytics.AnalyticsUserProperty
import dagger.hilt.android.qualifiers.ApplicationContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Hilt injects one shared instance, but because all state lives in preferences, any code reading
 * the same keys sees the same values.
 */
@Singleton
class CurrentUser @Inject constructor(@ApplicationContext private val context: Context,
                                      private val revenueCatRepository: RevenueCatRepository,
                                      private val client: ApiClient) {

    /**
     * Read again on every access, so a language change is picked up by the next outings request
     * without recreating this object.
     */
    val languagePreference: String
        get() {
            return Utils.getLanguagePreference(context)
        }

    /**
     * Maximum number of images allowed on an outing
     * @return 15 for premium users, 5 otherwise
     */
    val maxAllowedImagesOnAnOuting: Int
        get() = if (hasPremium()) MAX_ALLOWED_IMAGES_ON_OUTING_PREMIUM else MAX_ALLOWED_IMAGES_ON_OUTING_NORMAL

    /**
     * Each of these properties maps straight to one preference key from the companion. Setting a
     * property writes that key immediately, and reading it returns the stored value.
     */
    var id: Int
        get() = Utils.getPrefInt(context, Companion.USER_ID)
        set(id) {
            Utils.putPref(context, Companion.USER_ID, id)
        }

    var uuid: String?
        get() = Utils.getPrefString(context, USER_UUID)
        set(uuid) {
            Utils.putPref(context, USER_UUID, uuid)
        }

    var email: String?
        get() = Utils.getPrefString(context, EMAIL)
        set(email) {
            Utils.putPref(context, EMAIL, email)
        }

    var displayName: String?
        get() = Utils.getPrefString(context, USER_DISPLAY_NAME)
        set(displayName) {
            Utils.putPref(context, USER_DISPLAY_NAME, displayName)
        }

    var avatarUrl: String?
        get() = Utils.getPrefString(context, USER_AVATAR_URL)
        set(avatarUrl) {
            Utils.putPref(context, USER_AVATAR_URL, avatarUrl)
        }

    var userLocation: String?
        get() = Utils.getPrefString(context, USER_LOCATION)
        set(userLocation) {
            Utils.putPref(context, USER_LOCATION, userLocation)
        }

    var outingContent: String?
        get() = Utils.getPrefString(context, USER_OUTINGS_CACHED)
        set(outings) {
            Utils.putPref(context, USER_OUTINGS_CACHED, outings)
        }

    var outingCount: Int
        get() {
            val count = Utils.getPrefInt(context, USER_OUTING_COUNT)
            // A stored count of -1 reads as 0, so callers never see a negative outing count.
            return if(count == -1) 0 else count
        }
        set(value) {
            Utils.putPref(context, USER_OUTING_COUNT, value)
        }

    //region SUBS AND GIFTS
    /**
     * Premium through RevenueCat or a gift; the locally stored purchase
     * also counts when the feature flag enables local subscription validation
     */
    fun hasPremium(): Boolean {
        // RevenueCat or a premium gift is always enough. For example, with no RevenueCat
        // entitlement, no gift and a stored purchase flag of true, the result is true only when
        // the flag below is on.
        val revenueCatValidation = revenueCatRepository.isPremium() || hasPremiumGift()
        return if(FeatureFlagManager.useLocalSubValidation()) {
            revenueCatValidation || Utils.getPrefBoolean(context, PURCHASE_ITEM_PREMIUM)
        } else {
            revenueCatValidation
        }
    }

    fun hasPremiumGift(): Boolean {
        return Utils.getPrefBoolean(context, GIFT_ITEM_PREMIUM)
    }

    /**
     * Writes both an analytics user property as the text "true" or "false" and the preference that
     * hasPremium reads under the feature flag.
     */
    fun setPremiumSubscription(value: Boolean) {
        val stringValue = if (value) "true" else "false"
        Utils.setUserProperty(context, AnalyticsUserProperty.isPremium, stringValue)
        Utils.putPref(context, PURCHASE_ITEM_PREMIUM, value)
    }

    /**
     * Sets the analytics property and stored flag only. hasItalianMapAccess does not read this
     * preference.
     */
    fun setItalianMapsSubscription(value: Boolean) {
        val stringValue = if (value) "true" else "false"
        Utils.setUserProperty(context, AnalyticsUserProperty.italianSubActive, stringValue)
        Utils.putPref(context, PURCHASE_ITEM_ITALIAN_MAPS, value)
    }

    fun setPremiumGift(value: Boolean) {
        Utils.putPref(context, GIFT_ITEM_PREMIUM, value)
    }

    fun setItalianMapsGift(value: Boolean) {
        Utils.putPref(context, GIFT_ITEM_ITALIAN_MAPS, value)
    }

    fun hasItalianMapGift(): Boolean {
        return Utils.getPrefBoolean(context, GIFT_ITEM_ITALIAN_MAPS)
    }

    /**
     * Access comes only from RevenueCat or the Italian maps gift stored by
     * getFreeGiftSubscriptions.
     */
    fun hasItalianMapAccess(): Boolean {
        return revenueCatRepository.hasItalianMapAccess() || hasItalianMapGift()
    }

    /**
     * These legacy keys are still written by addPurchase and the reset methods, so they stay
     * consistent even though no access check in this class reads them.
     */
    @Deprecated("")
    fun setMapsSubscription(value: Boolean) {
        Utils.putPref(context, PURCHASE_ITEM_MAPS, value)
    }

    @Deprecated("")
    fun setIgnSubscription(value: Boolean) {
        Utils.putPref(context, PURCHASE_ITEM_IGN, value)
    }

    @Deprecated("")
    private fun hasMapsSubscription(): Boolean {
        return Utils.getPrefBoolean(context, PURCHASE_ITEM_MAPS)
    }

    @Deprecated("")
    private fun hasIgnSubscription(): Boolean {
        return Utils.getPrefBoolean(context, PURCHASE_ITEM_IGN)
    }

    @Deprecated("")
    private fun hasMaps(): Boolean {
        return hasMapsSubscription() || hasMapsGift()
    }

    @Deprecated("")
    private fun hasIgn(): Boolean {
        return hasIgnSubscription() || hasIgnGift()
    }

    @Deprecated("")
    private fun hasMapsGift(): Boolean {
        return Utils.getPrefBoolean(context, GIFT_ITEM_MAPS)
    }

    @Deprecated("")
    fun hasIgnGift(): Boolean {
        return Utils.getPrefBoolean(context, GIFT_ITEM_IGN)
    }

    /**
     * These setters write the legacy gift keys and are called by resetGifts to clear them.
     */
    fun setMapsGift(value: Boolean) {
        Utils.putPref(context, GIFT_ITEM_MAPS, value)
    }

    fun setIgnGift(value: Boolean) {
        Utils.putPref(context, GIFT_ITEM_IGN, value)
    }
    //endregion

    //region LOGIN
    fun justLoggedIn(): Boolean {
        return Utils.getPrefBoolean(context, USER_JUST_LOGGED_IN)
    }

    /**
     * Stores a login marker for callers to read; deleteUserPrefs removes it on logout.
     */
    fun setJustLoggedIn(state: Boolean) {
        Utils.putPref(context, USER_JUST_LOGGED_IN, state)
    }
    //endregion

    /**
     * Invalidate Cached Outings
     * This forces the app to fetch new fresh data
     */
    fun invalidateCachedOutings() {
        // After deletion, hasCachedOutings is false until retrieveUserActivities stores fresh
        // content.
        Utils.deletePref(context, USER_OUTINGS_CACHED)
    }

    fun hasCachedOutings(): Boolean {
        return Utils.getPrefString(context, USER_OUTINGS_CACHED) != null
    }

    @Deprecated("Only used if RemoteControl asks to use local transactions in addition to RevenueCat")
    fun addPurchase(purchase: Purchase) {
        // A purchase can carry several SKUs, and each is checked. Unknown SKUs are ignored, and
        // "ign_france" or "maps_annual" set both legacy flags at once.
        for (sku in purchase.skus) {
            when (sku) {
                "premium_1month", "premium_3months", "premium_annual" -> {
                    setPremiumSubscription(true)
                }
                "italian_maps_annual" -> {
                    setItalianMapsSubscription(true)
                }
                "ign_france", "maps_annual" -> {
                    setIgnSubscription(true)
                    setMapsSubscription(true)
                }
            }
        }
    }

    fun fetchNotifications(listener: CurrentUserNotificationCallback?) {
        val callback = client.getNotifications(Utils.getLanguageFromContext(context))
        callback.enqueue(object : Callback<List<JsonObject>> {
            override fun onResponse(call: Call<List<JsonObject>>, response: Response<List<JsonObject>>) {
                when (response.code()) {
                    200, 201 -> {
                        // Only 200 and 201 store the body and notify the listener. Other status
                        // codes leave the previous notifications in place.
                        Utils.putPref(context, LAST_NOTIFICATIONS, response.body().toString())

                        listener?.gotNotifications()
                    }
                }
            }

            override fun onFailure(call: Call<List<JsonObject>>, t: Throwable) {}
        })
    }

    fun getFreeGiftSubscriptions() {
        client.getPurchases().enqueue(object : Callback<List<WHPurchase>> {
            override fun onResponse(call: Call<List<WHPurchase>>, response: Response<List<WHPurchase>>) {
                when (response.code()) {
                    200, 201 -> {
                        // resetGifts runs before the null check, so a successful response with no
                        // body still clears every gift flag. A non-2xx response leaves them
                        // unchanged.
                        val purchases = response.body() as List<WHPurchase>?
                        resetGifts()
                        if (purchases == null) return
                        for (purchase in purchases) {
                            // Entries missing either field are skipped. Only entries whose storeId
                            // is "gift" grant anything, so paid store purchases here never set a
                            // gift flag.
                            if (purchase.item != null && purchase.storeId != null) {
                                when(purchase.item) {
                                    "italy" -> {
                                        if (purchase.storeId == "gift") {
                                            setItalianMapsGift(true)
                                        }
                                    }
                                    "ign", "premium", "maps" -> {
                                        if (purchase.storeId == "gift") {
                                            setPremiumGift(true)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            override fun onFailure(call: Call<List<WHPurchase>>, t: Throwable) {}
        })
    }

    /**
     * Clears the premium and legacy purchase flags plus all gifts. It does not clear the Italian
     * maps purchase flag.
     */
    fun resetSubscriptionsAndGifts() {
        setMapsSubscription(false)
        setPremiumSubscription(false)
        setIgnSubscription(false)
        resetGifts()
    }

    fun resetGifts() {
        setMapsGift(false)
        setItalianMapsGift(false)
        setPremiumGift(false)
        setIgnGift(false)
    }

    /**
     * Clears every purchase flag, including Italian maps, but leaves gift flags untouched.
     */
    fun resetLegacySubscriptionsStatus() {
        setMapsSubscription(false)
        setPremiumSubscription(false)
        setItalianMapsSubscription(false)
        setIgnSubscription(false)
    }

    fun sendAvatarPhoto(imageData: ByteArray?, listener: CurrentUserAvatarCallback) {
        // imageData must not be null, since the !! throws before any request is built. The whole
        // array is sent as the multipart part named "avatar".
        val requestBody = imageData!!.toRequestBody("image/*".toMediaTypeOrNull(), 0, imageData.size)
        val file = MultipartBody.Part.createFormData("avatar", "avatar.jpg", requestBody)
        val capture = client.sendAvatarPhoto(file)
        capture.enqueue(object : Callback<AvatarUploadResponse?> {
            override fun onResponse(call: Call<AvatarUploadResponse?>, response: Response<AvatarUploadResponse?>) {
                when (response.code()) {
                    // On success the URL comes from the response's avatar object. A missing
                    // avatar, or any other status code, stores an empty URL instead.
                    200, 201 -> if (response.body()!!.avatar != null) {
                        avatarUrl = response.body()!!.avatar!!.url
                    } else {
                        avatarUrl = ""
                    }
                    else -> avatarUrl = ""
                }
                // Called for every HTTP response, whatever the status, so listeners should read
                // avatarUrl rather than assume the upload succeeded.
                listener.avatarDidSet()
            }

            override fun onFailure(call: Call<AvatarUploadResponse?>, t: Throwable) {}
        })
    }

    fun logOut() {
        // Delegates to the companion so the same cleanup can run with only a Context.
        deleteUserPrefs(context)
    }

    fun retrieveUserActivities(listener: CurrentUserOutingsCallback?) {
        try {
            // The request uses the stored user id and the current language preference. The try
            // only covers building and enqueuing the call, not the callback.
            val shown = client.getUserCompleted(id.toString(), languagePreference)
            shown.enqueue(object : Callback<List<Completed>> {
                override fun onResponse(call: Call<List<Completed>>, response: Response<List<Completed>>) {
                    when (response.code()) {
                        200, 201 -> {
                            // The total comes from the pagination header, not from the body size.
                            // For example, a header of "42" stores 42 even if the body holds one
                            // page, and a missing header stores 0.
                            outingCount = response.headers()["X-Pagination-Total-Count"]?.toInt() ?: 0
                            // The body is stored as Gson JSON text. Count and content are both
                            // written before the listener runs, so it reads fresh data.
                            outingContent = Gson().toJson(response.body())
                            listener?.onOutingsLoaded()
                        }
                    }
                }

                override fun onFailure(call: Call<List<Completed>>, t: Throwable) {}
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun recordPurchase(purchaseType: String?, itemId: String?, purchaseToken: String?) {
        try {
            // Reports the purchase to the backend and ignores both the response and any failure.
            val shown = client.sendPurchase(purchaseType, itemId, purchaseToken)
            shown.enqueue(object : Callback<InAppPurchase?> {
                override fun onResponse(call: Call<InAppPurchase?>, response: Response<InAppPurchase?>) {}
                override fun onFailure(call: Call<InAppPurchase?>, t: Throwable) {}
            })
        } catch (ignored: Exception) {
        }
    }

    companion object {
        /**
         * Read through maxAllowedImagesOnAnOuting, which picks one of these two by hasPremium.
         */
        const val MAX_ALLOWED_IMAGES_ON_OUTING_PREMIUM = 15
        const val MAX_ALLOWED_IMAGES_ON_OUTING_NORMAL = 5

        const val USER_ID = "user_id"
        const val USER_UUID = "user_uuid"
        const val USER_AVATAR_URL = "user_avatar_url"
        const val USER_DISPLAY_NAME = "user_display_name"
        const val USER_LOCATION = "user_location" //GEO LOCATION
        const val USER_OUTINGS_CACHED = "user_outing_content"
        const val USER_OUTING_COUNT = "user_outing_count"
        const val USER_JUST_LOGGED_IN = "user-just-logged-in"

        /**
         * Purchase keys use the "user_subscr" prefix and gift keys use "user_sub", so the two sets
         * never share a key.
         */
        const val PURCHASE_ITEM_MAPS = "user_subscr_maps"
        const val PURCHASE_ITEM_IGN = "user_subscr_ign"
        const val PURCHASE_ITEM_PREMIUM = "user_subscr_premium"
        const val PURCHASE_ITEM_ITALIAN_MAPS = "user_subscr_italian_maps"
        const val GIFT_ITEM_MAPS = "user_sub_maps"
        const val GIFT_ITEM_IGN = "user_sub_ign"
        const val GIFT_ITEM_PREMIUM = "user_sub_premium"
        const val GIFT_ITEM_ITALIAN_MAPS = "user_sub_italian_maps_gift"
        const val LAST_NOTIFICATIONS = "last_notification_content"
        const val USER_SKUS = "user-skus"

        /**
         * These token keys are reset by deleteUserPrefs.
         */
        const val OAUTH_LOGGEDIN = "oauth.loggedin"
        const val OAUTH_ACCESS_TOKEN = "oauth.accesstoken"
        const val KEY_OAUTH_TOKEN_EXPIRES_TIMESTAMP = "oauth.accesstokenexpires"
        const val OAUTH_REFRESHTOKEN = "oauth.refreshtoken"
        const val OAUTH_REFRESH_EXPIRES = "oauth.refreshtokenexpires"


        /**
         * The email is stored under the "username" key, so any code reading that key gets the same
         * value as the email property.
         */
        const val EMAIL = "username"

        /**
         * Removes identity, the outings cache, stored SKUs and every purchase and gift flag. The
         * avatar URL, location and last notifications are not cleared here.
         */
        fun deleteUserPrefs(context: Context) {
            Utils.deletePref(context, USER_ID)
            Utils.deletePref(context, USER_UUID)
            Utils.deletePref(context, USER_DISPLAY_NAME)
            Utils.deletePref(context, EMAIL)
            // OAuth keys are overwritten with false, empty strings and zero rather than deleted,
            // so later reads get these explicit logged-out values.
            Utils.putPref(context, OAUTH_LOGGEDIN, false)
            Utils.putPref(context, OAUTH_ACCESS_TOKEN, "")
            Utils.putPref(context, KEY_OAUTH_TOKEN_EXPIRES_TIMESTAMP, 0)
            Utils.putPref(context, OAUTH_REFRESHTOKEN, "")
            Utils.putPref(context, OAUTH_REFRESH_EXPIRES, 0)
            Utils.deletePref(context, USER_OUTING_COUNT)
            Utils.deletePref(context, USER_OUTINGS_CACHED)
            Utils.deletePref(context, USER_SKUS)
            Utils.deletePref(context, PURCHASE_ITEM_PREMIUM)
            Utils.deletePref(context, PURCHASE_ITEM_MAPS)
            Utils.deletePref(context, PURCHASE_ITEM_IGN)
            Utils.deletePref(context, PURCHASE_ITEM_ITALIAN_MAPS)
            Utils.deletePref(context, GIFT_ITEM_PREMIUM)
            Utils.deletePref(context, GIFT_ITEM_MAPS)
            Utils.deletePref(context, GIFT_ITEM_IGN)
            Utils.deletePref(context, GIFT_ITEM_ITALIAN_MAPS)
            Utils.deletePref(context, USER_JUST_LOGGED_IN)
        }
    }
}
