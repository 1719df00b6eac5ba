/*
 * Tire positions for a six-tire vehicle, with an inner and an outer tire on each rear side, each
 * tied to its label string resource.
 */
package io.moj.mobile.android.fleet.feature.elmetra.ui.model.location

import io.moj.mobile.android.fleet.feature.elmetra.R

@Suppress("EnumEntryName")
enum class TireLocation6(override val message: Int) : TireLocation {
    /**
     * Declaration order fixes the ordinals and entries order: the left side first, then the right.
     */
    LEFT_FRONT(R.string.tire_position_left_front),
    LEFT_REAR_INNER(R.string.tire_position_left_rear_inner),
    LEFT_REAR_OUTER(R.string.tire_position_left_rear_outer),
    RIGHT_FRONT(R.string.tire_position_right_front),
    RIGHT_REAR_INNER(R.string.tire_position_right_rear_inner),
    RIGHT_REAR_OUTER(R.string.tire_position_right_rear_outer)
}
