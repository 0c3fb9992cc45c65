/*
 * Serializable purchase record whose JSON keys item and store_id map to fields exposed to Java as
 * plain fields through @JvmField.
 */
package com.evvatia.w.entities_json

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class WHPurchase : Serializable {
    @SerializedName("item")
    @Expose
    @JvmField
    var item: String? = null

    @SerializedName("store_id")
    @Expose
    @JvmField
    var storeId: String? = null
}
