/*
 * Rebinds the container view model's update service after the invite dialog reports that an invite
 * was sent.
 */
package driverdetails.ui

import android.content.Context
import android.content.Intent
import invite.InviteDriverListener
import io.moj.mobile.android.fleet.feature.shared.driver.details.view.details.DriverDetailsOverviewFragment

class ServiceRebindCallback(val fragment: DriverDetailsOverviewFragment) : InviteDriverListener {
    override fun onInviteResult(inviteSent: Boolean) {
        // see if an invite was sent and rebind the service in that case
        if (inviteSent) {
            fragment.viewModel.containerVM.let { vm ->
                if (vm.isServiceBound) {
                    vm.context.unbindService(vm.adminUpdateServiceConnection)
                    vm.isServiceBound = false
                }
                // The flag is always false at this point, so once an invite is sent the service is
                // bound again, whether or not it was bound before.
                if (!vm.isServiceBound) {
                    vm.context.bindService(Intent(vm.context, vm.driverDetailsUpdateServiceClass), vm.adminUpdateServiceConnection, Context.BIND_AUTO_CREATE)
                }
            }
        }
    }
}
