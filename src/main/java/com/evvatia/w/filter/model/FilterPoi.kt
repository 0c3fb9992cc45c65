package com.evvatia.w.filter.model

/**
 * A point-of-interest type shown on the map (key = the summit type, name = its translation).
 * Equal by key and name, so lists can find and remove it.
 */
data class FilterPoi(
    override val key: String,
    override val name: String,
) : FilterTagInterface
