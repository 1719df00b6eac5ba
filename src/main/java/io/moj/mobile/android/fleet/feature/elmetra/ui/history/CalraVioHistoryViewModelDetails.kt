package io.moj.mobile.android.fleet.feature.elmetra.ui.history

import androidx.lifecycle.viewModelScope
import app.navigation.elmetra.ToCalraVioDetailsDirections
import io.moj.mobile.android.fleet.analytics.data.event.IUserRoleEventFactory.UserRoleEvent
import io.moj.mobile.android.fleet.feature.elmetra.ui.model.CalraVio
import io.moj.mobile.android.fleet.feature.elmetra.ui.model.location.TireLocation
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.navigation.NavAction

/**
 * This opens details for one specific scan; the tire, vehicle and location travel with it, so the
 * details screen needs no lookup.
 */
internal fun CalraVioHistoryViewModel.navigateToDetails(
    tireId: String,
    vehicleId: String,
    scan: CalraVio,
    location: TireLocation,
) {
    viewModelScope.launch {
        // Logging runs on mainContext and finishes before the destination is built.
        withContext(mainContext) {
            analyticsTracker.log(
                userRoleEventHelper getEventWith UserRoleEvent.TIRE_SCAN_ISSUE_TAPPED,
            )
        }
        val navDestination = ToCalraVioDetailsDirections(
            tireId = tireId,
            vehicleId = vehicleId,
            location = location,
            data = scan,
        )
        // Assigning navigationEvents.value is the only hand-off here; the screen observing it
        // performs the navigation.
        navigationEvents.value = NavAction.Navigate(navDestination)
    }
}
