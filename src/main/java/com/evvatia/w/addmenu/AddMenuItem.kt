/*
 * Compound menu row that inflates its own layout and sets it up from XML attributes. It can show
 * an icon, a label and a premium reminder. userIsPremium can later hide that reminder for a
 * premium user.
 */
package com.evvatia.w.addmenu

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import com.evvatia.w.R

class AddMenuItem : ConstraintLayout {
    /**
     * Both shorter constructors delegate to the three-argument one, so init runs exactly once
     * whichever constructor is used.
     */
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        // Passing this as the root attaches the inflated children directly, which is why the
        // findViewById calls below succeed.
        inflate(context, R.layout.add_menu_item, this)

        val imageView: ImageView = findViewById(R.id.add_menu_item_image)
        val textView: TextView = findViewById(R.id.add_menu_item_text)
        val premiumReminder: TextView = findViewById(R.id.add_menu_item_premium)

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.AddMenuItem)

        try {
            // Indices into R.styleable.AddMenuItem: 0 = image, 1 = is premium, 2 = text
            val text = typedArray.getString(2)
            // A default of 0 means no image attribute was given, so the drawable is left as the
            // layout defines it.
            val imageId = typedArray.getResourceId(0, 0)
            val isPremium =
                typedArray.getBoolean(1, false)

            if (imageId != 0) {
                imageView.setImageDrawable(AppCompatResources.getDrawable(context, imageId))
            }

            textView.text = text

            premiumReminder.visibility = if (isPremium) View.VISIBLE else View.GONE
        } finally {
            // Recycling in finally returns the TypedArray even if reading an attribute throws.
            typedArray.recycle()
        }
    }

    /**
     * Can only hide the reminder, never show it, so passing false keeps the visibility the XML
     * attribute chose.
     */
    fun userIsPremium(isUserPremium: Boolean) {
        val premiumReminder: TextView = findViewById(R.id.add_menu_item_premium)
        if (isUserPremium && premiumReminder.visibility == View.VISIBLE) {
            premiumReminder.visibility = View.GONE
        }
    }
}
