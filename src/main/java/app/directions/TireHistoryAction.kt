/*
 * Navigation action from the tire selector to one tire's scan history, carrying the tire and the
 * vehicle as bundle arguments.
 */
package app.directions

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import io.moj.mobile.android.fleet.feature.elmetra.R
import io.moj.mobile.android.fleet.feature.elmetra.ui.model.location.TireLocation
import io.moj.mobile.android.fleet.library.navigation.params.elmetra.CalraVioVehicleArgs

/** From the tire selector to the scan history of one tire (CalraVioHistoryFragmentArgs). */
class TireHistoryAction(
    val tireLocation: TireLocation,
    val calraVioVehicle: CalraVioVehicleArgs,
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_tireSelector_to_calraVioHistory

    /**
     * The bundle keys must match the argument names that the destination reads.
     */
    override val arguments: Bundle
        get() = bundleOf("tireLocation" to tireLocation, "calraVioVehicle" to calraVioVehicle)
}
