package com.evvatia.w.filter.model

/**
 * A duration choice of the map filters. value is the number of days; below 1 stands for half a
 * day, above 3 for "more than 3 days".
 */
data class FilterDuration(
    override val key: String,
    override val name: String,
    val value: Int,
) : FilterTagInterface
