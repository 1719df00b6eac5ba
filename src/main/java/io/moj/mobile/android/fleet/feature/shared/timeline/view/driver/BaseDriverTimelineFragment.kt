/*
 * Provides the shared fragment behaviour for driver timelines: it builds a DriverTimelineAdapter
 * and turns the adapter's trip and accident taps into navigation. An accident tap first asks the
 * injected tracker to transfer the trip's accident clip, then opens clip details. A trip tap packs
 * values read from the view model into trip-details directions and posts them on navigationEvents.
 */
package io.moj.mobile.android.fleet.feature.shared.timeline.view.driver

import app.timeline4.DriverTimelineAdapter
import app.timeline4.BaseTimelineAdapter as TimelineAdapter
import androidx.lifecycle.lifecycleScope
import io.moj.mobile.android.fleet.base.data.calverel.CalverelVideoType
import io.moj.mobile.android.fleet.base.util.extension.launchCoroutine
import io.moj.mobile.android.fleet.data.entitiy.trip.DriverTripDetailsDTO
import io.moj.mobile.android.fleet.feature.shared.driver.trip.view.DriverTripDetailsDirections
import io.moj.mobile.android.fleet.feature.shared.timeline.TimelineBootstrapOptions.Driverable
import io.moj.mobile.android.fleet.feature.shared.timeline.domain.model.TripDTO
import io.moj.mobile.android.fleet.feature.shared.timeline.view.TimelineFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.navigation.NavAction
import org.koin.android.ext.android.inject
import dashcamcontracts.CalverelDownloadServiceContract as DashcamEventTracker
import app.timeline2.TripAdapter

abstract class BaseDriverTimelineFragment<VM : BaseDriverTimelineViewModel> :
    TimelineFragment<Driverable, VM>(), TripAdapter.TripActionListener {

    /**
     * Resolved lazily from Koin on first access, which only happens inside onAccidentClicked.
     */
    private val calverelEventTracker by inject<DashcamEventTracker>()

    abstract val bootstrapOption: Driverable

    override fun createAdapter(): TimelineAdapter {
        // The fragment itself fills two adapter parameters so the adapter can call back into it.
        return DriverTimelineAdapter(
            requireContext(),
            this,
            this,
            bootstrapOption,
        )
    }

    override fun onAccidentClicked(tripDTO: TripDTO) {
        lifecycleScope.launchCoroutine {
            // Only the first Accident-type event is used; a trip without one returns early, so no
            // transfer is requested and no navigation happens.
            val calverelEvent = tripDTO.calverelEvents.firstOrNull { it.videoType == CalverelVideoType.Accident } ?: return@launchCoroutine
            calverelEventTracker.requestClipTransfer(getDriverId(), calverelEvent.clipId)
            // Navigation switches to the main dispatcher and runs only after the
            // requestClipTransfer call completes.
            withContext(Dispatchers.Main) {
                argsDelegate.navigateToClipDetails(
                    clipId = calverelEvent.clipId,
                    fleetName = tripDTO.fleetName,
                    vehicleName = tripDTO.vehicleName,
                )
            }
        }
    }

    /** The fleet whose dashcam is asked to upload the accident clip (requestClipTransfer's fleetId). */
    abstract suspend fun getDriverId(): String

    override fun onTripClicked(tripDTO: TripDTO) {
        // For example, selectedIndex becomes actionId, driverSelectedIndex (possibly still null)
        // becomes driverOverall, and the current driverNameFlow value becomes vehicleImageUrl.
        val args = with(viewModel) {
            DriverTripDetailsDirections(
                actionId = selectedIndex,
                driverTripDetailsDTO = DriverTripDetailsDTO(
                    tripDTO = tripDTO,
                    driverOverall = driverSelectedIndex,
                    vehicleImageUrl = driverNameFlow.value,
                ),
            )
        }
        // Setting the value hands the destination to whatever observes navigationEvents instead of
        // navigating directly from here.
        viewModel.navigationEvents.value = NavAction.To(args)
    }

}
