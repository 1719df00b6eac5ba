/*
 * Handles choosing a vehicle's colour. On creation it fetches the colours available for the make,
 * model and year in ColorPickVO and publishes them as ColorItem rows, checking the one whose OEM
 * colour equals the current colour. updateSelectedColor rewrites the rows so that only the
 * matching one is checked, and updateVehicleColor saves the chosen colour through the repository.
 * Loading, a load error and the row list are held as LiveData, while save errors and a finished
 * save are sent as one-shot events.
 */
package io.moj.mobile.android.fleet.feature.admin.vehicle.view.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.state.ErrorResult
import app.state.LoadState
import app.vehicle.FleetRepository
import alerts.items.ListItem
import io.moj.mobile.android.fleet.base.view.viewmodel.BaseViewModel
import io.moj.mobile.android.fleet.feature.admin.vehicle.domain.EditVehicleData
import nav.ColorItem
import coroutines.CoroutineContextProvider as CoroutineContextProviderInterface
import app.observe.SingleLiveEvent
import kotlinx.coroutines.withContext
import androidx.lifecycle.asLiveData
import nav.VehicleColor

class VehicleSelectColorFragmentVM(
    coroutineContextProviderInterface: CoroutineContextProviderInterface,
    private val vehicleInteractor: FleetRepository,
    private val colorUpdateInfo: ColorPickVO,
) : BaseViewModel(coroutineContextProviderInterface) {

    private val colors = MutableLiveData<List<ListItem>>()
    val colorsView: LiveData<List<ListItem>> = colors

    /**
     * loading comes from BaseViewModel and is converted with asLiveData so the view can observe it
     * like the other outputs.
     */
    val loadingView: LiveData<Boolean> = loading.asLiveData()

    private val error = MutableLiveData<Throwable>()
    val errorView: LiveData<Throwable> = error

    private val errorEvent = SingleLiveEvent<Throwable>()
    val errorEventView: LiveData<Throwable> = errorEvent

    private val colorUpdated = SingleLiveEvent<ColorItem>()
    val colorUpdatedView: LiveData<ColorItem> = colorUpdated

    init {
        // This is set before the coroutine starts so the spinner shows at once, and each of the
        // three outcomes below clears it.
        loading.value = true

        launchCoroutine {
            when (val searchColorsLoadState = withContext(mainContext) {
                vehicleInteractor.getAvailableColors(
                    colorUpdateInfo.make, colorUpdateInfo.model, colorUpdateInfo.year
                )
            }) {
                is LoadState.Failure -> {
                    loading.value = false
                    colors.value = listOf()
                    error.value = searchColorsLoadState.cause
                }
                is LoadState.Idle -> {
                    // Idle is treated as an empty result without an error.
                    loading.value = false
                    colors.value = listOf()
                }
                is LoadState.Success -> {
                    loading.value = false
                    colors.value =
                        searchColorsLoadState.value.map { color ->
                            ColorItem(color, color.oemColor == colorUpdateInfo.color)
                        }

                }
            }
        }
    }

    /** Checks the row of [color] and unchecks the others. */
    fun updateSelectedColor(color: VehicleColor?) {
        // The cast holds because every row was built as a ColorItem, and if colors has no value
        // yet it stays null.
        colors.value = colors.value?.map { ColorItem((it as ColorItem).color, it.color == color) }
    }

    fun updateVehicleColor(colorItem: ColorItem) {
        launchCoroutine {
            when (val editVehicleColorErrorResult = withContext(mainContext) {
                val organizationId = colorUpdateInfo.fleetId
                val vehicleId = colorUpdateInfo.vehicleId
                // Only the colour field is filled, so the edit carries just the OEM colour of the
                // picked row.
                val editVehicle = EditVehicleData(color = colorItem.color.oemColor)

                vehicleInteractor.editVehicleData(
                    fleetId = organizationId,
                    vehicleId = vehicleId,
                    accountId = "",
                    editData = editVehicle
                )
            }) {
                is ErrorResult.Error -> {
                    loading.value = false
                    errorEvent.value = editVehicleColorErrorResult.cause
                }
                is ErrorResult.Dismissed -> {
                    loading.value = false
                    // postValue, unlike the direct assignments used elsewhere, queues the event
                    // for delivery on the main thread.
                    colorUpdated.postValue(colorItem)
                }
            }
        }
    }
}
