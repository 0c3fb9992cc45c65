/*
 * Shows a screen that asks whether the user wants the newsletter. When the continue button is
 * tapped, it passes that choice on to the outdoor-activity selection screen.
 */
package com.evvatia.w.user

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.CheckBox

import com.evvatia.w.R
import com.evvatia.w.activities.BaseCompatActivity
import com.evvatia.w.user.outdooractivities.presentation.OutdoorActivityMultipleSelectionActivity

class NewsletterOptinActivity : BaseCompatActivity() {

    companion object {
        /**
         * Starts the screen with no extras, so the screen needs no input from the caller.
         */
        fun show(context: Context) {
            context.startActivity(Intent(context, NewsletterOptinActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_newsletter_optin)

        findViewById<Button>(R.id.newsletterOptinContinueButton).setOnClickListener {
            // The checkbox is read when the button is tapped, not in onCreate, so the state the
            // user last left it in is what gets forwarded.
            val newsletterCheckbox = findViewById<CheckBox>(R.id.newsletterCheckbox).isChecked
            OutdoorActivityMultipleSelectionActivity.show(this, newsletterCheckbox)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()
    }
}
