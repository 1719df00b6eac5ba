package yb

import io.moj.mobile.android.fleet.library.appApi.badges.domain.BadgeEntity
import kotlinx.coroutines.flow.Flow

/**
 * The admin's badge sources: device-onboarding progress, its badge and the alerts badge.
 */
interface ViewStateSource {
    fun getProgress(): Flow<Int>
    fun getInstallDeviceBadge(): Flow<BadgeEntity>
    fun getAlertsBadge(): Flow<BadgeEntity>

    /**
     * Toggles whether the flows are collected.
     */
    fun setCollectingEnabled(enable : Boolean)
}
