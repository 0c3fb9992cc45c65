package com.evvatia.w.activities

/**
 * Includes the leading dot, so append it straight to a name.
 */
private const val GPX_EXT = ".gpx"
private const val PROVIDER = ".provider"
