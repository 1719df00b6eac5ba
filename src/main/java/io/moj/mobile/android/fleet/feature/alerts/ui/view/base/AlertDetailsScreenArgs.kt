/*
 * Navigation arguments for the alert details screen, holding the alert DTO and a mark-as-read
 * flag, rebuilt from a Bundle by fromBundle.
 */
package io.moj.mobile.android.fleet.feature.alerts.ui.view.base

import android.os.Bundle
import android.os.Parcelable
import io.moj.mobile.android.fleet.library.alertsApi.model.AlertDetailsDTO
import androidx.navigation.NavArgs

data class AlertDetailsScreenArgs(
    val alert: AlertDetailsDTO,
    val markAsRead: Boolean
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AlertDetailsScreenArgs {
            // The !! throws when the key is absent, and the cast throws for any other Parcelable
            // type.
            val alert = bundle.getParcelable<Parcelable>("alertDetailsDTO")!! as AlertDetailsDTO
            // A missing key yields false.
            val markAlertAsRead = bundle.getBoolean("markAsRead")
            return AlertDetailsScreenArgs(alert, markAlertAsRead)
        }
    }
}
