/*
 * Screen where the user picks outdoor activities; the list, the button's enabled state and the
 * close signal come from the view model as LiveData. onCreate inflates the layout, sets up the
 * list, observers and button, then copies the newsletter flag from the launching intent into the
 * view model. Continuing calls the view model, and when it emits closeEvent the screen opens the
 * mountain warning and finishes. Back presses are ignored, so the back button does not close it.
 */
package com.evvatia.w.user.outdooractivities.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.evvatia.w.connection.warning.MountainWarningActivity
import com.evvatia.w.databinding.OutdoorActivityMultipleSelectionActivityBinding

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OutdoorActivityMultipleSelectionActivity : Hilt_OutdoorActivityMultipleSelectionActivity() {

    private lateinit var binding: OutdoorActivityMultipleSelectionActivityBinding

    private val viewModel: OutdoorActivityMultipleSelectionDialogViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = OutdoorActivityMultipleSelectionActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initRecyclerView()
        initObservers()
        initListeners()

        // A missing extra counts as false.
        val newsletterOptin = intent.getBooleanExtra(NEWSLETTER, false)
        viewModel.newsletterOptin = newsletterOptin
    }

    private fun initListeners() {
        binding.outdoorActivitySelectionButton.setOnClickListener {
            viewModel.onUserContinues()
        }
    }

    private fun initObservers() {
        // Each emitted list gets a fresh adapter, so all rows are rebuilt from that list.
        viewModel.activitiesLiveData.observe(this) {
            binding.activitiesRecyclerView.adapter =
                OutdoorActivityAdapter(viewModel, it)
        }

        viewModel.canSave.observe(this) {
            binding.outdoorActivitySelectionButton.isEnabled = it
        }

        viewModel.closeEvent.observe(this) {
            showDisclaimer()
        }
    }

    private fun showDisclaimer() {
        MountainWarningActivity.show(this)
        // Finishing here leaves this screen off the back stack behind the warning.
        finish()
    }

    private fun initRecyclerView() {
        with(binding.activitiesRecyclerView) {
            layoutManager = LinearLayoutManager(this@OutdoorActivityMultipleSelectionActivity)
            addItemDecoration(
                DividerItemDecoration(
                    this@OutdoorActivityMultipleSelectionActivity,
                    LinearLayoutManager.VERTICAL
                )
            )
        }
    }

    companion object {
        const val NEWSLETTER = "NEWSLETTER"
        /**
         * Stores the opt-in flag under NEWSLETTER, which onCreate reads back.
         */
        fun show(context: Context, newsletterOptin: Boolean) {
            val intent =
                Intent(context, OutdoorActivityMultipleSelectionActivity::class.java)
            intent.putExtra(NEWSLETTER, newsletterOptin)
            context.startActivity(intent)
        }
    }

    override fun onBackPressed() {
        // Prevent from going back
    }
}
