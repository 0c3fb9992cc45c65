/*
 * A text view that displays one language name, lowercased before capitalized() is applied.
 */
package com.evvatia.w.route.ui.topopro.list

import android.content.Context
import android.view.ContextThemeWrapper
import androidx.annotation.StyleRes
import androidx.appcompat.widget.AppCompatTextView
import com.evvatia.w.R
import com.evvatia.w.route.presentation.capitalized

/**
 * The style resource is applied as a theme through ContextThemeWrapper, not passed as a default
 * style attribute.
 */
class LanguageAvailableTextView @JvmOverloads constructor(
    lang: String,
    context: Context,
    @StyleRes defStyleAttr: Int = R.style.languageAvailableTextview,
) : AppCompatTextView(ContextThemeWrapper(context, defStyleAttr)) {

    init {
        text = lang.lowercase().capitalized()
    }
}
