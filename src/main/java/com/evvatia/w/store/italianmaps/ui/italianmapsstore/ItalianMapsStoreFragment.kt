/*
 * Runs a store screen that sells Italian map access. It wires the buttons, then observes the view
 * model's product and purchase results. onViewCreated calls bindViews, then bindData, and only
 * then asks for the product, so the listeners, the placeholder label and the observers are all in
 * place before any emission. Subscription state is read from the injected CurrentUser at each
 * check rather than cached. Restore shows a progress dialog until its callback arrives, then shows
 * an alert whose button closes the activity.
 */
package com.evvatia.w.store.italianmaps.ui.italianmapsstore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import com.evvatia.w.R
import com.evvatia.w.common.data.DataResult
import com.evvatia.w.common.ui.fragments.ProgressDialogFragment
import com.evvatia.w.databinding.FragmentItalianMapsStoreBinding
import com.evvatia.w.fragments.TermsDialogFragment
import com.evvatia.w.repository.user.CurrentUser
import com.evvatia.w.revenuecat.RevenueCatOnRestoreCompleted
import com.evvatia.w.utils.Utils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ItalianMapsStoreFragment : Hilt_ItalianMapsStoreFragment() {

    /**
     * Hilt fills this field when the fragment attaches, so it is ready by the time bindViews reads
     * it.
     */
    @Inject
    lateinit var currentUser: CurrentUser

    /**
     * Assigned in onCreateView, and every later method relies on that; touching it earlier throws
     * because it is lateinit.
     */
    private lateinit var binding: FragmentItalianMapsStoreBinding

    /**
     * viewModels() scopes the view model to this fragment, so it outlives configuration changes
     * while the view is rebuilt.
     */
    private val viewModel: ItalianMapStoreViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentItalianMapsStoreBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindViews()
        bindData()
        // Runs on every view creation, so a rebuilt view fetches the product again.
        viewModel.fetchProduct()
    }

    fun bindData() {
        // Each emission rewrites the label with the formatted price; a missing price keeps the placeholder.
        viewModel.productLiveData.observe(viewLifecycleOwner) { product ->
            binding.italianMapSubscribeButton.text = getString(
                R.string.store_italian_map_subscribe_android,
                product?.price?.formatted ?: "--"
            )
            // The product comes with fresh customer info: a subscriber keeps the subscribed button.
            configureSubscribedUI()
        }
        // Only a Success result is acted on here; other DataResult cases change nothing on screen.
        viewModel.subscribeEvent.observe(viewLifecycleOwner) { dataResult ->
            if (dataResult is DataResult.Success) {
                updatePurchaseState()
            }
        }
    }

    private fun bindViews() {
        binding.italianMapFragmentCloseButton.setOnClickListener {
            activity?.finish()
        }
        // Uses the same "--" as the missing-price fallback in bindData, so the label looks the
        // same before and without a price.
        binding.italianMapSubscribeButton.text = getString(
            R.string.store_italian_map_subscribe_android,
            "--"
        )
        binding.italianMapSubscribeButton.setOnClickListener {
            subscribe()
        }
        binding.storeItalianTcs.setOnClickListener {
            TermsDialogFragment.newInstance()
                .show(parentFragmentManager, "terms_dialog_fragment")
        }
        binding.restoreTxt.setOnClickListener {
            // The progress dialog is held in this local so the restore callback can dismiss it.
            val progressDialog = ProgressDialogFragment()
            progressDialog.show(parentFragmentManager, ProgressDialogFragment.PROGRESS_DIALOG_TAG)
            viewModel.restoreTransactions(object : RevenueCatOnRestoreCompleted {
                override fun onRestoreCompleted(success: Boolean) {
                    progressDialog.dismiss()
                    // The title and message are chosen only by the success flag the callback
                    // passes in.
                    var title: String
                    var message: String
                    if (success) {
                        title = getString(R.string.restore_completed)
                        message = getString(R.string.restore_completed_with_success)
                    } else {
                        title = getString(R.string.restore_failed)
                        message = getString(R.string.restore_failed_description)
                    }
                    val dialogBuilder = AlertDialog.Builder(requireContext())
                    dialogBuilder.setTitle(title)
                        .setMessage(message)
                    // Closing the result dialog also closes the store screen
                    dialogBuilder.setNegativeButton(
                        getString(R.string.ef_ok),
                    ) { dialog, _ ->
                        dialog.dismiss()
                        activity?.finish()
                    }
                    val dialog: AlertDialog = dialogBuilder.create()
                    dialog.show()
                }
            })
        }

        // An existing subscriber sees the disabled subscribed button at once, before any product
        // arrives.
        if (currentUser.hasItalianMapAccess()) {
            configureSubscribedUI()
        }
    }

    private fun subscribe() {
        // Only exceptions thrown while starting the purchase reach the snackbar; the purchase
        // outcome comes back through subscribeEvent.
        try {
            viewModel.purchaseItalianMap(requireActivity())
        } catch (e: Exception) {
            Utils.showDefaultSnackbar(
                view,
                requireContext(),
                R.string.subscribe_error,
                R.color.red_warning
            )
        }
    }

    private fun updatePurchaseState() {
        // A successful purchase event is not enough alone: the screen is locked and closed only
        // once currentUser reports access.
        if (currentUser.hasItalianMapAccess()) {
            updateUiSubscribed()
            activity?.finish()
        }
    }

    /**
     * Only forwards to configureSubscribedUI, which makes the same access check again.
     */
    private fun updateUiSubscribed() {
        configureSubscribedUI()
    }

    private fun configureSubscribedUI() {
        binding.italianMapSubscribeButton.apply {
            // Without access this does nothing, so it never re-enables the button or rewrites a
            // price label.
            if (currentUser.hasItalianMapAccess()) {
                text = getString(R.string.subscribed)
                isEnabled = false
            }
        }
    }

    companion object {

        /**
         * Takes no arguments, because the fragment reads everything it needs from its view model
         * and CurrentUser.
         */
        fun newInstance() = ItalianMapsStoreFragment()
    }
}
