/*
 * Tire positions for a four-tire vehicle, each tied to the string resource used as its label.
 */
package io.moj.mobile.android.fleet.feature.elmetra.ui.model.location

import io.moj.mobile.android.fleet.feature.elmetra.R

@Suppress("EnumEntryName")
enum class TireLocation4(override val message: Int) : TireLocation {
    LEFT_FRONT(R.string.tire_position_left_front),
    /**
     * The rear entries carry INNER names like those in TireLocation6, but their labels use the
     * plain rear strings.
     */
    LEFT_REAR_INNER(R.string.tire_position_left_rear),
    RIGHT_FRONT(R.string.tire_position_right_front),
    RIGHT_REAR_INNER(R.string.tire_position_right_rear)
}
