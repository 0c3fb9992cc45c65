package com.evvatia.w.utils

import android.net.Uri
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import unnamed.CampaignAnalytics

object DynamicLinkGenerator {
    fun shareDynamicLink(
        path: String?,
        analytics: CampaignAnalytics,
        image: Uri?,
        description: String?,
        completion: (shortLink: Uri) -> Unit
     ) {
        val iosParameters = DynamicLink.IosParameters.Builder("com.example.peakly")
            .setMinimumVersion("1.17.2")
            .setAppStoreId("APP_STORE_ID")
            .build()

        // Falls back to the app icon when no preview image is given
        val socialMetaItemBuilder =
            DynamicLink.SocialMetaTagParameters.Builder()
                .setTitle("Peakly")
        if (image != null) socialMetaItemBuilder.setImageUrl(image)
        else socialMetaItemBuilder.setImageUrl(Uri.parse("https://assets.peakly.example/app_icon.png"))
        // A non-null description goes under the title; a null one leaves the preview without one.
        if (description != null) socialMetaItemBuilder.setDescription(description)

        val task = FirebaseDynamicLinks.getInstance().createDynamicLink()
            .setLink(Uri.parse(path))
            .setDomainUriPrefix("https://links.peakly.example")
            // Open links with this app on Android
            .setAndroidParameters(DynamicLink.AndroidParameters.Builder().build())
            .setGoogleAnalyticsParameters(analytics.toGoogleAnalytics())
            .setIosParameters(iosParameters)
            .setSocialMetaTagParameters(socialMetaItemBuilder.build())
            .buildShortDynamicLink()

        // completion runs only on success with a non-null short link. There is no failure
        // listener, so on failure completion is never called.
        task.addOnSuccessListener { link ->
            val shortLink = link.shortLink
            if (shortLink != null) completion(shortLink)
        }


    }


}
