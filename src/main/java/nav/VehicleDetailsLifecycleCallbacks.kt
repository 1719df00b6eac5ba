/*
 * Watches fragments detaching from a fragment manager and, when a LorleViaDriverBottomSheet goes
 * away, asks the vehicle details service to start updating; other fragments are ignored.
 */
package nav

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import io.moj.mobile.android.fleet.feature.admin.vehicle.view.details.VehicleDetailsContainerFragment
import io.moj.mobile.android.fleet.feature.admin.vehicle.view.details.VehicleDetailsContainerVM
import io.moj.mobile.android.fleet.feature.admin.vehicle.view.details.assignDriver.LorleViaDriverBottomSheet

class VehicleDetailsLifecycleCallbacks (val fragment: VehicleDetailsContainerFragment): FragmentManager.FragmentLifecycleCallbacks() {

  override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
    if (f is LorleViaDriverBottomSheet){
      val serviceConnection = (fragment.viewModel as VehicleDetailsContainerVM).serviceConnection
      // Nothing happens if the binder or its service is not available.
      serviceConnection.binder?.service?.startUpdate()
    }
  }
}
