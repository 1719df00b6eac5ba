/*
 * Holds a count for one of two badge kinds: alerts or device onboarding.
 */
package io.moj.mobile.android.fleet.library.appApi.badges.domain

data class BadgeEntity(val type: Type, val count: Int) {
    enum class Type {
        ALERTS,
        DEVICE_ONBOARDING
    }
}
