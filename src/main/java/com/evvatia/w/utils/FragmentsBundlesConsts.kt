/*
 * String keys shared by code that stores and reads values under them; the writer and the reader
 * must use the same constant for a value to be found.
 */
package com.evvatia.w.utils

const val MEDIAS = "medias"

const val SUMMIT = "summit"

const val DISPLAY_MAP = "displayMap"

const val SHOULD_LOCK_CONTENT = "shouldLockContent"

const val TOPO_PRICE = "topoPrice"

const val TOPO_GEAR = "topoGear"

const val ROUTE = "route"

const val NAME = "name"

const val SOURCE_EXTERNAL = "sourceExternal"

const val ANALYTICS_EVENT_NAME = "analyticsEventName"

const val DESCRIPTION = "description"
