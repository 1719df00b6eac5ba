/*
 * Shows one vehicle's trip timeline for an admin by reusing the shared timeline fragment. It binds
 * that fragment to a view model owned by the parent fragment and built from the
 * "bootstrap_options" argument. Tapping a trip builds trip details arguments and posts them to the
 * view model's navigationEvents. Tapping an accident requests a clip transfer for the fleet, then
 * opens clip details. The view model and the accident handler both read "bootstrap_options" with
 * !!, so a missing argument throws.
 */
package io.moj.mobile.android.fleet.feature.admin.timeline.view.vehicle

import dashcamcontracts.CalverelDownloadServiceContract as VehicleAccidentHandler
import ui.delegate.DelegateAdapter as TimelineAdapter
import app.timeline4.SelectTimelineAdapter as TimelineAdapterImpl
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import io.moj.mobile.android.fleet.base.data.calverel.CalverelVideoType
import io.moj.mobile.android.fleet.data.entitiy.trip.VehicleTripDetailsDTO
import io.moj.mobile.android.fleet.feature.admin.timeline.domain.AdminVehicleTimelineInteractor
import io.moj.mobile.android.fleet.feature.shared.timeline.TimelineBootstrapOptions
import io.moj.mobile.android.fleet.feature.shared.timeline.domain.model.TripDTO
import io.moj.mobile.android.fleet.feature.shared.timeline.view.TimelineFragment
import io.moj.mobile.android.fleet.feature.shared.timeline.view.TimelineVM
import app.navigation.NavAction
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel as sharedViewModel
import org.koin.core.parameter.parametersOf
import app.session.apiUrl
import nav.VehicleDetailsToTripDetailsArgs
import app.trips.TripTimelineAdapter

class AdminVehicleTimelineFragment : TimelineFragment<TimelineBootstrapOptions.AdminVehicle, AdminVehicleTimelineViewModel>(), TripTimelineAdapter.TripActionListener {

    companion object

    private val accidentHandler: VehicleAccidentHandler by inject()

    /**
     * Scoping to the parent fragment lets this view model outlive this fragment and be shared with
     * anything else using the same owner; the parameters block runs only when the view model is
     * first created.
     */
    private val adminViewModel: AdminVehicleTimelineViewModel by sharedViewModel(
        ownerProducer = { requireParentFragment() },
        parameters = {
            parametersOf(
                requireArguments().getParcelable<TimelineBootstrapOptions.AdminVehicle>("bootstrap_options")!!
            )
        },
    )

    /**
     * Navigation goes through the parent fragment's controller, so destinations must be reachable
     * from the parent's graph.
     */
    override val viewNavController: NavController get() = requireParentFragment().findNavController()

    override val viewModel get() = adminViewModel

    override fun createAdapter(): TimelineAdapter = TimelineAdapterImpl(requireContext(), this, this)

    /**
     * Only the first event whose video type is Accident is used; a trip without one makes the tap
     * do nothing.
     */
    override fun onAccidentClicked(dto: TripDTO) {
        val calverelEvent = dto.calverelEvents.firstOrNull { it.videoType == CalverelVideoType.Accident }

        if (calverelEvent != null) {
            val options = requireArguments().getParcelable<TimelineBootstrapOptions.AdminVehicle>("bootstrap_options")!!
            // The fleet id comes from the bootstrap options, not from the trip, and the transfer
            // is requested before navigating to the clip.
            accidentHandler.requestClipTransfer(options.fleetId, calverelEvent.clipId)
            argsDelegate.navigateToClipDetails(calverelEvent.clipId, dto.fleetName, dto.vehicleName)
        }
    }

    override fun onTripSelected(dto: TripDTO) {
        adminViewModel.apply {
            // Prefer the ids known to the admin interactor, otherwise fall back to the bootstrap options
            val (fleetedVehicleId, fleetId) = when (val repository = timelineInteractor) {
                is AdminVehicleTimelineInteractor -> repository.fleetedVehicleId to repository.fleetId
                else -> (bootstrapOptions as TimelineBootstrapOptions.AdminVehicle).let { it.fleetedVehicleId to it.fleetId }
            }
            // With fleetId 7 and fleetedVehicleId 42 this gives
            // "<apiUrl>/fleets/7/vehicles/images?vehicleId=42".
            val vehicleImageUrl = "${environment.apiUrl}/fleets/${fleetId}/vehicles/images?vehicleId=$fleetedVehicleId"
            val args =
                VehicleDetailsToTripDetailsArgs(
                    VehicleTripDetailsDTO(
                        dto,
                        VehicleTripDetailsDTO.VehicleDTO(
                            fleetedVehicleId,
                            vehicleImageUrl,
                        ),
                    ), 0,
                )
            // Nothing navigates here directly; the destination is handed to whatever observes
            // navigationEvents.
            navigationEvents.value = NavAction.To(args)
        }
    }
}
