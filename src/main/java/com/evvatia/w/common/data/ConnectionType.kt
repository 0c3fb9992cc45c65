/*
 * Lists three connection kinds, NONE, MOBILE and WIFI, carrying no extra data.
 */
package com.evvatia.w.common.data

enum class ConnectionType {
    NONE, MOBILE, WIFI;
}
