/*
 * Holds the tire history screen's state and actions: scan status for one tire location read from
 * the shared view model, a stream of referral events, and back, camera and retry actions.
 * appendLocationData adds geocoded location parameters to a Uri.Builder.
 */
package io.moj.mobile.android.fleet.feature.elmetra.ui.history

import android.location.Address
import android.location.Geocoder
import android.net.Uri
import coroutines.CoroutineContextProvider
import io.moj.mobile.android.fleet.analytics.tracker.Analytic
import io.moj.mobile.android.fleet.base.view.viewmodel.BaseViewModel
import io.moj.mobile.android.fleet.feature.elmetra.ui.model.location.TireLocation
import io.moj.mobile.android.fleet.library.appApi.analytics.UserRoleEventHelper
import io.moj.mobile.android.fleet.library.navigation.params.elmetra.CalraVioVehicleArgs
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.withContext

class CalraVioHistoryViewModel(
    contextProvider: CoroutineContextProvider,
    val calraVioHistorySharedViewModel: CalraVioHistorySharedViewModel,
    val analytic: Analytic,
    val tireLocation: TireLocation,
    val calraVioVehicleArgs: CalraVioVehicleArgs,
    val geocoder: Geocoder,
    val userRoleEventHelper: UserRoleEventHelper
) : BaseViewModel(contextProvider) {
    /**
     * The shared view model is queried with the location found again by its name, not with the
     * injected instance itself.
     */
    val tireScans = calraVioHistorySharedViewModel.statusFor(TireLocation.findByName(tireLocation.name))
    /**
     * With no replay, an event emitted while nothing collects eventFlow is dropped.
     */
    val eventChannel = MutableSharedFlow<ReferralEvent>()
    val eventFlow = eventChannel.asSharedFlow()

    // Adds the postal code and the space-free address found for the vehicle's position.
    suspend fun Uri.Builder.appendLocationData(vehicleArgs: CalraVioVehicleArgs) {
        // Geocoding runs on ioContext, and runCatching turns any failure, such as a null
        // coordinate or an empty result list, into null, which appends nothing.
        withContext(ioContext) { runCatching { geocoder.getFromLocation(vehicleArgs.lat!!, vehicleArgs.lng!!, 1)?.first() }.getOrNull() }?.let { address: Address ->
            address.postalCode?.let { zip -> appendQueryParameter("zip", zip) }
            // For example, "12 Main St" becomes addr=12MainSt, and a missing line gives an empty
            // addr.
            appendQueryParameter("addr", address.getAddressLine(0).orEmpty().replace(" ", ""))
        }
    }

    fun back() = navigateBack()

    fun onAddCalraVioClicked() = navigateToCamera(
        tireLocation,
        calraVioVehicleArgs.vehicleName,
        calraVioVehicleArgs.fleetId,
        calraVioVehicleArgs.vehicleId,
    )

    fun retry() = refreshCurrentTireData()

    sealed class ReferralEvent {
        object Dismissed : ReferralEvent()
        data class GoodyearWebsite(val link: String) : ReferralEvent()
    }
}
