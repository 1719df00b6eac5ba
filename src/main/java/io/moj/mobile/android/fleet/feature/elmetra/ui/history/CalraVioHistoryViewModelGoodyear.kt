/*
 * Handles the two referral actions. One tracks a tap and builds a Goodyear partner-promo link from
 * the vehicle arguments. The other tracks a tap and reports the referral as dismissed. Both send
 * their result through eventChannel for the screen to act on.
 */
package io.moj.mobile.android.fleet.feature.elmetra.ui.history

import android.net.Uri
import androidx.lifecycle.viewModelScope
import io.moj.mobile.android.fleet.analytics.data.event.Event
import io.moj.mobile.android.fleet.feature.elmetra.ui.history.CalraVioHistoryViewModel.ReferralEvent
import kotlinx.coroutines.launch
import tracking.trackEvent

internal fun CalraVioHistoryViewModel.navigateToGoodyear() {
    viewModelScope.launch {
        analytic.trackEvent(Event.GOODYEAR_LETS_ROLL_TAPPED)
        // Query parameters appear in the order they are appended: promoCode, vinNumber, location
        // fields, partnerId, then accId. vinNumber is left out when vin is null.
        val urlBuilder = Uri.Builder()
            .scheme("https")
            .authority("www.goodyear.com")
            .appendPath("en-US")
            .appendPath("partner-promo")
        urlBuilder.appendQueryParameter("promoCode", "YOUR_PROMO_CODE")
        calraVioVehicleArgs.run {
            vin?.let {
                urlBuilder.appendQueryParameter("vinNumber", it)
            }
        }
        urlBuilder.appendLocationData(calraVioVehicleArgs)
        urlBuilder.appendQueryParameter("partnerId", "YOUR_PARTNER_ID")
        urlBuilder.appendQueryParameter("accId", calraVioVehicleArgs.userId)

        val url = urlBuilder
            .build()
            .toString()
        eventChannel.emit(ReferralEvent.GoodyearWebsite(link = url))
    }
}

internal fun CalraVioHistoryViewModel.openGoodYearReferral() {
    viewModelScope.launch {
        analytic.trackEvent(Event.GOODYEAR_SHOP_TIRES_TAPPED)
        eventChannel.emit(ReferralEvent.Dismissed)
    }
}
