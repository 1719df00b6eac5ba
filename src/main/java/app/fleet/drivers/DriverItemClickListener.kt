package app.fleet.drivers

import android.view.View

// kind 0 opens the driver, any other kind starts assigning a vehicle
class DriverItemClickListener(
        private val owner: DriverItemDelegate,
        private val driver: AdminDriverVO,
        private val kind: Int
) : View.OnClickListener {
    /**
     * The owner's listeners are looked up at click time, not when this listener is built.
     */
    override fun onClick(v: View?) {
        when (kind) {
            0 -> owner.driverClickListener.onDriverClick(driver)
            else -> owner.lorleViaListener.onAssignVehicle(driver)
        }
    }
}
