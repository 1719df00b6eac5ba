/*
 * Holds the editable state of a receipts filter screen: five service-type toggles and a sort
 * choice stored as a radio-button id, all seeded from the incoming params. The id flow is mapped
 * to a SortingOrder, and the toggles and that order are combined into flags saying whether
 * anything differs from the params and whether any service is chosen. resetFilter only rewrites
 * the flows, while onApplyClicked reads their current values, rebuilds the service list and sends
 * it back as a Result.
 */
package io.moj.mobile.android.fleet.feature.maintenance.ui.vehicleDetails.receipts.filter

import androidx.core.os.bundleOf
import android.os.Parcelable
import androidx.lifecycle.viewModelScope
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.base.data.common.SortingOrder
import io.moj.mobile.android.fleet.base.view.viewmodel.BaseViewModel
import io.moj.mobile.android.fleet.feature.maintenance.data.model.MaintenanceServiceType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.parcelize.Parcelize
import coroutines.CoroutineContextProvider

class MaintenanceReceiptsFilterVM(
    coroutineContextProviderInterface: CoroutineContextProvider,
    val params: MaintenanceReceiptsFilterParams,
) : BaseViewModel(coroutineContextProviderInterface) {

    // filtering
    val serviceTypes = params.selectedServices
    /**
     * Each toggle starts true only when its type appears in params.selectedServices, so an empty
     * params list starts with all five off.
     */
    val oilChangeSelected = MutableStateFlow(serviceTypes.contains(MaintenanceServiceType.OilChange))
    val tiresSelected = MutableStateFlow(serviceTypes.contains(MaintenanceServiceType.Tires))
    val tuneUpSelected = MutableStateFlow(serviceTypes.contains(MaintenanceServiceType.TuneUp))
    val majorSelected = MutableStateFlow(serviceTypes.contains(MaintenanceServiceType.Major))
    val otherSelected = MutableStateFlow(serviceTypes.contains(MaintenanceServiceType.Other))

    // sorting
    val sortOrderIdFlow = MutableStateFlow(
        when (params.selectedSorting) {
            // The sort choice is kept as a view id so it can be bound to a radio group;
            // getSortingOrder converts it back.
            SortingOrder.NEWEST_TO_OLDEST -> R.id.maintenanceReceiptsNewestToOldest
            SortingOrder.OLDEST_TO_NEWEST -> R.id.maintenanceReceiptsOldestToNewest
        }
    )
    /**
     * Inverse of the mapping above. Any id other than the two sort buttons throws, so
     * sortOrderIdFlow must only ever hold one of them.
     */
    fun getSortingOrder(checkedId: Int) = when (checkedId) {
        R.id.maintenanceReceiptsNewestToOldest -> SortingOrder.NEWEST_TO_OLDEST
        R.id.maintenanceReceiptsOldestToNewest -> SortingOrder.OLDEST_TO_NEWEST
        else -> throw IllegalStateException("No object for this id: $checkedId")
    }
    /**
     * The initial value is computed from the current id, so value is correct before the first
     * emission; for example, NEWEST_TO_OLDEST in params gives the newest-first id, which maps
     * straight back to NEWEST_TO_OLDEST.
     */
    val sortingOrderFlow = sortOrderIdFlow
        .map { getSortingOrder(it) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, getSortingOrder(sortOrderIdFlow.value))

    // Each selected type once, in the order of the list the selection is compared against
    private fun selectedServiceTypes(
        oilChangeSelected: Boolean,
        tiresSelected: Boolean,
        tuneUpSelected: Boolean,
        majorSelected: Boolean,
        otherSelected: Boolean,
    ): List<MaintenanceServiceType> {
        // The fixed argument order sets the order of the result: with tires and other on, the list
        // is [Tires, Other].
        return listOfNotNull(
            MaintenanceServiceType.OilChange.takeIf { oilChangeSelected },
            MaintenanceServiceType.Tires.takeIf { tiresSelected },
            MaintenanceServiceType.TuneUp.takeIf { tuneUpSelected },
            MaintenanceServiceType.Major.takeIf { majorSelected },
            MaintenanceServiceType.Other.takeIf { otherSelected },
        )
    }

    /**
     * Re-evaluates on every toggle or sort change and compares against the params, so switching a
     * toggle off and back on returns this to false.
     */
    val hasChanges = combine(
        oilChangeSelected,
        tiresSelected,
        tuneUpSelected,
        majorSelected,
        otherSelected,
        sortingOrderFlow
    ) { values ->
        val currentServiceTypes = selectedServiceTypes(
            oilChangeSelected = values[0] as Boolean,
            tiresSelected = values[1] as Boolean,
            tuneUpSelected = values[2] as Boolean,
            majorSelected = values[3] as Boolean,
            otherSelected = values[4] as Boolean,
        )
        val currentSortingOrder = values[5] as SortingOrder
        // Services are compared as lists, with the rebuilt list checked against
        // params.selectedServices.
        currentSortingOrder != params.selectedSorting || currentServiceTypes != serviceTypes
    }

    /**
     * Sorting is combined only so the flow re-emits when it changes; the result depends on the
     * services alone.
     */
    val hasAnyFilter = combine(
        oilChangeSelected,
        tiresSelected,
        tuneUpSelected,
        majorSelected,
        otherSelected,
        sortingOrderFlow
    ) { values ->
        val currentServiceTypes = selectedServiceTypes(
            oilChangeSelected = values[0] as Boolean,
            tiresSelected = values[1] as Boolean,
            tuneUpSelected = values[2] as Boolean,
            majorSelected = values[3] as Boolean,
            otherSelected = values[4] as Boolean,
        )
        // True as soon as at least one service toggle is on, whatever the sort order.
        currentServiceTypes.isNotEmpty()
    }

    /**
     * Hands the chosen sorting and services back to the receipts list under the request key and
     * closes the screen.
     */
    fun onApplyClicked() {
        // The service list is rebuilt from the toggles at click time, in the same fixed order used
        // by the flows.
        val result = Result(
            sortingOrderFlow.value,
            selectedServiceTypes(oilChangeSelected.value, tiresSelected.value, tuneUpSelected.value, majorSelected.value, otherSelected.value),
        )
        // The receiver must read the Parcelable Result under this exact bundle key.
        sendFragmentResult(params.requestKey, bundleOf("bundle_result_key" to result))
    }

    /**
     * Clears every service and goes back to the newest-first order; nothing is sent until Apply.
     */
    fun resetFilter() {
        // Sets all five toggles to false, which makes hasAnyFilter emit false.
        listOf(oilChangeSelected, tiresSelected, tuneUpSelected, majorSelected, otherSelected).forEach { it.value = false }
        sortOrderIdFlow.value = R.id.maintenanceReceiptsNewestToOldest
    }

    // result
    @Parcelize
    data class Result(
        val selectedSorting: SortingOrder,
        val selectedFilters: List<MaintenanceServiceType>,
    ) : Parcelable


    companion object {
        const val DEFAULT_INDEX = 0
    }
}
