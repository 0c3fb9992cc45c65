/*
 * Shows the user's connected device providers and apps in two lists, lets them connect a provider
 * through an in-app web dialog or open the settings of one already connected, and reacts to what
 * the view model reports back. onViewCreated wires the lists, click handlers and observers, and
 * onResume asks the view model to fetch devices, whose results rebuild both adapters. A tap
 * resolves the row to a provider and calls handleProvider, which shows a web dialog under the tag
 * "WebDialogFragment" and stores the provider in the view model. URL changes in that dialog go
 * back to the view model, and each result observer dismisses the dialog by the same tag.
 */
package com.evvatia.w.user.ui.devices

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.evvatia.w.R
import com.evvatia.w.common.data.DataResult
import com.evvatia.w.common.presentation.showErrorMessage
import com.evvatia.w.common.ui.fragments.WebDialogURLChanged
import com.evvatia.w.common.ui.fragments.WebviewDialogFragment
import com.evvatia.w.common.ui.view.DetailedRowItemWithinSection
import com.evvatia.w.common.ui.view.HeaderSectionItem
import com.evvatia.w.comms.DividerItemDecoration
import com.evvatia.w.databinding.FragmentAccountDevicesBinding
import com.evvatia.w.utils.Utils
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import dagger.hilt.android.AndroidEntryPoint
import java.net.URL

/**
 * Two fragment arguments, the registration flag and the activation flag, change the footer,
 * whether connected rows are enabled, and whether the activation web flow opens by itself.
 */
@AndroidEntryPoint
class AccountDevicesFragment : Hilt_AccountDevicesFragment(), WebDialogURLChanged {

    /**
     * Each adapter holds its header Section followed by provider rows added directly to the
     * adapter, so adapter position 0 is the header and row n sits at position n + 1.
     */
    private val devicesAdapter = GroupAdapter<GroupieViewHolder>()

    private val appsAdapter = GroupAdapter<GroupieViewHolder>()

    private lateinit var viewModel: AccountDevicesViewModel

    private lateinit var binding: FragmentAccountDevicesBinding

    /**
     * Both sections are rebuilt each time the view is created, and onProviderTapped tells the two
     * lists apart by comparing these references with the section stored in a row.
     */
    private lateinit var devicesSection: Section
    private lateinit var appsSection: Section

    /**
     * Defaults to false when the fragment has no arguments, as does the flag below.
     */
    private val isUsedDuringRegistrationFlow: Boolean
        get() = arguments?.getBoolean(registrationFlowKey) ?: false

    private val showIphiActivatonFlow: Boolean
        get() = arguments?.getBoolean(showIphiProviderActivation) ?: false


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAccountDevicesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the fragment rather than its view, so the view model and its stored provider
        // outlive view recreation.
        viewModel = ViewModelProvider(this).get(AccountDevicesViewModel::class.java)
        // Observers are registered before createSections runs. LiveData delivers only once the
        // view lifecycle has started, so both sections exist by the first update.
        bindData()

        with(binding.devices) {
            layoutManager = LinearLayoutManager(context)
            adapter = devicesAdapter
            addItemDecoration(
                DividerItemDecoration(
                    ContextCompat.getDrawable(context, R.drawable.large_divider),
                    resources.getDimension(R.dimen.row_divider_padding)
                )
            )
        }

        with(binding.apps) {
            layoutManager = LinearLayoutManager(context)
            adapter = appsAdapter
            addItemDecoration(
                DividerItemDecoration(
                    ContextCompat.getDrawable(context, R.drawable.large_divider),
                    resources.getDimension(R.dimen.row_divider_padding)
                )
            )
        }

        // Tapping the first provider row gives adapter position 1 and list index 0.
        devicesAdapter.setOnItemClickListener { item, view ->
            if (item is DetailedRowItemWithinSection) {
                // The position is resolved against the view model's list for the tapped row's
                // section (the rows follow the section's header), so both adapters share one handler.
                onProviderTapped(binding.devices.getChildAdapterPosition(view) - 1, item.section)
            }
        }

