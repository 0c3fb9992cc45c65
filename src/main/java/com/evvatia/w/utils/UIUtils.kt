/*
 * Static UI helpers: a toast with a custom layout placed just above a given view, conversion from
 * dp to pixels by screen density, and tinting an image view from a color resource.
 */
package com.evvatia.w.utils

import android.content.Context
import android.content.res.ColorStateList
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import com.evvatia.w.R

class UIUtils {

    companion object {

        fun showInformationToast(context: Context, resString: Int, onTopOf: View){
            val toast = Toast(context)
            toast.duration = Toast.LENGTH_SHORT
            // The offset from the bottom is the anchor's height plus the padding dimension, so an
            // 80 px view with 20 px padding places the toast 100 px up, clear of it.
            toast.setGravity(Gravity.BOTTOM, 0, onTopOf.height + context.resources.getDimensionPixelSize(R.dimen.padding_10))
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val layout = inflater.inflate(R.layout.trackdrawer_popup_info, null)
            val tv: TextView = layout.findViewById(R.id.messageTv) as android.widget.TextView
            tv.setText(resString)
            toast.view = layout
            toast.show()
        }

        /**
         * The int variant truncates toward zero: 3 dp at density 1.5 gives 4.5, returned as 4.
         */
        fun dpToPx(dp: Int, context: Context): Int {
            return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp.toFloat(),
                context.resources.displayMetrics
            ).toInt()
        }

        /**
         * Keeps the fraction, so the same input returns 4.5.
         */
        fun dpToPx(dp: Float, context: Context): Float {
            return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                context.resources.displayMetrics
            )
        }

        /**
         * Resolves the color through the image view's own context and applies it as one tint for
         * every state.
         */
        fun setTint(imageView: ImageView, @ColorRes colorRes: Int) {
            ImageViewCompat.setImageTintList(
                imageView,
                ColorStateList.valueOf(ContextCompat.getColor(imageView.context, colorRes))
            )
        }
    }
}
