/*
 * Adapts one repository to two interfaces: it passes the count and the refresh flag straight
 * through, and merges two badge flows into one list.
 */
package io.moj.mobile.android.fleet.feature.admin.badges.domain

import badgeapi.BadgeRefresher
import yb.ViewStateSource
import badges.BadgesInteractor
import io.moj.mobile.android.fleet.library.appApi.badges.domain.BadgeEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

public class DefaultBadgesInteractor(
    private val badgesRepository: ViewStateSource,
) : BadgesInteractor, BadgeRefresher {

    override val badgeCount: Flow<Int>
        get() = badgesRepository.getProgress()

    override suspend fun refreshBadges(isEnabled: Boolean) {
        badgesRepository.setCollectingEnabled(isEnabled)
    }

    override val badges: Flow<List<BadgeEntity?>>
        get() {
            val eventFlow: Flow<BadgeEntity?> = badgesRepository.getInstallDeviceBadge()
            val stateFlow: Flow<BadgeEntity?> = badgesRepository.getAlertsBadge()
            // Nothing is emitted until both flows have emitted once. After that, each new value
            // from either flow yields a fresh list with the install-device badge first and the
            // alerts badge second, nulls kept.
            return combine(eventFlow, stateFlow) { a: BadgeEntity?, b: BadgeEntity? -> listOf(a, b) }
        }
}
