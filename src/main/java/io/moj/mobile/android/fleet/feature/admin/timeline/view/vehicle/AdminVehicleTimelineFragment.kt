package io.moj.mobile.android.fleet.feature.admin.timeline.view.vehicle

import accident.VehicleAccidentHandler
import adapter.TimelineAdapter
import adapter.TimelineAdapterImpl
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
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.parameter.parametersOf
import session.apiUrl
import nav.VehicleDetailsToTripDetailsArgs
import app.trips.TripTimelineAdapter

class AdminVehicleTimelineFragment : TimelineFragment(), TripTimelineAdapter.TripActionListener {

    companion object

    private val accidentHandler: VehicleAccidentHandler by inject()

    /**
     * The view model is scoped to the parent fragment, so sibling fragments under the same parent
     * share one instance; the bootstrap options argument must be present or the double-bang throws
     * on first access.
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
     * Navigation goes through the parent's controller because this fragment is hosted inside a
     * parent fragment.
     */
    override fun getNavController(): NavController = requireParentFragment().findNavController()

    override fun getViewModel(): TimelineVM<*> = adminViewModel

    override fun createAdapter(): TimelineAdapter = TimelineAdapterImpl(requireContext(), this, this)

    override fun onAccidentClicked(dto: TripDTO) {
        // Only the first clip tagged as an accident is used; a trip with no such clip makes the
        // click do nothing.
        val calverelEvent = dto.calverelEvents.firstOrNull { it.videoType == CalverelVideoType.Accident }

        if (calverelEvent != null) {
            // Read again from the arguments, which must still hold "bootstrap_options" or this
            // throws.
            val options = requireArguments().getParcelable<TimelineBootstrapOptions.AdminVehicle>("bootstrap_options")!!
            accidentHandler.handleAccident(options.fleetId, calverelEvent.clipId)
            sharedViewModel.value.navigateToClipDetails(calverelEvent.clipId, dto.fleetName, dto.vehicleName)
        }
    }

    override fun onTripSelected(dto: TripDTO) {
        adminViewModel.apply {
            // Prefer the ids known to the admin interactor, otherwise fall back to the bootstrap options
            val (fleetedVehicleId, fleetId) = when (val repository = timelineInteractor) {
                is AdminVehicleTimelineInteractor -> repository.vehicleId to repository.fleetId
                else -> (bootstrapOptions as TimelineBootstrapOptions.AdminVehicle).let { it.fleetedVehicleId to it.fleetId }
            }
            // For example fleet 7 and vehicle 42 give
            // "<apiUrl>/fleets/7/vehicles/images?vehicleId=42".
            val vehicleImageUrl = "${environment.apiUrl()}/fleets/${fleetId}/vehicles/images?vehicleId=$fleetedVehicleId"
            val args =
                VehicleDetailsToTripDetailsArgs(
                    data = VehicleTripDetailsDTO(
                        dto,
                        VehicleTripDetailsDTO.VehicleDTO(
                            fleetedVehicleId,
                            vehicleImageUrl,
                        ),
                    ),
                )
            // Navigation is emitted as an event for the view model's navigation stream to carry
            // out.
            navigationEvents.emit(NavAction.NavigateTo(args = args))
        }
    }
}
