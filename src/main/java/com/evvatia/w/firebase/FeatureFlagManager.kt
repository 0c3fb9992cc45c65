/*
 * Holds app feature flags in a singleton that starts with hard-coded defaults. The first use of
 * the object starts a Remote Config fetchAndActivate, and a successful result overwrites every
 * field at once. Until that happens, or if the fetch fails, the getters return the init values.
 */
package com.evvatia.w.firebase

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings
import com.evvatia.w.R

object FeatureFlagManager {

    private const val IPHI_PROVIDER_FLAG_KEY = "enable_iphi_provider"
    private const val PROMOTE_WINTER_MAP_FLAG_KEY = "promote_winter_map"
    private const val LOG_REVENUE_TO_APPSFLYER = "send_revenue_appsflyer"
    private const val USE_LOCAL_SUB_VALIDATION = "use_local_sub_validation_android"
    private const val ITALIAN_MAP_URL = "italian_map_url"
    private const val USE_EMAIL_VALIDATION = "use_email_validation_android"

    /**
     * 60 * 60 = 3600 seconds, so the server is asked for new values at most once an hour.
     */
    private const val REMOTE_CONFIG_FETCH_INTERVAL = 60 * 60L; // in seconds
    private const val REMOTE_CONFIG_FETCH_INTERVAL_DEBUG = 5L; // in seconds

    private var isIphiProviderFeatureFlag: Boolean
    var isPromoteWinterMapFeatureFlag: Boolean
        private set
    private var shouldLogRevenueToAppsflyer: Boolean
    private var useLocalSubValidation: Boolean
    private var italianMapUrl: String
    private var useEmailValidation: Boolean

    /**
     * The getter runs on every access and reissues the settings and defaults calls without waiting
     * for either task to finish.
     */
    private val remoteConfig: FirebaseRemoteConfig
        get() {
            val remoteConfig = Firebase.remoteConfig

            val remoteConfigSettings = remoteConfigSettings {
                minimumFetchIntervalInSeconds = REMOTE_CONFIG_FETCH_INTERVAL
            }
            remoteConfig.setConfigSettingsAsync(remoteConfigSettings)

            // Keys the server does not send fall back to the values in this XML resource.
            remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)

            return remoteConfig

        }

    /**
     * useEmailValidation is the only flag that defaults to true.
     */
    init {
        isIphiProviderFeatureFlag = false
        isPromoteWinterMapFeatureFlag = false
        shouldLogRevenueToAppsflyer = false
        useLocalSubValidation = false
        // A tile URL template whose {z}/{x}/{y} are filled with the zoom level and tile
        // coordinates.
        italianMapUrl = "https://italy.tiles.example/data/data/{z}/{x}/{y}.png"
        useEmailValidation = true

        // Object init runs on first access to FeatureFlagManager, so the fetch starts at that
        // moment.
        setupRemoteConfig()
    }

    fun isIphiProviderFeatureFlag(): Boolean {
        return isIphiProviderFeatureFlag
    }

    fun getItalianMapUrl(): String {
        return italianMapUrl
    }

    fun shouldLogRevenueToAppsflyer(): Boolean {
        return shouldLogRevenueToAppsflyer
    }

    fun useLocalSubValidation(): Boolean {
        return useLocalSubValidation
    }

    fun useEmailValidation(): Boolean {
        return useEmailValidation
    }

    private fun setupRemoteConfig() {
        fetchFeatureFlags()
    }

    private fun fetchFeatureFlags() {
        // Within the minimum interval, cached values are activated rather than fetched again. A
        // failed task is ignored, so the existing values stay.
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    updateFeatureFlags()
                }
            }
    }

    /**
     * Every field is read again from the activated values, and the XML defaults fill any key the
     * server lacks.
     */
    private fun updateFeatureFlags() {
        isIphiProviderFeatureFlag = remoteConfig.getBoolean(IPHI_PROVIDER_FLAG_KEY)
        isPromoteWinterMapFeatureFlag = remoteConfig.getBoolean(PROMOTE_WINTER_MAP_FLAG_KEY)
        shouldLogRevenueToAppsflyer = remoteConfig.getBoolean(LOG_REVENUE_TO_APPSFLYER)
        useLocalSubValidation = remoteConfig.getBoolean(USE_LOCAL_SUB_VALIDATION)
        italianMapUrl = remoteConfig.getString(ITALIAN_MAP_URL)
        useEmailValidation = remoteConfig.getBoolean(USE_EMAIL_VALIDATION)

    }


}
