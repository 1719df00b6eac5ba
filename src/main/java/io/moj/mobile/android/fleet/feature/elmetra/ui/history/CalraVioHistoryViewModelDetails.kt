/*
 * Records a tap on a tire scan issue, then opens the details screen for that scan, carrying the
 * fleet, vehicle and tire location.
 */
package io.moj.mobile.android.fleet.feature.elmetra.ui.history

import androidx.lifecycle.viewModelScope
import app.navigation.elmetra.ToCalraVioDetailsDirections
import io.moj.mobile.android.fleet.analytics.data.event.IUserRoleEventFactory.UserRoleEvent
import io.moj.mobile.android.fleet.feature.elmetra.ui.model.CalraVio
import io.moj.mobile.android.fleet.feature.elmetra.ui.model.location.TireLocation
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tracking.trackEvent

internal fun CalraVioHistoryViewModel.navigateToDetails(
    fleetId: String,
    vehicleId: String,
    scan: CalraVio,
    location: TireLocation,
) {
    viewModelScope.launch {
        withContext(mainContext) {
            // The event is resolved through userRoleEventHelper rather than passed directly, and
            // navigation waits for this block to return.
            trackEvent(analytic, userRoleEventHelper.getUserEvent(UserRoleEvent.TIRE_SCAN_ISSUE_TAPPED))
        }
        navigate(ToCalraVioDetailsDirections(fleetId, vehicleId, scan, location, 0))
    }
}
