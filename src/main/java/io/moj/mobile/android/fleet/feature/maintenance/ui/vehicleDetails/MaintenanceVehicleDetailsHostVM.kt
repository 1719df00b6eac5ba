/*
 * Holds the title, the selected page and the filter icon state for a paged vehicle details screen,
 * and passes its UI events on as flows. pageContent exposes the filter state only while the
 * receipts page is selected. Filter clicks, receipt wizard results and vehicle edits go out as
 * Unit on shared flows, and editVehicle opens the edit screen tagged with a request key.
 */
package io.moj.mobile.android.fleet.feature.maintenance.ui.vehicleDetails

import coroutines.CoroutineContextProvider
import directions.MaintenanceVehicleDetailsEditNavigation
import io.moj.mobile.android.fleet.base.view.viewmodel.BaseViewModel
import io.moj.mobile.android.fleet.base.view.widget.pager.PageAdapter
import io.moj.mobile.android.fleet.feature.maintenance.ui.vehicleDetails.edit.MaintenanceVehicleDetailsEditParams
import io.moj.mobile.android.fleet.library.navigation.params.maintenance.MaintenanceVehicleDetailsParams
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import app.maintenance.details.MaintenanceVehicleDetailsVO

class MaintenanceVehicleDetailsHostVM(
    coroutineContextProviderInterface: CoroutineContextProvider,
    val params: MaintenanceVehicleDetailsParams
) : BaseViewModel(coroutineContextProviderInterface) {

    val titleState = MutableStateFlow(this.params.vehicleName.orEmpty())
    /**
     * This flow has no replay and no buffer, so an event sent while nothing collects is dropped,
     * and emit waits for every active collector to take it.
     */
    val filterIconClicks = MutableSharedFlow<Unit>()
    val displayFilterIcon = MutableStateFlow<FilterVO?>(null)
    var selectedVehicleId: String? = null
    /**
     * Starts as null, so pageContent emits null until a page is selected.
     */
    val selectedPage = MutableStateFlow<PageAdapter.Page?>(null)

    // Only the receipts page exposes the filter icon state.
    val pageContent: Flow<FilterVO?> = selectedPage.flatMapLatest { page ->
        when (page?.id) {
            "page_id_receipts" -> displayFilterIcon
            else -> flowOf(null)
        }
    }.buffer()

    data class FilterVO(val anyFilterApplied: Boolean)

    /**
     * These keys let results be matched to the navigation that asked for them; editVehicle passes
     * editVehicleRequestKey as requestKey.
     */
    val receiptWizardRequestKey = REQUEST_KEY_RECEIPT_WIZARD
    val editVehicleRequestKey = REQUEST_KEY_EDIT_VEHICLE

    val receiptWizardResults = MutableSharedFlow<Unit>()
    val vehicleEdited = MutableSharedFlow<Unit>()

    fun editVehicle(vehicle: MaintenanceVehicleDetailsVO) {
        launchCoroutine {
            // Each field of the vehicle is copied into the edit params, so the edit screen opens
            // showing the current values.
            navigate(MaintenanceVehicleDetailsEditNavigation(MaintenanceVehicleDetailsEditParams(
                    requestKey = editVehicleRequestKey,
                    fleetId = vehicle.fleetId,
                    fleetedVehicleId = vehicle.fleetedVehicleId,
                    vehicleId = vehicle.vehicleId,
                    vehicleName = vehicle.vehicleName,
                    odometer = vehicle.odometer,
                    serviceInterval = vehicle.serviceInterval,
                    nextService = vehicle.nextService
            ), 0))
        }
    }

    /**
     * displayFilterIcon is a StateFlow and FilterVO is a data class, so emitting FilterVO(true)
     * while it already holds FilterVO(true) is conflated and collectors see no new value.
     */
    fun setDisplayFilterIcon(filter: FilterVO?) {
        launchCoroutine {
            displayFilterIcon.emit(filter)
        }
    }

    fun filterIconClicked() {
        launchCoroutine {
            filterIconClicks.emit(Unit)
        }
    }

    fun onReceiptWizardResult() {
        launchCoroutine {
            receiptWizardResults.emit(Unit)
        }
    }

    fun onVehicleEdited() {
        launchCoroutine {
            vehicleEdited.emit(Unit)
        }
    }

}

private const val REQUEST_KEY_RECEIPT_WIZARD = "request_key_receipt_wizard"
private const val REQUEST_KEY_EDIT_VEHICLE = "request_key_edit_vehicle"
