/*
 * Loads fleets for an onboarding picker and exposes them as list items. getSelectorItems fetches
 * from the repository and flags the fleet whose id matches selectedFleetId. It then sorts the
 * fleets by display name and publishes the list. Failures go out as one-shot error events. Views
 * observe selectorItemsLiveData and errorEventLiveData. fleetVO reads the current list back to
 * find the chosen fleet.
 */
package io.moj.mobile.android.fleet.feature.admin.profile.view.fleetselector

import alerts.items.ListItem
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.fleet.data.FleetSelectionRepository
import app.state.LoadState
import app.ui.fleet.AddFleetItem
import app.ui.fleet.FleetVO
import availability.FleetAvailable
import io.moj.mobile.android.fleet.base.view.viewmodel.BaseViewModel
import kotlinx.coroutines.withContext
import coroutines.CoroutineContextProvider
import app.observe.SingleLiveEvent

class OnboardingFleetSelectorVM(
    coroutineContextProviderInterface: CoroutineContextProvider,
    private val adminProfileInteractor: FleetSelectionRepository,
) : BaseViewModel(coroutineContextProviderInterface) {

    private val selectorItems = MutableLiveData<List<ListItem>>(emptyList())
    val selectorItemsLiveData: LiveData<List<ListItem>> = selectorItems
    /**
     * The flag is computed only while loading, so set this before calling getSelectorItems.
     */
    val selectedFleetId = MutableLiveData("")
    private val errorEvent = SingleLiveEvent<Throwable>()
    val errorEventLiveData: LiveData<Throwable> = errorEvent

    /** The listed fleet marked as selected, else the first listed fleet. */
    val fleetVO: FleetVO
        get() = selectorItems.value.orEmpty().filterIsInstance<FleetVO>().let { fleets ->
            fleets.firstOrNull { it.fleetAvailable.available } ?: fleets.first()
        }

    fun getSelectorItems() {
        launchCoroutine {
            setLoading(true)
            // The repository call runs on ioContext. The LiveData updates below happen back in the
            // context that launchCoroutine uses.
            when (val loadState = withContext(ioContext) { adminProfileInteractor.loadFleetVehicles() }) {
                is LoadState.Success -> {
                    // Each fleet is rebuilt with its flag set to whether its id equals
                    // selectedFleetId. For example, with "b" selected, fleets a and b give a
                    // unflagged and b flagged. A fleet with no name gets a string resource as its
                    // display name.
                    val fleetList = loadState.value.map { fleetAvailable ->
                        val selectedFleetAvailable = FleetAvailable(
                            fleetAvailable.fleet,
                            selectedFleetId.value == fleetAvailable.fleet.id
                        )
                        FleetVO(
                            selectedFleetAvailable,
                            selectedFleetAvailable.fleet.name ?: appContext.getString(2132018756)
                        )
                    }.sortedWith(FleetNameComparator())

                    // A single fleet is followed by the add-fleet entry
                    if (fleetList.size == 1)
                        // For example, one fleet gives [fleet, AddFleetItem], and three fleets
                        // give just the three sorted fleets.
                        selectorItems.value = listOf(*fleetList.toTypedArray(), AddFleetItem)
                    else
                        selectorItems.value = fleetList
                    setLoading(false)
                }

                is LoadState.Idle -> {
                    // Idle shows only the add-fleet entry.
                    selectorItems.value = listOf(AddFleetItem)
                    setLoading(false)
                }

                is LoadState.Failure -> {
                    // The old items stay as they were. SingleLiveEvent delivers the cause once.
                    errorEvent.value = loadState.cause
                    setLoading(false)
                }
            }
        }
    }
}
