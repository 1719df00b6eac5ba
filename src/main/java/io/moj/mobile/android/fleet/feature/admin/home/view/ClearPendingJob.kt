/*
 * Completion handler that clears the view model's pendingJob whatever the job's outcome, allowing
 * the next count update.
 */
package io.moj.mobile.android.fleet.feature.admin.home.view

import kotlinx.coroutines.CompletionHandler

internal class ClearPendingJob(
    private val model: AdminHomeViewModel
) : CompletionHandler {
    override fun invoke(cause: Throwable?) {
        model.pendingJob = null
    }
}
