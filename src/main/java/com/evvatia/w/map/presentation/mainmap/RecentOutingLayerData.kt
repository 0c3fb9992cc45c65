package com.evvatia.w.map.presentation.mainmap

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import com.evvatia.w.utils.ui.toPx

/**
 * Age classes of the recent outings on the main map, each drawn as a dot of its own colour, from
 * today (strongest) to seven to ten days ago.
 */
enum class RecentOutingLayerData(private val colour: Int) {
    currentDay(Color.rgb(0xD3, 0x2F, 0x2F)),
    oneDay(Color.rgb(0xF5, 0x7C, 0x00)),
    twoDays(Color.rgb(0xFB, 0xC0, 0x2D)),
    threeToSixDays(Color.rgb(0x38, 0x8E, 0x3C)),
    sevenToTenDays(Color.rgb(0x19, 0x76, 0xD2));

    /**
     * The style image id of the class.
     */
    val imageIdentifier: String
        get() = "recent-outing-$name"

    /**
     * A filled dot with a white ring.
     */
    fun image(resources: Resources): Drawable {
        val size = DOT_SIZE_DP.toPx.toInt()
        return GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(colour)
            setStroke((2 * resources.displayMetrics.density).toInt(), Color.WHITE)
            setSize(size, size)
        }
    }

    private companion object {
        const val DOT_SIZE_DP = 16
    }
}
