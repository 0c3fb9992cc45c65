/*
 * Preference keys for the stored Iphigénie tokens and the connected flag.
 */
@file:JvmName("AccountDevicesViewModelKt")

package com.evvatia.w.user.ui.devices

const val IPHI_ACCESS_TOKEN = "iphiAccessToken"
const val IPHI_REFRESH_TOKEN = "refreshToken"
const val IPHI_APP_CONNECTED = "IphigenieAppConnected"
