/*
 * A base fragment for a date-driven timeline: a horizontal calendar strip of days above a vertical
 * RecyclerView of timeline items. Subclasses supply the view model, the nav controller and the
 * adapter. The adapter is built once in onCreate and outlives the view, while the bindings,
 * listeners and observers are rebuilt in onViewCreated. Day taps, the today button,
 * pull-to-refresh and the action button all call viewModel.initLoad with a date. The fragment
 * renders each ResultState that itemList emits as a spinner, an error text or a diffed item list.
 */
package io.moj.mobile.android.fleet.feature.shared.timeline.view

import ui.delegate.DelegateAdapter
import ui.delegate.DelegateAdapter.Companion.setItems
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavController
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import app.garsaro.ClipNavigationViewModel
import io.moj.mobile.android.fleet.base.util.autoCleared
import io.moj.mobile.android.fleet.base.view.fragment.BaseFragment
import io.moj.mobile.android.fleet.databinding.FragmentTimelineBinding
import io.moj.mobile.android.fleet.feature.shared.timeline.TimelineBootstrapOptions
import io.moj.mobile.android.fleet.feature.shared.timeline.domain.model.TripDTO
import io.moj.mobile.android.fleet.view.widget.calendar.CalendarScrollListener
import io.moj.mobile.android.fleet.view.widget.calendar.CalendarView
import io.moj.mobile.android.fleet.view.widget.calendar.ScrollToDateListener
import io.moj.mobile.android.fleet.view.widget.calendar.TimelineCalendarAdapter
import alerts.items.ListItem
import app.lifecycle3.ResultLiveData
import navigation.NavigationCommandHandler
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.threeten.bp.LocalDate
import timelinedelegates.LoadMoreDelegate
import timelineitems.Footer
import items.HeaderItem
import timelineitems.LoadMoreItem
import items.LoadingItem
import app.timeline3.TimelineScrollListener
import app.helpers.ErrorMessages
import app.helpers.ContextUtils

