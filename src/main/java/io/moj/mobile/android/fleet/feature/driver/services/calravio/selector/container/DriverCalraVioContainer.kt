/*
 * Hosts a container layout with a nested NavHostFragment and turns navigation commands from a
 * Koin-provided checker view model into actions. Each command on viewState either triggers the
 * activity's back press or navigates the container's nav controller to the given direction. Any
 * other value, null included, throws. getHostedFragment reaches through the nested NavHostFragment
 * to its current primary navigation fragment.
 */
package io.moj.mobile.android.fleet.feature.driver.services.calravio.selector.container

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import app.navigation.NavAction
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.base.view.fragment.BaseHostFragment
import io.moj.mobile.android.fleet.base.view.fragment.findContainerNavControllerLazy
import io.moj.mobile.android.fleet.databinding.DriverCalraVioStartContainerBinding
import io.moj.mobile.android.fleet.feature.driver.services.calravio.selector.checker.DriverCalraVioCheckerViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class DriverCalraVioContainer : BaseHostFragment() {
	private val navController by findContainerNavControllerLazy()
	/**
	 * Yields null when containerFragment is absent, is not a NavHostFragment, or has no primary
	 * navigation fragment yet.
	 */
	override fun getHostedFragment(): Fragment? = childFragmentManager.findFragmentById(R.id.containerFragment)?.let { it as? NavHostFragment }?.childFragmentManager?.primaryNavigationFragment

	private val viewModel by viewModel<DriverCalraVioCheckerViewModel>()

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		return DriverCalraVioStartContainerBinding.inflate(inflater, container, false).root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// Bound to viewLifecycleOwner so commands stop arriving once the view is destroyed.
		viewModel.viewState.observe(
			viewLifecycleOwner,
			Observer { command: NavAction? ->
				when (command) {
					is NavAction.Back -> requireActivity().onBackPressed()
					is NavAction.To -> navController.navigate(command.direction)
					else -> throw IllegalArgumentException("Unknown command")
				}
			},
		)
	}

}
