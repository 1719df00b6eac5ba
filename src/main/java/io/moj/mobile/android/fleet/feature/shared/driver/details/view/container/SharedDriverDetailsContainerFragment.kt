/*
 * Serves as the base for driver-details container fragments: it reads bootstrap options from its
 * arguments, builds the view model from them, and passes successful menu-item outcomes to the
 * subclass's showDrivers. It also binds the view model's update service on resume and unbinds it
 * on pause, with the view model's isServiceBound flag as the shared state that decides whether
 * either step runs.
 */
package io.moj.mobile.android.fleet.feature.shared.driver.details.view.container

import mapper.AlertDetailsArgsMapper
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.outcome.Outcome
import io.moj.mobile.android.fleet.base.util.extension.collectWhenStarted
import io.moj.mobile.android.fleet.base.view.fragment.BaseFragment
import io.moj.mobile.android.fleet.feature.shared.driver.details.DriverDetailsBootstrapOptions
import io.moj.mobile.android.fleet.feature.shared.driver.details.view.container.viewmodel.BaseDriverDetailsContainerVM
import io.moj.mobile.android.fleet.library.appApi.analytics.UserRoleEventHelper
import menu.item.MenuItem2
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

abstract class SharedDriverDetailsContainerFragment : BaseFragment() {
    protected companion object {
        const val EXTRA_DRIVER_DETAILS_BOOTSTRAP_OPTIONS = "extra_driver_details_bootstrap_options"
        const val INITIAL_INDEX = 0
    }

    /**
     * Lazy, so the arguments are read on first use; null arguments throw, and a stored value of
     * another type fails the cast.
     */
    protected open val bootstrapOptions: DriverDetailsBootstrapOptions by lazy {
        val args = arguments ?: throw IllegalStateException("Fragment $this has null arguments")
        args.get(EXTRA_DRIVER_DETAILS_BOOTSTRAP_OPTIONS) as DriverDetailsBootstrapOptions
    }

    /**
     * The parameters come from bootstrapOptions, so the arguments must be set before the view
     * model is first accessed.
     */
    protected open val viewModel: BaseDriverDetailsContainerVM by viewModel {
        AlertDetailsArgsMapper.toParameters(bootstrapOptions)
    }

    protected val userRoleEventHelper: UserRoleEventHelper by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only Success outcomes reach showDrivers; any other outcome is dropped.
        viewModel.menuItems.collectWhenStarted(viewLifecycleOwner.lifecycleScope) { outcome ->
            if (outcome is Outcome.Success) {
                showDrivers(outcome.result)
            }
        }
    }

    final override fun onPause() {
        super.onPause()
        val vm = viewModel
        // The flag keeps onPause from unbinding a connection that is not marked as bound, and
        // clearing it lets the next onResume bind again.
        if (vm.isServiceBound) {
            vm.context.unbindService(vm.adminUpdateServiceConnection)
            vm.isServiceBound = false
        }
    }

    final override fun onResume() {
        super.onResume()
        val vm = viewModel
        if (!vm.isServiceBound) {
            val context = vm.context
            // BIND_AUTO_CREATE creates the service if it is not already running.
            context.bindService(Intent(context, vm.driverDetailsUpdateServiceClass), vm.adminUpdateServiceConnection, Context.BIND_AUTO_CREATE)
        }
    }

    abstract fun showDrivers(drivers: List<MenuItem2>)
}
