package io.moj.mobile.android.fleet.feature.elmetra.domain.model

/**
 * Position of a tire on the vehicle; [tireLocation] is the name the tire-scan API uses for it.
 */
enum class TireLocationEntity(val tireLocation: String) {
    UNKNOWN("Unknown"),
    LEFT_FRONT("LeftFront"),
    LEFT_REAR_INNER("LeftRearInner"),
    LEFT_REAR_OUTER("LeftRearOuter"),
    RIGHT_FRONT("RightFront"),
    RIGHT_REAR_INNER("RightRearInner"),
    RIGHT_REAR_OUTER("RightRearOuter"),
}
