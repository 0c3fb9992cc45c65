/*
 * Gson model for a grade band with a score range and a label. The setters are private and label is
 * a val, so only Gson's reflective field access changes these values after construction.
 */
package com.evvatia.w.entities_json

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Grade {
    @SerializedName("id")
    @Expose
    var id: Int = 0

    @SerializedName("score_min")
    @Expose
    var scoreMin: Int = 0
        private set

    @SerializedName("score_max")
    @Expose
    var scoreMax: Int = 0
        private set

    @SerializedName("label")
    @Expose
    val label: String = ""
}
