/*
 * Holds campaign, medium and source values and turns them into Firebase Dynamic Links Google
 * Analytics parameters; shareAnalytics builds the fixed share-action variant for any CampaignType.
 */
package unnamed

import com.google.firebase.dynamiclinks.DynamicLink

data class CampaignAnalytics(
    val campaign: CampaignType,
    val medium: String,
    val source: String,
) {

    /**
     * The builder takes source, medium, then campaign, which is not the constructor's order.
     */
    fun toGoogleAnalytics(): DynamicLink.GoogleAnalyticsParameters =
        DynamicLink.GoogleAnalyticsParameters.Builder(
            source,
            medium,
            campaign.value
        ).build()

    companion object {
        const val MEDIUM_SHARE_ACTION = "share-action"
        const val SOURCE_EVVATIA_ANDROID = "evvatia-android"

        fun shareAnalytics(campaign: CampaignType): CampaignAnalytics =
            CampaignAnalytics(
                campaign = campaign,
                medium = MEDIUM_SHARE_ACTION,
                source = SOURCE_EVVATIA_ANDROID
            )

    }
}
