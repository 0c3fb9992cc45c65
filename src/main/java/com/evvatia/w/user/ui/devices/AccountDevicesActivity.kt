/*
 * Shows the account's connected devices by hosting AccountDevicesFragment, passing on the
 * activation flag that show() stores in the launching intent and onCreate reads back.
 */
package com.evvatia.w.user.ui.devices

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import com.evvatia.w.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AccountDevicesActivity : Hilt_AccountDevicesActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_account_devices)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val activationFromIphi = intent?.extras?.getBoolean("iphie_activation") ?: false

        // After a recreation the fragment manager restores the fragment on its own, so adding it
        // again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container,
                    AccountDevicesFragment.newInstance(
                        false,
                        activationFromIphi
                    )
                ).commitNow()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every menu item, including the Up arrow, closes the screen.
        finish()
        return super.onOptionsItemSelected(item)
    }

    companion object {
        /**
         * Java callers also get show(context), which passes false.
         */
        @JvmOverloads
        @JvmStatic
        fun show(context: Context, iphi_activation: Boolean = false) {
            val intent = Intent(context, AccountDevicesActivity::class.java)
            intent.putExtra("iphie_activation", iphi_activation)
            context.startActivity(intent)
        }
    }
}
