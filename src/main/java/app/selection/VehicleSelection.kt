/*
 * Two options pairing a string-resource label with a mutable selected flag.
 */
package app.selection

import io.moj.mobile.android.fleet.R

sealed class VehicleSelection(val labelResId: Int, open var selected: Boolean) {

    data class Driver(override var selected: Boolean = false): VehicleSelection(R.string.driver, selected)
    /**
     * Starts selected, while Driver starts unselected.
     */
    data class Vehicle(override var selected: Boolean = true): VehicleSelection(R.string.vehicle, selected)
}
