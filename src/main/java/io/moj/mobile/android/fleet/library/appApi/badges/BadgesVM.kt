/*
 * Exposes badge state from BadgesInteractor to the UI as three StateFlows shared in
 * viewModelScope, and lets the UI ask the interactor to refresh badges.
 */
package io.moj.mobile.android.fleet.library.appApi.badges

import androidx.lifecycle.viewModelScope
import badges.BadgesInteractor
import coroutines.CoroutineContextProvider
import flows.toStateFlow
import io.moj.mobile.android.fleet.base.view.viewmodel.BaseViewModel
import io.moj.mobile.android.fleet.library.appApi.badges.domain.BadgeEntity
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map

class BadgesVM(
    coroutineContextProviderInterface: CoroutineContextProvider,
    private val badgesInteractor: BadgesInteractor,
) : BaseViewModel(coroutineContextProviderInterface) {
    /**
     * Drops null entries from the interactor's list. It is collected only while observed and
     * starts as an empty list.
     */
    val badges: StateFlow<List<BadgeEntity>> =
        badgesInteractor
            .badges
            .map { it.filterNotNull() }
            .toStateFlow(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(),
                initialValue = emptyList(),
            )

    /**
     * Eager sharing keeps this flag collected from creation, even with no subscribers. A count of
     * 3 gives true and 0 gives false.
     */
    val hasAlertsBadge: StateFlow<Boolean> =
        badgesInteractor
            .badgeCount
            .map { it > 0 }
            .toStateFlow(
                scope = viewModelScope,
                started = SharingStarted.Eagerly,
                initialValue = false,
            )

    /**
     * Sums the filtered badges list rather than using badgeCount. Counts 2 and 0 sum to 2, giving
     * true; an empty list gives false.
     */
    val hasTotalBadge =
        badges
            .map { badges -> badges.sumOf { it.count } }
            .map { it > 0 }
            .toStateFlow(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(),
                initialValue = false,
            )

    fun resetAlertsBadge() {
        // refreshBadges is started through launchScoped because this function does not suspend.
        launchScoped {
            badgesInteractor.refreshBadges(false)
        }
    }
}
