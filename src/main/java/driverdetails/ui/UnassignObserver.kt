/*
 * Observes the fragment's view model events. The kind given at construction selects unassign
 * results (0) or network errors (any other value). Each value is cast to the type for its kind, so
 * a value of the wrong type throws a ClassCastException.
 */
package driverdetails.ui

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import io.moj.mobile.android.fleet.base.util.extension.showDialogError
import io.moj.mobile.android.fleet.core.remote.exception.NetworkException
import io.moj.mobile.android.fleet.feature.shared.driver.details.view.details.DriverDetailsOverviewFragment
import logging.AppLogger

class UnassignObserver(
    val fragment: DriverDetailsOverviewFragment,
    val kind: Int,
) : Observer<Any> {
    override fun onChanged(value: Any) {
        when (kind) {
            0 -> {
                // binding!! throws if the fragment's view binding is already null when the event
                // arrives.
                val unassignSuccess = value as Boolean
                // Hides the loading bar whether or not the unassign succeeded.
                fragment.binding!!.loadingBar.visibility = View.GONE

                // rebind the container's service
                (fragment.viewModel.containerVM).let { vm ->
                    if (vm.isServiceBound) {
                        vm.context.unbindService(vm.adminUpdateServiceConnection)
                        vm.isServiceBound = false
                    }
                    if (!vm.isServiceBound) {
                        vm.context.bindService(Intent(vm.context, vm.driverDetailsUpdateServiceClass), vm.adminUpdateServiceConnection, Context.BIND_AUTO_CREATE)
                    }
                }

                // A failed unassign is only logged. The loading bar and the service rebind above
                // have already run for both outcomes.
                if (!unassignSuccess) {
                    AppLogger.DEFAULT.d("error", "while unassign", null)
                }
            }
            else -> {
                //error
                val error = value as NetworkException
                // Every non-zero kind treats the value as a NetworkException and shows it in the
                // fragment's error dialog.
                fragment.showDialogError(error)
            }
        }
    }
}
