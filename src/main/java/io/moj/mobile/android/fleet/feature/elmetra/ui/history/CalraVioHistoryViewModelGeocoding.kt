package io.moj.mobile.android.fleet.feature.elmetra.ui.history

import android.location.Address
import android.net.Uri
import io.moj.mobile.android.fleet.library.navigation.params.elmetra.CalraVioVehicleArgs
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.AppLogger
import app.util3.simpleClassName

/**
 * Geocoding runs on Dispatchers.IO so the blocking lookup stays off the main thread; args.lat and
 * args.lng must be set before calling.
 */
internal suspend fun CalraVioHistoryViewModel.appendLocationData(
    urlBuilder: Uri.Builder,
    args: CalraVioVehicleArgs,
) {
    // Reverse-geocodes the vehicle position; a geocoder I/O failure yields no address.
    val address: Address? = withContext(Dispatchers.IO) {
        try {
            // With maxResults 1 only the best match is requested, so a null or empty result list
            // yields a null address.
            geocoder.getFromLocation(
                args.lat!!,
                args.lng!!,
                1,
            )?.firstOrNull()
        } catch (ex: IOException) {
            AppLogger.d(
                simpleClassName,
                "Exception while geocoding",
                ex,
            )
            null
        }
    }
    // Adds the postal code and the space-free address line, as the view model's own appendLocationData does.
    address?.let {
        it.postalCode?.let { zip -> urlBuilder.appendQueryParameter("zip", zip) }
        urlBuilder.appendQueryParameter("addr", it.getAddressLine(0).orEmpty().replace(" ", ""))
    }
}
