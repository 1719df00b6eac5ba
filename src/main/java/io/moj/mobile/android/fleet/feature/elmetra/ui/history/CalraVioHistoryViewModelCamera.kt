/*
 * Records a take-photo tap for the history screen's tire, then opens the tire scanner for that
 * location, title, fleet and vehicle.
 */
package io.moj.mobile.android.fleet.feature.elmetra.ui.history

import androidx.lifecycle.viewModelScope
import app.navigation.elmetra.ToTireScannerDirections
import io.moj.mobile.android.fleet.analytics.data.event.IUserRoleEventFactory.UserRoleEvent
import io.moj.mobile.android.fleet.feature.elmetra.ui.model.location.TireLocation
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tracking.trackEvent

internal fun CalraVioHistoryViewModel.navigateToCamera(
    location: TireLocation,
    title: String,
    fleetId: String,
    vehicleId: String,
) {
    viewModelScope.launch {
        // withContext suspends until tracking finishes on mainContext, so the analytics event is
        // always sent before navigate runs in the same coroutine.
        withContext(mainContext) {
            trackEvent(analytic, userRoleEventHelper.getUserEvent(UserRoleEvent.TIRE_SCAN_TIRE_TAKE_PHOTO_TAPPED))
        }
        navigate(ToTireScannerDirections(location, title, fleetId, vehicleId, 0))
    }
}
