/*
 * Parcelable in-app purchase reference whose sku is read from the JSON field external_id.
 */
package com.evvatia.w.route.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class IAP(@SerializedName("external_id") val sku: String) : Parcelable
