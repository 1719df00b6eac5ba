package io.moj.mobile.android.fleet.feature.elmetra.ui.history

import androidx.lifecycle.viewModelScope
import app.navigation.elmetra.ToTireScannerDirections
import io.moj.mobile.android.fleet.analytics.data.event.IUserRoleEventFactory.UserRoleEvent
import io.moj.mobile.android.fleet.feature.elmetra.ui.model.location.TireLocation
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.navigation.NavAction

/**
 * The analytics event is logged before the navigation event is set, so the tap is recorded even if
 * the screen changes immediately.
 */
internal fun CalraVioHistoryViewModel.navigateToCamera(
    location: TireLocation,
    vehicleId: String,
    tireId: String,
    scanId: String,
) {
    viewModelScope.launch {
        // Logging is switched to mainContext, so the tracker is called on that context rather than
        // the launching one.
        withContext(mainContext) {
            analyticsTracker.log(
                userRoleEventHelper getEventWith UserRoleEvent.TIRE_SCAN_TIRE_TAKE_PHOTO_TAPPED,
            )
        }
        val navDestination = ToTireScannerDirections(
            tireId = tireId,
            vehicleId = vehicleId,
            scanId = scanId,
            tireLocation = location,
        )
        // Setting the value hands the destination to observers of navigationEvents, which perform
        // the actual navigation.
        navigationEvents.value = NavAction.Navigate(navDestination)
    }
}
