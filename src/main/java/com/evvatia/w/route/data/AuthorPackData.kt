/*
 * Holds an array of TopoPack values in a single wrapper object.
 */
package com.evvatia.w.route.data

data class AuthorPackData(val packs: Array<TopoPack>)
