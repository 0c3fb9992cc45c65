package com.evvatia.w.account

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.viewModels
import com.evvatia.w.R
import com.evvatia.w.activities.LoginActivity
import com.evvatia.w.common.presentation.showErrorMessage
import com.evvatia.w.databinding.CloseAccountBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * Last step of account deletion: confirms, deletes the account with the chosen reason and, once
 * it is gone, starts again from the login screen.
 */
@AndroidEntryPoint
class CloseAccountFragment : Hilt_CloseAccountFragment<CloseAccountBinding, CloseAccountViewModel>() {

    override val viewModel: CloseAccountViewModel by viewModels()
    override fun getLayoutId(): Int = R.layout.close_account

    override fun onReady(savedInstanceState: Bundle?) {
        val args = CloseAccountFragmentArgs.fromBundle(requireArguments())
        binding.btnContinue.setOnClickListener {
            // Disabled until the request ends, so the account is deleted once.
            it.isEnabled = false
            viewModel.closeAccount(DeleteAccountReason(args.deleteReason, args.deleteReasonKey))
        }
        viewModel.userDeleted.observe(viewLifecycleOwner) {
            val intent = Intent(requireContext(), LoginActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            startActivity(intent)
        }
        viewModel.errorIdLiveData.observe(viewLifecycleOwner) { errorId ->
            binding.btnContinue.isEnabled = true
            showErrorMessage(binding.root, errorId)
        }
    }
}
