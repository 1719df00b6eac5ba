/*
 * Decides whether the app review prompt may be shown by combining a cooldown since the last prompt
 * with a cached flag that marks the account as ready. canShowAppReview only reads that flag, so
 * refreshAccountReadyForReview must run first to set it from the trip count and the rule's
 * minimum. Once the flag is true, it is never recomputed. recordAppReviewShown stores the current
 * time, which restarts the cooldown that timeoutPassed checks.
 */
package io.moj.mobile.android.fleet.library.appReview.domain.interactor.vehicle

import io.moj.mobile.android.fleet.library.appReview.domain.interactor.AppReviewInteractor
import io.moj.mobile.android.fleet.library.appReview.domain.model.LastAppReviewShownDate
import io.moj.mobile.android.fleet.library.appReview.domain.repository.AccountReadyForReviewStore
import io.moj.mobile.android.fleet.library.appReview.domain.repository.LastAppReviewShownDateRepository
import io.moj.mobile.android.fleet.library.appReview.domain.repository.TripsCountRepository
import io.moj.mobile.android.fleet.library.appReview.domain.rule.AppReviewRule
import java.util.concurrent.TimeUnit

class DefaultVehicleAppReviewInteractor(
    private val lastAppReviewShownDate: LastAppReviewShownDateRepository,
    private val accountReadyForReview: AccountReadyForReviewStore,
    private val tripsCountRepository: TripsCountRepository,
    private val rule: AppReviewRule
) : AppReviewInteractor {
    override suspend fun canShowAppReview(): Boolean {
        val currentDate = System.currentTimeMillis()
        // Converts the rule's interval from days to milliseconds; for example, 30 days becomes
        // 2,592,000,000 ms.
        val milliseconds = TimeUnit.MILLISECONDS.convert(
            rule.getInterval().days,
            TimeUnit.DAYS
        )

        // The cooldown is checked first, so the readiness store is not queried while the cooldown
        // is still running.
        if (!timeoutPassed(currentDate, milliseconds)) return false

        return accountReadyForReview.isAccountReadyForReview()
    }

    override suspend fun refreshAccountReadyForReview() {
        if (accountReadyForReview.isAccountReadyForReview()) return

        val tripsCount = tripsCountRepository.loadAccountReadyForReview()
        // Ready once the trip count reaches the minimum; a failed lookup (zero trips) is not ready.
        val isReadyForReview = tripsCount.count >= rule.getMinTrips()
        accountReadyForReview.setAccountReadyForReview(isReadyForReview)
    }

    override suspend fun recordAppReviewShown() {
        lastAppReviewShownDate.saveLastShownDate(
            LastAppReviewShownDate(System.currentTimeMillis())
        )
    }

    suspend fun timeoutPassed(currentDate: Long, interval: Long): Boolean {
        // When no date is stored, epoch 0 is used, so the check passes for any current time at
        // least one interval after the epoch.
        val lastShownDate = lastAppReviewShownDate.get()?.timestamp ?: 0L

        // Example: if the prompt was shown at 1,000 ms and the interval is 500 ms, the check
        // passes from 1,500 ms onward.
        return currentDate >= (lastShownDate + interval)
    }
}
