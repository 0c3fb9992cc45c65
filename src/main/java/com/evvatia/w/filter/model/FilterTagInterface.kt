/*
 * The common shape of filter tags: an identifying key and a display name.
 */
package com.evvatia.w.filter.model

interface FilterTagInterface {

    val key: String
    val name: String
}
