/*
 * Shows the settings screen for one connected device provider, named by the intent extras that
 * show() sets. onCreate inflates the layout, titles the action bar with the capitalized provider
 * key, gets the view model, and then wires the views and the observers. Tapping disconnect, or the
 * switch that makes outings public, calls the view model with the provider key. Its LiveData
 * results come back through bindData, which reports success or a generic error and closes the
 * screen after a successful revoke.
 */
package com.evvatia.w.user.ui.devices

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.ViewModelProvider
import com.evvatia.w.R
import com.evvatia.w.common.data.DataResult
import com.evvatia.w.common.presentation.showErrorMessage
import com.evvatia.w.common.presentation.showMessage
import com.evvatia.w.databinding.ActivityProviderDeviceSettingsBinding
import com.evvatia.w.route.presentation.capitalized
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ProviderDeviceSettingsActivity : Hilt_ProviderDeviceSettingsActivity() {

    /**
     * Read once, on first access, which happens in onCreate when the title is set. If the extra is
     * missing, the activity finishes and error() throws IllegalStateException.
     */
    val providerKey by lazy {
        intent.getStringExtra(EXTRA_PROVIDER)
            ?: run {
                finish()
                error("Provider name is null")
            }
    }

    val providerType by lazy {
        intent.getStringExtra(EXTRA_PROVIDER_TYPE)
            ?: run {
                finish()
                error("Provider name is null")
            }
    }

    /**
     * False when the launching intent did not set the extra.
     */
    val privacyOutingPublic: Boolean by lazy {
        intent.getBooleanExtra(EXTRA_PUBLIC, false)
    }

    lateinit var binding: ActivityProviderDeviceSettingsBinding

    lateinit var viewModel: ProviderDeviceSettingsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProviderDeviceSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = providerKey.capitalized()

        // Scoped to this activity, so the view model and its LiveData outlive configuration
        // changes.
        viewModel = ViewModelProvider(this)[ProviderDeviceSettingsViewModel::class.java]

        bindViews()
        bindData()
    }

    fun bindViews() {
        binding.txtDisconnectDevice.setOnClickListener {
            viewModel.revokeServiceProviderAccess(providerKey)
        }
        // By the time a click fires, the switch has already toggled, so isChecked is the new value
        // the user wants to send.
        binding.switchMakePublicDevice.setOnClickListener {
            (it as? SwitchCompat)?.isChecked?.also { selection ->
                viewModel.switchPrivacySettings(providerKey, selection)
            }
        }
        // Setting isChecked from code does not trigger the click listener, so showing the initial
        // state sends no privacy request.
        binding.switchMakePublicDevice.isChecked = privacyOutingPublic
    }

    fun bindData() {
        // On success, it shows a long toast and closes the screen. On error, it shows the generic
        // error message. Any other result is ignored.
        viewModel.revokeRequestData.observe(this) { revokeRequestData ->
            if (revokeRequestData is DataResult.Success) {
                Toast.makeText(
                    this,
                    getString(R.string.device_integration_revoke_success_description),
                    Toast.LENGTH_LONG
                )
                    .show()
                finish()
            } else if (revokeRequestData is DataResult.Error) {
                showErrorMessage(binding.root, R.string.unknown_error_generic)
            }
        }
        viewModel.privacyRequestData.observe(this) { privacyRequestData ->
            if (privacyRequestData is DataResult.Success) {
                // The server echoes the new setting. Only an explicit true picks the on message.
                // False or null picks the off message.
                val message =
                    if (privacyRequestData.data == true) R.string.device_integration_make_outing_updated_on else R.string.device_integration_make_outing_updated_off
                showMessage(binding.root, message)
            } else if (privacyRequestData is DataResult.Error) {
                showErrorMessage(binding.root, R.string.unknown_error_generic)
            }
        }
    }

    /**
     * Every menu item, including Up, closes the screen before the default handling runs.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        finish()
        return super.onOptionsItemSelected(item)
    }

    companion object {
        const val EXTRA_PROVIDER = "providerKey"
        const val EXTRA_PROVIDER_TYPE = "providerType"
        const val EXTRA_PUBLIC = "providerPrivacyPublic"

        /**
         * The context is used only to build the intent, and the activity starts it. Only the
         * provider key and the public flag are put in.
         */
        fun show(
            providerKey: String,
            makeOutingPublic: Boolean,
            activity: Activity,
            context: Context
        ) {
            val intent = Intent(context, ProviderDeviceSettingsActivity::class.java)
            intent.putExtra(EXTRA_PROVIDER, providerKey)
            intent.putExtra(EXTRA_PUBLIC, makeOutingPublic)
            activity.startActivity(intent)
        }
    }
}
