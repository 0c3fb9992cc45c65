/*
 * Lets the user pick a reason for closing the account from a list and pass that reason on. The
 * view model supplies the reasons as LiveData, which fill a vertical RecyclerView. A tapped row
 * goes back to the view model through selectReason, and each change of the selected reason enables
 * Continue. Pressing Continue reads the current selection and hands it to
 * goToCloseAccountWithArgs.
 */
package com.evvatia.w.account

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evvatia.w.R
import com.evvatia.w.databinding.DeleteAccountReasonBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DeleteAccountReasonFragment : Hilt_DeleteAccountReasonFragment<DeleteAccountReasonBinding, DeleteAccountReasonViewModel>() {

    private val layoutId = R.layout.delete_account_reason
    override fun getLayoutId(): Int = layoutId
    override val viewModel: DeleteAccountReasonViewModel by viewModels()

    override fun onReady(savedInstanceState: Bundle?) {
        binding.btnContinue.setOnClickListener {
            // The non-null assertion throws if Continue is pressed before any reason has been
            // stored in deleteAccountReasonSelected.
            val reason = viewModel.deleteAccountReasonSelected.value!!
            viewModel.goToCloseAccountWithArgs(reason)
        }
    }

    private lateinit var recyclerView: RecyclerView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        val adapter = DeleteAccountReasonAdapter { selectableDeleteAccountReason: SelectableDeleteAccountReason ->
            adapterOnClick(selectableDeleteAccountReason)
        }

        recyclerView = binding.deleteAccountReasonRW
        recyclerView.layoutManager = LinearLayoutManager(context)

        viewModel.deleteAccountReasons.observe(viewLifecycleOwner) {
            // A null list is skipped, so the list already shown stays on screen.
            if(it != null) {
                adapter.submitList(it)
                recyclerView.adapter = adapter
            }
        }

        // Continue becomes available once any reason has been selected
        viewModel.deleteAccountReasonSelected.observe(viewLifecycleOwner) {
            binding.btnContinue.isEnabled = true
        }

    }

    private fun adapterOnClick(selectableDeleteAccountReason: SelectableDeleteAccountReason) {
        viewModel.selectReason(selectableDeleteAccountReason)
    }

}
