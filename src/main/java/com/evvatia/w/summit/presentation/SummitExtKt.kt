package com.evvatia.w.summit.presentation

import com.evvatia.w.entities_json.Summit

/**
 * Extracts a list of 'feature' image URLs from a summit's media field.
 * Returns empty list if no media exists.
 */
val Summit.featureImageUrls: List<String>
    get() = media?.takeUnless { it.isEmpty() }
        ?.mapNotNull { it.file?.urls?.feature }
        ?: emptyList()

/**
 * Gets the first 'feature' image URL from a summit's media.
 * Returns null if no media exists.
 */
fun getFirstFeatureImageUrl(summit: Summit): String? =
    summit.featureImageUrls.firstOrNull()
