/*
 * Base fragment that inflates a data-binding layout chosen by the subclass, then listens to its
 * view model's navigation LiveData and turns each unhandled command into a NavController call. The
 * subclass supplies the layout id, the view model and onReady, which runs after the view exists
 * and the navigation observer is registered.
 */
package com.evvatia.w.viewmodel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.findNavController
import com.evvatia.w.fragments.BaseFragment

abstract class BaseNavigationFragment<BINDING: ViewDataBinding, VM: BaseNavigationEnabledViewModel> : BaseFragment() {
    protected abstract val viewModel: VM
    protected abstract fun getLayoutId(): Int
    protected abstract fun onReady(savedInstanceState: Bundle?)

    protected lateinit var binding: BINDING

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Using the DataBindingUtil to inflate and retrieve the instance of the binding class
        binding = DataBindingUtil.inflate(
            layoutInflater, getLayoutId(), container, false)

        // Using the instance of the binding class
        binding.lifecycleOwner = this.viewLifecycleOwner

        // Returning the root view of the inflated layout
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeNavigation()
        onReady(savedInstanceState)
    }

    private fun observeNavigation() {
        // Observing with viewLifecycleOwner drops the observer along with the view, so a
        // re-created view registers one fresh observer.
        viewModel.navigation.observe(viewLifecycleOwner) { event ->
            event.contentIfNotHandled?.let { command ->
                handleNavigation(command)
            }
        }
    }

    private fun handleNavigation(navCommand: NavigationCommand) {
        // The when covers both NavigationCommand cases: Back calls navigateUp, and ToDirection
        // navigates by its directions.
        when (navCommand) {
            is NavigationCommand.Back -> {
                // Handle back navigation
                findNavController().navigateUp()
            }
            is NavigationCommand.ToDirection -> {
                // Handle directional navigation
                findNavController().navigate(navCommand.directions)
            }
        }
    }
}
