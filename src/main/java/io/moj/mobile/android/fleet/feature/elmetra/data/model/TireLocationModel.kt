package io.moj.mobile.android.fleet.feature.elmetra.data.model

import X8.b_2

import io.moj.mobile.android.fleet.feature.elmetra.domain.model.TireLocationEntity

/**
 * type is a var, so reassigning it changes the value fromEntity matches against and sends to the
 * API.
 */
internal enum class TireLocationModel(var type: String) {
    @b_2("LeftFront")
    LEFT_FRONT("LeftFront"),

    @b_2("LeftRearInner")
    LEFT_REAR_INNER("LeftRearInner"),

    @b_2("LeftRearOuter")
    LEFT_REAR_OUTER("LeftRearOuter"),

    @b_2("RightFront")
    RIGHT_FRONT("RightFront"),

    @b_2("RightRearInner")
    RIGHT_REAR_INNER("RightRearInner"),

    @b_2("RightRearOuter")
    RIGHT_REAR_OUTER("RightRearOuter");

    companion object {
        // Picks the constant whose type equals the entity's location; throws if none matches.
        fun fromEntity(entity: TireLocationEntity): TireLocationModel {
            // Matches by exact, case-sensitive string; an entity location with no matching type
            // throws NoSuchElementException.
            return values().first { tireLocation -> tireLocation.type == entity.tireLocation }
        }
    }
}
