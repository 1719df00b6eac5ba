/*
 * Lets an admin pick a vehicle for the tire scan flow. It hands a title and hint config and an
 * injected VehicleProvider to the SelectVehicleFragment base, which draws the list. When a vehicle
 * is tapped, it logs an analytics event and asks the shared flow view model to move to the tire
 * selector, passing the chosen vehicle's details.
 */
package io.moj.mobile.android.fleet.feature.admin.services.calravio.vehicleList

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.analytics.data.event.Event
import io.moj.mobile.android.fleet.base.util.extension.collectWhenStarted
import io.moj.mobile.android.fleet.feature.admin.services.calravio.flow.AdminCalraVioFlowViewModel
import io.moj.mobile.android.fleet.feature.vehicleList.fragment.SelectVehicleFragment
import io.moj.mobile.android.fleet.feature.vehicleList.model.SelectVehicleFragmentConfig
import io.moj.mobile.android.fleet.library.navigation.params.elmetra.CalraVioVehicleArgs
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import app.selectvehicle.SelectVehicleWithTire
import app.selectvehicle.SelectableVehicle
import tracking.trackEvent
import vehicleprovider.VehicleProvider

internal class CalraVioDalvaTiaFragment : SelectVehicleFragment() {

    /**
     * Scoped to the tire_scan_flow_graph back-stack entry, so every screen in that graph shares
     * one instance. It is lazy because findNavController only works once the fragment is attached.
     * The graph must be on the back stack, or getBackStackEntry throws.
     */
    private val flowViewModel by lazy {
        this.getViewModel<AdminCalraVioFlowViewModel>(ownerProducer = {
            findNavController().getBackStackEntry(R.id.tire_scan_flow_graph)
        })
    }
    /**
     * Lazy because requireContext throws before the fragment is attached; the Lazy itself, not its
     * value, is what getVehicleConfigFlow returns.
     */
    private val dalvaTiaConfig = lazy {
        SelectVehicleFragmentConfig(
            context = requireContext(),
            title = R.string.tire_scan_select_vehicle_title,
            hint = R.string.tire_scan_select_vehicle_subTitle,
        )
    }

    /**
     * inject yields a Lazy, which is handed to the base class unresolved, just like the config.
     */
    private val vehicleProvider = inject<VehicleProvider>()

    override fun getVehicleConfigFlow() = dalvaTiaConfig
    override fun getVehicleStateFlow() = vehicleProvider

    /**
     * Ties the base class's work to the view's lifecycle, so it stops when the view is destroyed
     * rather than when the fragment is.
     */
    override fun getLifecycleOwner(): LifecycleOwner = viewLifecycleOwner

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        flowViewModel.fleet.collectWhenStarted(viewLifecycleOwner.lifecycleScope) {
        }
    }

    override fun onVehicleClicked(vehicle: SelectVehicleWithTire) {
        trackEvent(
            analyticsTracker,
            event = Event.ADMIN_SERVICES_TIRE_SCAN_VEHICLE_TAPPED
        )
        // fleetId becomes an empty string if the flow's fleet value is still null when the tap
        // happens.
        flowViewModel.navigateToState(state = AdminCalraVioFlowViewModel.State.TireSelector(
            calraVioArgs = CalraVioVehicleArgs(
                userId = vehicle.userId,
                fleetId = flowViewModel.fleet.value?.id.orEmpty(),
                vehicleId = vehicle.fleetedVehicleId,
                vin = vehicle.vin,
                lat = vehicle.lat,
                lng = vehicle.lng,
                vehicleName = vehicle.vehicleDisplayName,
                tireCount = vehicle.tiresCount,
            )
        ))
    }
}
