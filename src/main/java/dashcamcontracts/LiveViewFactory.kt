package dashcamcontracts

import androidx.fragment.app.Fragment

/** Builds the live-view screen of one fleet vehicle's dashcam. */
interface LiveViewFactory {
    fun newInstance(fleetId: String, fleetVehicleId: String, fleetName: String?): Fragment
}
