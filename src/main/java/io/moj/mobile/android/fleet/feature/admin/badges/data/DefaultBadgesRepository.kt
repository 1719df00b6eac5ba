/*
 * Exposes badge counts as flows: the device-onboarding badge follows the interactor's
 * available-devices count, and the alerts badge shows 1 or 0 from a flag set by
 * setCollectingEnabled. Each flow emits a zero-count badge first so collectors get a value at
 * once.
 */
package io.moj.mobile.android.fleet.feature.admin.badges.data

import yb.ViewStateSource
import io.moj.mobile.android.fleet.library.appApi.badges.domain.BadgeEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import featureapi.DeviceOnboardingInteractorApi
import kotlinx.coroutines.flow.filterNotNull

public class DefaultBadgesRepository(
    private val deviceOnboardingInteractor: DeviceOnboardingInteractorApi,
) : ViewStateSource {

    /**
     * Starts false, so the alerts badge reads 0 until it is enabled.
     */
    private val alertsState = MutableStateFlow(false)

    /**
     * Null counts are dropped rather than shown as badges.
     */
    override fun getProgress(): Flow<Int> = deviceOnboardingInteractor.getAvailableDevicesCount().filterNotNull()

    override fun getInstallDeviceBadge(): Flow<BadgeEntity> =
        getProgress()
            .map { progress ->
                BadgeEntity(
                    type = BadgeEntity.Type.DEVICE_ONBOARDING,
                    count = progress
                )
            }.onStart {
                emit(
                    BadgeEntity(
                        type = BadgeEntity.Type.DEVICE_ONBOARDING,
                        count = 0
                    )
                )
            }

    override fun getAlertsBadge(): Flow<BadgeEntity> =
        alertsState
            .map { isAlert ->
                BadgeEntity(
                    type = BadgeEntity.Type.ALERTS,
                    count = if (isAlert) 1 else 0
                )
            }
            .onStart {
                // The state flow then replays its current value, so while it is false collectors
                // see two zero badges.
                emit(
                    BadgeEntity(
                        type = BadgeEntity.Type.ALERTS,
                        count = 0
                    )
                )
            }

    override fun setCollectingEnabled(isEnabled: Boolean) {
        // Setting the same value again emits nothing new.
        alertsState.value = isEnabled
    }
}
