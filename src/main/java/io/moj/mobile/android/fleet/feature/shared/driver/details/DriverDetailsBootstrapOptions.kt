/*
 * Holds a fleet id and a fleeted driver id as navigation arguments, split into two parcelable
 * subtypes whose fields are the same, so only the subtype differs.
 */
package io.moj.mobile.android.fleet.feature.shared.driver.details

import android.os.Parcelable
import androidx.navigation.NavArgs
import kotlinx.parcelize.Parcelize

/**
 * Sealed, so a when over the two subtypes needs no else branch.
 */
sealed class DriverDetailsBootstrapOptions(
    open val fleetId: String,
    open val fleetedDriverId: String
) : Parcelable, NavArgs {
    @Parcelize
    data class AdminBootstrapOptions(
        override val fleetId: String,
        override val fleetedDriverId: String
    ) : DriverDetailsBootstrapOptions(fleetId, fleetedDriverId)

    @Parcelize
    data class DriverBootstrapOptions(
        override val fleetId: String,
        override val fleetedDriverId: String
    ) : DriverDetailsBootstrapOptions(fleetId, fleetedDriverId)
}
