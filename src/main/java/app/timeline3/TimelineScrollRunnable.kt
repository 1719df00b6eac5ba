/*
 * Runs a deferred timeline load: action 0 loads more at the bottom, and any other value loads more
 * at the top.
 */
package app.timeline3

import io.moj.mobile.android.fleet.feature.shared.timeline.view.TimelineFragment

class TimelineScrollRunnable(
    private val fragment: TimelineFragment<*, *>,
    private val action: Int,
) : Runnable {
    override fun run() {
        when (action) {
            0 -> {
                fragment.viewModel.loadMoreBottom()
            }

            else -> {
                fragment.viewModel.loadMoreTop()
            }
        }
    }
}