        appsAdapter.setOnItemClickListener { item, view ->
            if (item is DetailedRowItemWithinSection) {
                onProviderTapped(binding.apps.getChildAdapterPosition(view) - 1, item.section)
            }
        }

        if (isUsedDuringRegistrationFlow) {
            binding.txtFooter.visibility = View.VISIBLE
        } else {
            binding.txtFooter.visibility = View.GONE
        }

        // Any result first dismisses the web dialog. On success a dialog and a banner appear and
        // devices are fetched again. A 403 error shows nothing more, and every other result shows
        // the error banner.
        viewModel.iphigenieOfferActivation.observe(viewLifecycleOwner) {

            closeWebView()

            if (it == DataResult.Success(null)) {
                Utils.logEvent(context, "start_iphigenie_offer")
                displayActivationDoneDialog()
                snackbarBottom(R.string.device_integration_success_title, R.color.greenSuccess)
                viewModel.fetchDevices()
            } else if (it != DataResult.Error<Void>(null, null, 403)) {
                snackbarBottom(R.string.banner_danger_title, R.color.red_error)
            }
        }

        createSections()

        // This runs every time the view is created, so the activation web flow opens again
        // whenever the fragment is rebuilt with this argument set, unless a web dialog was restored.
        if (showIphiActivatonFlow && childFragmentManager.findFragmentByTag("WebDialogFragment") == null) {
            val iphigenieProvider = createIphigenieProvider(requireContext())
            handleProvider(iphigenieProvider)
        }
    }

    private fun createSections() {
        val appsLbl = requireActivity().getString(R.string.device_integration_header_apps)
        appsSection = Section(HeaderSectionItem(appsLbl))

        val devicesLbl = requireActivity().getString(R.string.device_integration_header_devices)
        devicesSection = Section(HeaderSectionItem(devicesLbl))
    }

    /**
     * Refreshes each time the fragment resumes, including when the user returns from the provider
     * settings screen.
     */
    override fun onResume() {
        super.onResume()
        viewModel.fetchDevices()
    }

    private fun bindData() {
        viewModel.providersLiveData.observe(viewLifecycleOwner) {
            populateProviders(it)
        }

        viewModel.appsLiveData.observe(viewLifecycleOwner) {
            // Only successes rebuild the apps list, so errors leave the previous rows in place. An
            // empty list clears the adapter without adding the header.
            if (it is DataResult.Success) {
                appsAdapter.clear()
                if (it.data?.size!! > 0) {
                    appsAdapter.add(appsSection)
                    it.data!!.forEach { provider ->
                        addProvider(appsAdapter, provider, appsSection)
                    }
                }
            }
        }

        viewModel.authRequestData.observe(viewLifecycleOwner) {
            treatAuthResult(it)
        }

        viewModel.iphiLinkRequestData.observe(viewLifecycleOwner) {
            treatIphiLinkResult()
        }
    }

    /**
     * The success path reads the provider stored by handleProvider. If none is stored, only the
     * refetch happens.
     */
    private fun treatAuthResult(data: DataResult<Void?>) {
        closeWebView()

        if (data is DataResult.Success) {
            viewModel.currentlyRequestedProvider?.let { provider ->
                Toast.makeText(
                    requireContext(),
                    getString(R.string.device_integration_success_description, provider.displayName),
                    Toast.LENGTH_LONG
                ).show()

                ProviderDeviceSettingsActivity.show(
                    provider.partner,
                    provider.makePublic,
                    requireActivity(),
                    requireContext()
                )
            }
            viewModel.fetchDevices()
        } else if (data is DataResult.Error) {
            showErrorMessage(binding.root, R.string.unknown_error_generic)
        }
    }

    private fun treatIphiLinkResult() {
        closeWebView()
    }


    /**
     * Does nothing when no web dialog is showing under that tag.
     */
    private fun closeWebView() {
        childFragmentManager.findFragmentByTag("WebDialogFragment")?.let {
            (it as WebviewDialogFragment).dismiss()
        }
    }


    /**
     * Unlike the apps list, the devices header is added on every success, even when the list is
     * null or empty.
     */
    private fun populateProviders(result: DataResult<Array<DeviceProvider>?>) {
        if (result is DataResult.Success) {
            devicesAdapter.clear()
            devicesAdapter.add(devicesSection)
            result.data?.forEach { provider ->
                addProvider(devicesAdapter, provider, devicesSection)
            }
        } else if (result is DataResult.Error) {
            showErrorMessage(binding.root, R.string.unknown_error_generic)
        }
    }

    /**
     * Example: during registration a connected provider gets a disabled row, while outside
     * registration every row is enabled.
     */
    private fun addProvider(adapter: GroupAdapter<GroupieViewHolder>, provider: DeviceProvider, section: Section) {
        val enabled = !(isUsedDuringRegistrationFlow && provider.connected)
        adapter.add(
            DetailedRowItemWithinSection(
                provider.displayName,
                provider.connectStateLabel(requireContext()),
                enabled,
                R.drawable.ic_next,
                R.color.grey400,
                section
            )
        )
    }

    /**
     * A null result from the view model, such as an index it cannot resolve, leads to no action.
     */
    private fun onProviderTapped(position: Int, section: Section) {
         if (section == devicesSection) {
            viewModel.getDeviceProvider(position)?.let {
                handleProvider(it)
            }
        } else if (section == appsSection) {
             viewModel.getAppsProvider(position)?.let {
                 handleProvider(it)
             }
        }
    }

    /**
     * A connected provider opens its settings, except the one whose display name matches exactly,
     * which asks for confirmation to disconnect. An unconnected one opens its connect URL in the
     * web dialog.
     */
    private fun handleProvider(provider: DeviceProvider) {
        if (provider.connected) {
            if (provider.displayName == "Iphig\u00e9nie") {
                displayDeactivationDialog()
            } else {
                ProviderDeviceSettingsActivity.show(
                    provider.partner,
                    provider.makePublic,
                    requireActivity(),
                    requireContext()
                )
            }
        } else {
            WebviewDialogFragment.newInstance(
                provider.url,
                provider.displayName,
                this
            )
                .show(childFragmentManager, "WebDialogFragment")
            // Stored so that treatAuthResult can name the provider and open its settings once the
            // web flow succeeds.
            viewModel.currentlyRequestedProvider = provider
        }
    }

    override fun onURLChanged(url: String) {
        // java.net.URL throws MalformedURLException if the dialog reports a string it cannot
        // parse.
        viewModel.treatBrowserCurrentURL(URL(url))
    }


    private fun displayActivationDoneDialog() {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(getString(R.string.iphigenie_link_offer_consumed_title))
            .setMessage(getString(R.string.iphigenie_link_offer_consumed_description))
            .setPositiveButton(
                getString(android.R.string.ok), null
            )
        val dialog = builder.create()
        dialog.show()
    }

    /**
     * Cancel only closes the dialog. Disconnect asks the view model to disconnect and then
     * requests a device refresh straight after.
     */
    private fun displayDeactivationDialog() {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(getString(R.string.device_integration_disconnect_alert_title))
            .setMessage(getString(R.string.device_integration_disconnect_alert_description))
            .setNegativeButton(
                getString(R.string.cancel), null
            )
            .setPositiveButton(
                getString(R.string.device_integration_disconnect_alert_disconnect)
            ) { _, _ ->
                viewModel.disconnectIphigenie()
                viewModel.fetchDevices()
            }
        val dialog = builder.create()
        dialog.show()
    }

    companion object {

        /**
         * Writes both flags under the keys below, which the two argument getters read back.
         */
        fun newInstance(presentInRegistrationFlow: Boolean, showIphiProvider: Boolean = false): AccountDevicesFragment {
            return AccountDevicesFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(registrationFlowKey, presentInRegistrationFlow)
                    putBoolean(showIphiProviderActivation, showIphiProvider)
                }
            }
        }

        /**
         * These names are the bundle keys shared by newInstance and the argument getters.
         */
        val registrationFlowKey = "isUsedDuringRegistrationFlow"
        val showIphiProviderActivation = "showIphiProviderActivation"
    }
}
