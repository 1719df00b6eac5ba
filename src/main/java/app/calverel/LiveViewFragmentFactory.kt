/*
 * Creates the live view screen for one fleet vehicle, packing fleet id, vehicle id and optional
 * fleet name into a single LiveViewParams fragment argument.
 */
package app.calverel

import androidx.core.os.bundleOf
import io.moj.mobile.android.fleet.feature.calverel.ui.liveView.LiveViewFragment
import io.moj.mobile.android.fleet.feature.calverel.ui.liveView.LiveViewParams
import dashcamcontracts.LiveViewFactory

class LiveViewFragmentFactory : LiveViewFactory {
    override fun newInstance(
        fleetId: String,
        fleetVehicleId: String,
        fleetName: String?,
    ): LiveViewFragment =
        LiveViewFragment().apply {
            // Arguments are set on the new instance so the values survive fragment recreation.
            arguments =
                bundleOf(
                    "extra_fleet_params" to
                        LiveViewParams(
                            fleetId,
                            fleetVehicleId,
                            fleetName,
                        ),
                )
        }
}
