package io.moj.mobile.android.fleet.feature.elmetra.domain.model

/**
 * Outcome of one tire scan as the app sees it.
 */
enum class ScanStatusEntity {
    UNKNOWN,
    SUCCEED,
    LOW_HEALTH_MEDIUM,
    LOW_HEALTH_CRITICAL,
    FAILED_NOT_A_TIRE,
    FAILED_SYSTEM,
}
