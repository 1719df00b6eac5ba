/*
 * Drives timeline paging and calendar sync from scroll events. After each scroll it reads the
 * fragment's layout manager and records the first visible position in the view model. When no
 * trips job is running, it posts a bottom or top load as the list nears either end. It then moves
 * the calendar and the selected date to the day of the first visible row.
 */
package app.timeline3

import androidx.recyclerview.widget.RecyclerView
import app.util3.simpleClassName
import io.moj.mobile.android.fleet.databinding.FragmentTimelineBinding
import io.moj.mobile.android.fleet.feature.shared.timeline.TimelineBootstrapOptions
import io.moj.mobile.android.fleet.feature.shared.timeline.domain.model.TripDTO
import io.moj.mobile.android.fleet.feature.shared.timeline.view.TimelineFragment
import io.moj.mobile.android.fleet.feature.shared.timeline.view.TimelineVM
import logging.AppLogger
import org.threeten.bp.LocalDate
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import items.HeaderItem

class TimelineScrollListener(
    private val fragment: TimelineFragment<*, *>,
    private val binding: FragmentTimelineBinding,
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = fragment.layoutManager
        val visibleItemCount = layoutManager.childCount
        val totalItemCount = layoutManager.itemCount
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()

        if (firstVisibleItemPosition == RecyclerView.NO_POSITION) {
            AppLogger.log(simpleClassName(), "First visible item position -1", null)
            return
        }

        fragment.viewModel.loadedCount = firstVisibleItemPosition
        // load is true when there is no tripsJob or it is not active.
        val load = fragment.viewModel.tripsJob?.isActive != true
        // Example: 10 visible rows starting at position 40 in a list of 50 gives 10 + 40 >= 50, so
        // a bottom load is posted.
        if (load && fragment.viewModel.canLoadMoreBottom && visibleItemCount + firstVisibleItemPosition >= totalItemCount && firstVisibleItemPosition >= 0) {
            // Posting runs the load on a later pass of the message loop, not inside this scroll
            // callback.
            recyclerView.post(TimelineScrollRunnable(fragment, 0))
        }

        // A top load triggers once the first visible row is at position 0 through 3.
        if (fragment.viewModel.tripsJob?.isActive != true && fragment.viewModel.canLoadMoreTop && firstVisibleItemPosition <= 3) {
            recyclerView.post(TimelineScrollRunnable(fragment, 1))
        }
        val viewModel = fragment.viewModel
        val timelineAdapter = fragment.adapter
        val item = timelineAdapter.items[firstVisibleItemPosition]
        // Headers carry ISO date text. Trips carry a raw zoned start time that is converted to the
        // view model's zone first, so a late trip can fall on a different local day.
        val firstVisibleDate: LocalDate? = if (item is HeaderItem) {
            LocalDate.parse(item.dateText, DateTimeFormatter.ISO_LOCAL_DATE)
        } else if (item is TripDTO) {
            ZonedDateTime.parse(item.tripStartTimeRaw).withZoneSameInstant(viewModel.zoneId).toLocalDate()
        } else {
            null
        }
        if (firstVisibleDate != null) {
            binding.calendar.scrollToDate(firstVisibleDate)
            fragment.viewModel.selectedDate = firstVisibleDate
        }
    }
}