abstract class TimelineFragment<P : TimelineBootstrapOptions,
        VM : TimelineVM<P>> : BaseFragment(), LoadMoreDelegate.TimelineActions,
    TimelineCalendarAdapter.OnDaySelectedListener {

    protected lateinit var binding: FragmentTimelineBinding
    lateinit var adapter: DelegateAdapter
    var layoutManager: LinearLayoutManager by autoCleared()
    /**
     * Set true once the view is torn down and read by the next Success emission to restore the
     * scroll to viewModel.loadedCount on the recreated view. It is cleared after the first
     * emission of any state, so a Loading state arriving first cancels the restore.
     */
    private var viewDestroyed: Boolean = false
    /**
     * Lazy, so parentFragmentManager is read only on the first navigation event, and the nav
     * controller is passed as a lambda so it is looked up each time it is needed.
     */
    private val navigationCommandHandler: NavigationCommandHandler by lazy {
        NavigationCommandHandler(
            { viewNavController },
            parentFragmentManager,
            null
        )
    }
    protected val argsDelegate: ClipNavigationViewModel by sharedViewModel()

    abstract val viewModel: VM

    abstract val viewNavController: NavController

    protected abstract fun createAdapter(): DelegateAdapter

    override fun onDaySelected(date: LocalDate) {
        // Day selection and the today button pass false, while refresh, the action button and the
        // first load in onResume pass true.
        viewModel.initLoad(date, false)
    }

    fun onTodayClicked() {
        val date = LocalDate.now()
        viewModel.initLoad(date, false)
        // Unlike a tapped day, today may be off-screen in the strip, so the calendar is scrolled
        // to it as well.
        binding.calendar.scrollToDate(date)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created here rather than with the view, so the adapter and its items survive view
        // recreation. onDestroyView detaches it from the old RecyclerView.
        adapter = createAdapter()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTimelineBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        binding.recyclerView.adapter = null
        super.onDestroyView()
        viewDestroyed = true

    }

    override fun onPause() {
        super.onPause()
        // Cancels the view model's current observeJob and nulls it, so nothing stays
        // cancelled-but-referenced while the fragment is paused.
        viewModel.observeJob?.cancel(null)
        viewModel.observeJob = null
    }


    override fun onResume() {
        super.onResume()
        // Only the Idle state, where nothing has been requested yet, triggers a load of today.
        // Resuming with data or an error already present keeps it.
        if (viewModel.itemList.value is ResultLiveData.ResultState.Idle) {
            val date = LocalDate.now()
            viewModel.initLoad(date, true)
            binding.calendar.scrollToDate(date)
        }
        viewModel.startMeasurementUnitObserving()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.refreshLayout.apply {
            ContextUtils.setRefreshColors(this, requireContext())
            // Reloads the day selected in the calendar, falling back to today when none is
            // selected.
            setOnRefreshListener { viewModel.initLoad(binding.calendar.getSelectedDay() ?: LocalDate.now(), true) }
        }

        binding.actionButton.setOnClickListener { viewModel.initLoad(binding.calendar.getSelectedDay() ?: LocalDate.now(), true) }
        layoutManager = LinearLayoutManager(requireContext())

        binding.recyclerView.apply {
            layoutManager = this@TimelineFragment.layoutManager
            adapter = this@TimelineFragment.adapter
            // TimelineScrollListener receives this fragment, which is the
            // LoadMoreDelegate.TimelineActions that onMeasurementUnitChanged implements.
            addOnScrollListener(TimelineScrollListener(this@TimelineFragment, binding))
        }

        // The same inclusive limits bound both the day strip adapter and the month picker, so both
        // cover one date range.
        val bottomDate = viewModel.bottomDateLimitInclusive
        val topDate = viewModel.topDateLimitInclusive

        binding.calendar.apply {
            timelineCalendarAdapter = TimelineCalendarAdapter(
                bottomDate,
                topDate,
                resources.configuration.locales[0],
                this@TimelineFragment
            )

            monthPicker.populateMonths(bottomDate, topDate)

            // One snap helper instance is attached to the day strip and also handed to
            // CalendarScrollListener.
            val snapHelper = LinearSnapHelper()

            daysRecycler.apply {
                setHasFixedSize(true)
                layoutManager =
                    LinearLayoutManager(binding.calendar.context, LinearLayoutManager.HORIZONTAL, false)
                adapter = timelineCalendarAdapter
                snapHelper.attachToRecyclerView(this)
                addOnScrollListener(CalendarScrollListener(snapHelper, binding.calendar))
            }

            monthPicker.listener = ScrollToDateListener(binding.calendar)
            binding.calendar.todayButton.setOnClickListener { onTodayClicked() }
        }

        viewModel.itemList.observe(viewLifecycleOwner) {
            when (it) {
                is ResultLiveData.ResultState.Success -> {
                    binding.container.visibility = View.GONE
                    binding.recyclerView.visibility = View.VISIBLE
                    binding.refreshLayout.isRefreshing = false
                    // toList snapshots the items shown before the update, so the diff compares
                    // that snapshot against it.data.
                    val oldItems = adapter.items.toList()
                    val newItems = it.data
                    adapter.updateItems(
                        items = newItems,
                        diffCallback = TripDiffCallback(oldItems, newItems)
                    )

                    if (viewDestroyed) {
                        binding.recyclerView.scrollToPosition(viewModel.loadedCount)
                    }
                }

                is ResultLiveData.ResultState.Error -> {
                    // Error and Loading both empty the list, so stale trips never show under an
                    // error text or a spinner.
                    adapter.setItems(emptyList())
                    binding.container.visibility = View.VISIBLE
                    binding.recyclerView.visibility = View.GONE
                    binding.refreshLayout.isRefreshing = false

                    binding.emptyText.text =
                        ErrorMessages.getDisplayMessage(requireContext(), it.error)
                }

                is ResultLiveData.ResultState.Loading -> {
                    adapter.setItems(emptyList())
                    binding.container.visibility = View.GONE
                    binding.recyclerView.visibility = View.GONE
                    binding.refreshLayout.isRefreshing = true
                }

                // Idle leaves the UI as it is; onResume is what reacts to Idle.
                ResultLiveData.ResultState.Idle -> {
                    // no-op
                }
            }
            viewDestroyed = false
        }

        viewModel.isEmptyData.observe(viewLifecycleOwner) { isEmpty ->
            binding.refreshLayout.isEnabled = isEmpty
        }

        viewModel.scrollToIndexData.observe(viewLifecycleOwner) { index ->
            index?.let {
                layoutManager.scrollToPositionWithOffset(it, 0)
            }
        }
        viewModel.navigationEvents.observe(viewLifecycleOwner) { command ->
            navigationCommandHandler.handle(requireActivity(), command)
        }
    }

    override fun onMeasurementUnitChanged(event: LoadMoreItem) {
        // A load-more row at the bottom extends the timeline downward; any other row extends it
        // upward.
        if (event.isBottom) {
            viewModel.loadMoreBottom()
        } else {
            viewModel.loadMoreTop()
        }
    }

    /**
     * Diffs the timeline list so unchanged rows keep their views when new data arrives.
     */
    class TripDiffCallback(
        private val oldItems: List<ListItem>,
        private val newItems: List<ListItem>
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldItems.size
        override fun getNewListSize(): Int = newItems.size
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Relies on the items' equals. A trip matched by id but changed in any field is
            // rebound rather than moved.
            return oldItems[oldItemPosition] == newItems[newItemPosition]
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldItems[oldItemPosition]
            val newItem = newItems[newItemPosition]
            return when {
                // The class check comes first, so the casts in the branches below cannot fail. For
                // example, an old HeaderItem against a new TripDTO returns false here.
                oldItem::class != newItem::class -> false
                oldItem is TripDTO -> oldItem.id == (newItem as TripDTO).id
                oldItem is HeaderItem -> oldItem.dateText == (newItem as HeaderItem).dateText
                // The loading, footer and load-more rows count as the same item whenever both
                // positions hold that type. Any other type never matches, so such rows are removed
                // and reinserted on every update.
                oldItem is LoadingItem || oldItem == Footer || oldItem is LoadMoreItem -> true
                else -> false
            }
        }
    }
}
