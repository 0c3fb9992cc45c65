/*
 * Compound row that inflates a check-mark image beside a text label. Both are filled from
 * CheckMarkListItem styleable attributes, so a layout can set the icon and the text straight from
 * XML.
 */
package com.evvatia.w.common.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout

import com.evvatia.w.R

class CheckMarkListItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        View.inflate(context, R.layout.item_checkmark, this)
        val checkImageView: ImageView = findViewById(R.id.item_checkmark_image)
        val checkTextView : TextView = findViewById(R.id.item_checkmark_text)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CheckMarkListItem)
        try {
            // Attributes are read by index: 1 is the label text and 0 the icon resource. A missing
            // icon falls back to the rounded check mark, and a missing text leaves the label
            // empty.
            val text = typedArray.getString(1)
            val thumb = typedArray.getResourceId(0, R.drawable.ic_checkmark_rounded)
            checkImageView.setImageDrawable(AppCompatResources.getDrawable(context, thumb))
            checkTextView.text = text
        } finally {
            typedArray.recycle()
        }
    }
}
