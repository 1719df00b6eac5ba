/*
 * Drives a paged, day-by-day trip timeline. initLoad fetches a window of up to fourteen days
 * around a chosen date, and loadMoreTop and loadMoreBottom each extend one edge by up to seven
 * days, all through TripRepository.getTrips with instant bounds computed in zoneId. Each load runs
 * in tripsJob: initLoad cancels the running job, while the load-more calls join it before reading
 * the current map, so edge pages apply in call order. Results go through publishItems, which sets
 * isEmptyData, the map and scrollToIndexData in that order. startMeasurementUnitObserving feeds
 * unit changes to MeasuringTypeCollector, which calls initLoad with a forced reload.
 */
package io.moj.mobile.android.fleet.feature.shared.timeline.view

import alerts.items.ListItem
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.observe.SingleLiveEvent
import app.timeline.TripRepository
import coroutines.CoroutineContextProvider
import io.moj.mobile.android.fleet.base.util.UserMeasurementUnit
import io.moj.mobile.android.fleet.base.util.data.MeasuringSystemType
import io.moj.mobile.android.fleet.base.view.viewmodel.BaseViewModel
import io.moj.mobile.android.fleet.feature.shared.timeline.TimelineBootstrapOptions
import items.EmptyDayItem
import items.ErrorItem
import items.HeaderItem
import items.LoadingItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import app.lifecycle3.ResultLiveData
import app.lifecycle3.ResultLiveData.ResultState
import logging.AppLogger
import org.threeten.bp.LocalDate
import org.threeten.bp.Month
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter
import app.state.LoadState
import app.util3.simpleClassName
import java.util.SortedMap
import java.util.TreeMap

/**
 * Base view model of the timeline.
 *
 * Trips are kept grouped by day in a sorted map: every day maps to its header item followed by
 * the trips of that day, or by an empty-day item. Older days are loaded at the bottom of the list
 * and newer days at the top; while loading (or after a failure) a loading item (or an error item)
 * is placed one day beyond the loaded range.
 */
abstract class TimelineVM<Options : TimelineBootstrapOptions>(
        coroutineContextProviderInterface: CoroutineContextProvider,
        val timelineInteractor: TripRepository,
        protected val userMeasurementUnit: UserMeasurementUnit,
        val bootstrapOptions: Options,
        val zoneId: ZoneId = ZoneId.systemDefault(),
        val topDateLimitInclusive: LocalDate = LocalDate.now(), // upper limit of days to fetch
        val bottomDateLimitInclusive: LocalDate = LocalDate.of(2018, Month.NOVEMBER, 1) // extreme lower limit to scroll
) : BaseViewModel(coroutineContextProviderInterface) {
    /**
     * Context that every getTrips call is switched to, and in which the measuring-type flow
     * upstream runs.
     */
    private val main = coroutineContextProviderInterface.main

    /**
     * Latest timeline load; initLoad cancels it, while loadMoreTop and loadMoreBottom wait for it
     * to end before reading the map.
     */
    var tripsJob: Job? = null
    var observeJob: Job? = null
    /**
     * Set false when an edge load starts and recomputed only after a successful load, so they stay
     * false after a failed one.
     */
    var canLoadMoreTop = false
    var canLoadMoreBottom = false
    /**
     * Day that MeasuringTypeCollector reloads around; when it is null the reload is around today.
     */
    internal var selectedDate: LocalDate? = null
    /**
     * Null before the first load and while initLoad is fetching; afterwards it holds the unit read
     * right after the fetch, which MeasuringTypeCollector compares new units against.
     */
    internal var measuringSystem: MeasuringSystemType? = null
    private var selectedIndex: Int? = null
    var loadedCount = 0

    private val scrollToIndex = SingleLiveEvent<Int?>()
    val scrollToIndexData: SingleLiveEvent<Int?> = scrollToIndex

    private val isEmpty = MutableLiveData<Boolean>().apply { value = false }
    val isEmptyData: MutableLiveData<Boolean> = isEmpty

    /**
     * Ascending by day; itemList turns it into the flat newest-first list.
     */
    private val timelineState = ResultLiveData<SortedMap<LocalDate /* tripStartDate */, List<ListItem>>>()
    /**
     * Example: a map {day1: [header1, trip], day2: [header2, empty]} becomes [header2, empty,
     * header1, trip], so newer days come first.
     */
    val itemList: LiveData<ResultState<List<ListItem>>> = timelineState.map { state ->
        when (state) {
            is ResultState.Loading -> ResultState.Loading()
            is ResultState.Error -> ResultState.Error(state.error)
            is ResultState.Idle -> ResultState.Idle
            is ResultState.Success -> ResultState.Success(state.data.toSortedMap(reverseOrder()).values.flatten())
        }
    }

    /**
     * Fills the timeline around date, or, when a successful list already holds that day and
     * forceReload is false, only scrolls to that day's header.
     */
    fun initLoad(date: LocalDate, forceReload: Boolean) {
        tripsJob?.cancel()
        tripsJob = launchScoped(block = {
            val dateItems = if (timelineState.value is ResultState.Success && !forceReload) getTripsByDate()[date] else null
            if (dateItems?.isNotEmpty() == true) {
                // The day is already loaded, only scroll to it
                scrollToIndex.value = getTripsByDate()
                        .toSortedMap(reverseOrder())
                        .values
                        .flatten()
                        .indexOf(dateItems[0])
            } else {
                // Any earlier list is replaced by the Loading state, and the whole map is rebuilt
                // below instead of extended.
                timelineState.setLoading()

                // Cleared so that MeasuringTypeCollector ignores unit changes that arrive during
                // the fetch.
                measuringSystem = null
                // Example: for a date two days above bottomDateLimitInclusive, the first loop
                // stops at the limit after two steps; for today, toDate stays today, giving an
                // eight-day window.
                var fromDate = date
                var counter = 0
                // Load at most 7 days back and 6 days forward at once
                while (fromDate.isAfter(bottomDateLimitInclusive) && counter < 7) {
                    fromDate = fromDate.minusDays(1)
                    counter++
                }
                var toDate = date
                counter = 0
                while (toDate.isBefore(topDateLimitInclusive) && counter < 6) {
                    toDate = toDate.plusDays(1)
                    counter++
                }
                // Fetch trips of the whole range
                val result = withContext(main) {
                    // The end bound is the start of the day after toDate, so toDate is fetched
                    // whole; both bounds are formatted as UTC instants.
                    timelineInteractor.getTrips(
                            DateTimeFormatter.ISO_INSTANT.format(fromDate.atStartOfDay(zoneId).toInstant()),
                            DateTimeFormatter.ISO_INSTANT.format(toDate.plusDays(1).atStartOfDay(zoneId).toInstant())
                    )
                }

                // Update Measuring system type
                measuringSystem = userMeasurementUnit.currentMeasuringType()

                // Idle counts as a successful empty fetch, so every day gets an empty-day item;
                // any other result that is not a Failure leaves the Loading state in place.
                if (result is LoadState.Success || result is LoadState.Idle) {
                    // Trips are bucketed by tripStartDate so that each day key finds its own
                    // trips.
                    val trips = if (result is LoadState.Success) result.value.groupBy { trip -> trip.tripStartDate } else mapOf()

                    // Build TimeLine UI representation data structure
                    // one entry per day from toDate down to fromDate
                    val dateRange = fromDate.minusDays(1)
                    // Every day of the range gets an entry, even without trips, so the map has no
                    // gaps.
                    val newTripsByDate = TreeMap<LocalDate, List<ListItem>>()
                    var dateKey = toDate
                    while (dateKey.isAfter(dateRange)) {
                        val headerItem = toHeaderItem(dateKey)
                        val tripsSafe = trips[dateKey]
                        if (tripsSafe == null) {
                            // The empty-day item's flag is true only for the bottom-limit day.
                            newTripsByDate[dateKey] = listOf(headerItem, EmptyDayItem(bottomDateLimitInclusive == dateKey))
                        } else {
                            newTripsByDate[dateKey] = listOf(headerItem) + tripsSafe
                        }
                        dateKey = dateKey.minusDays(1)
                    }

                    // Passing date makes publishItems scroll to that day's header.
                    publishItems(newTripsByDate, date)
                    // Each flag turns false once the window was clamped to its limit.
                    canLoadMoreTop = topDateLimitInclusive != toDate
                    canLoadMoreBottom = bottomDateLimitInclusive != fromDate
                } else if (result is LoadState.Failure) {
                    timelineState.setError(result.cause)
                }
            }
        })
    }

    /**
     * Adds up to seven newer days above the newest loaded day, showing a loading item meanwhile
     * and an error item on failure.
     */
    fun loadMoreTop() {
        // Only logs; the new job still starts, waiting for the running one to finish before it
        // reads the list.
        if (tripsJob?.isCompleted != true) {
            AppLogger
                    .DEFAULT
                    .warn(simpleClassName(),  "Load more top called when getTripsJob not finished yet")
        }
        canLoadMoreTop = false
        // Captured before tripsJob is replaced, so the new job can join the one still running.
        val previousJob = tripsJob
        // Once the previous job ends, the state must be Success with at least one day; otherwise
        // getTripsByDate or lastKey throws.
        tripsJob = launchScoped(block = {
            previousJob?.join()
            // Cut the error item at the top
            val previousTripsByDate = getTripsByDate()
            val headEntryItem = previousTripsByDate.lastKey()
            if (previousTripsByDate[headEntryItem]?.any { item -> item is ErrorItem } == true) {
                // An error item left by a failed top load is dropped, so the retry takes its
                // place.
                previousTripsByDate.remove(previousTripsByDate.lastKey())
            }

            // Add loading item
            val tripsOnStart = TreeMap(previousTripsByDate)
            val entityDateToLoad = tripsOnStart.lastKey().plusDays(1)
            tripsOnStart[entityDateToLoad] = listOf(LoadingItem)
            timelineState.setData(tripsOnStart)

            val fromDate: LocalDate = previousTripsByDate.lastKey().plusDays(1)
            var toDate = fromDate
            var count = 0
            // Load at most 7 days at once
            while (toDate.isBefore(topDateLimitInclusive) && count < 6) {
                // Example: with the newest day three days below topDateLimitInclusive, fromDate is
                // two below and toDate reaches the limit after two steps, so three days are
                // fetched.
                toDate = toDate.plusDays(1)
                count++
            }

            // Fetch trips of the new range
            val result = withContext(main) {
                // Fetches from the start of fromDate to the start of the day after toDate.
                timelineInteractor.getTrips(
                        DateTimeFormatter.ISO_INSTANT.format(fromDate.atStartOfDay(zoneId).toInstant()),
                        DateTimeFormatter.ISO_INSTANT.format(toDate.plusDays(1).atStartOfDay(zoneId).toInstant())
                )
            }

            if (result is LoadState.Success || result is LoadState.Idle) {
                // As in initLoad, Idle counts as an empty successful fetch.
                val tripsByDate = if (result is LoadState.Success) result.value.groupBy { trip -> trip.tripStartDate } else mapOf()

                // Add new items, dropping the oldest days of a large map
                val updatedTripByDate: MutableMap<LocalDate, List<ListItem>> = try {
                    // Once 28 or more days are held, keys before firstKey plus 7 are dropped; for
                    // days first..first+27 this keeps first+7..first+27, which is 21 days, before
                    // up to seven new ones are added.
                    if (previousTripsByDate.size >= 28) {
                        previousTripsByDate.tailMap(previousTripsByDate.firstKey().plusDays(7)).toMutableMap()
                    } else {
                        previousTripsByDate.toMutableMap()
                    }
                } catch (e: IllegalArgumentException) {
                    // If the range call throws IllegalArgumentException, the old days are
                    // discarded and only the new range is published.
                    AppLogger
                            .DEFAULT
                            .warn(simpleClassName(), "Dropped previous map b/c date outs of range")
                    TreeMap()
                }

                // one entry per day from toDate down to fromDate
                val dateRange = fromDate.minusDays(1)
                var dateKey = toDate
                while (dateKey.isAfter(dateRange)) {
                    val headerItem = toHeaderItem(dateKey)
                    val tripsSafe = tripsByDate[dateKey]
                    // Days with no trips, or with an empty bucket, get a header and an empty-day
                    // item.
                    if (tripsSafe?.isNotEmpty() == true) {
                        updatedTripByDate[dateKey] =  listOf(headerItem) + tripsSafe
                    } else {
                        updatedTripByDate[dateKey] = listOf(headerItem, EmptyDayItem(bottomDateLimitInclusive == dateKey))
                    }
                    dateKey = dateKey.minusDays(1)

                }

                // Sort result and publish it
                val sortedData = TreeMap(updatedTripByDate)
                // toMutableMap yields an insertion-ordered map, so the new days are in date order
                // only after the TreeMap copy; no date is passed, so scrollToIndexData is set to
                // null.
                publishItems(sortedData, null)
                AppLogger
                        .DEFAULT
                        .warn(simpleClassName(),  "LoadMoreTop, count of items in result: ${sortedData.size}")
                // Top is done once toDate reached the limit; bottom is rechecked against the
                // oldest kept day, which trimming may have moved.
                canLoadMoreTop = topDateLimitInclusive != toDate
                val headEntity = sortedData.firstKey()
                canLoadMoreBottom = bottomDateLimitInclusive != headEntity
            } else if (result is LoadState.Failure) {
                // Add new Error item at the top
                previousTripsByDate[previousTripsByDate.lastKey().plusDays(1)] = listOf(ErrorItem(result.cause, false))
                // The error item takes the place of the loading item, one day past the newest day,
                // because it is added to the map read before that item was shown; its second
                // argument is false here and true at the bottom edge.
                val errorData = TreeMap(previousTripsByDate)
                publishItems(errorData, null)
            }
        })
    }

    /**
     * Mirror of loadMoreTop for older days: adds up to seven days below the oldest loaded day,
     * with the same job chaining, loading item and error item.
     */
    fun loadMoreBottom() {
        if (tripsJob?.isCompleted != true) {
            AppLogger
                    .DEFAULT
                    .warn(simpleClassName(),  "Load more bottom called when getTripsJob not finished yet")
        }
        canLoadMoreBottom = false
        val previousJob = tripsJob
        tripsJob = launchScoped(block = {
            previousJob?.join()
            // Cut the error item at the bottom
            val previousTripsByDate = getTripsByDate()
            val headEntryItem = previousTripsByDate.firstKey()
            if (previousTripsByDate[headEntryItem]?.any { item -> item is ErrorItem } == true) {
                // An error item left below the oldest day is dropped first, so the retry starts
                // from the last real day.
                previousTripsByDate.remove(previousTripsByDate.firstKey())
            }

            // Add loading item
            val tripsOnStart = TreeMap(previousTripsByDate)
            val entityDateToLoad = tripsOnStart.firstKey().minusDays(1)
            tripsOnStart[entityDateToLoad] = listOf(LoadingItem)
            timelineState.setData(tripsOnStart)

            val toDate: LocalDate = previousTripsByDate.firstKey()
            var fromDate = toDate
            var count = 0
            // Load at most 7 days at once
            while (fromDate.isAfter(bottomDateLimitInclusive) && count < 7) {
                // Example: with the oldest day three days above bottomDateLimitInclusive, fromDate
                // reaches the limit after three steps, and the three days from just below the
                // oldest day down to the limit are added.
                fromDate = fromDate.minusDays(1)
                count++
            }

            // Fetch trips of the new range
            val result = withContext(main) {
                // The end bound is the start of toDate, which is already loaded, so only older
                // days are fetched.
                timelineInteractor.getTrips(
                        DateTimeFormatter.ISO_INSTANT.format(fromDate.atStartOfDay(zoneId).toInstant()),
                        DateTimeFormatter.ISO_INSTANT.format(toDate.atStartOfDay(zoneId).toInstant())
                )
            }

            if (result is LoadState.Success || result is LoadState.Idle) {
                val tripsByDate = if (result is LoadState.Success) result.value.groupBy { trip -> trip.tripStartDate } else mapOf()

                // Add new items, dropping the newest days of a large map
                val updatedTripByDate: MutableMap<LocalDate, List<ListItem>> = try {
                    if (previousTripsByDate.size >= 28) {
                        // Once 28 or more days are held, keys from lastKey minus 6 onward are
                        // dropped; for days first..first+27 this keeps first..first+20, which is
                        // 21 days.
                        previousTripsByDate.headMap(previousTripsByDate.lastKey().minusDays(6)).toMutableMap()
                    } else {
                        previousTripsByDate.toMutableMap()
                    }
                } catch (e: IllegalArgumentException) {
                    AppLogger
                            .DEFAULT
                            .warn(simpleClassName(), "Dropped previous map b/c date outs of range")
                    TreeMap()
                }

                // one entry per day from the day before toDate down to fromDate
                val dateRange = fromDate.minusDays(1)
                // Starts at the day below toDate, so the oldest loaded day is not overwritten.
                var dateKey = toDate.minusDays(1)
                while (dateKey.isAfter(dateRange)) {
                    val headerItem = toHeaderItem(dateKey)
                    val tripsSafe = tripsByDate[dateKey]
                    if (tripsSafe?.isNotEmpty() == true) {
                        updatedTripByDate[dateKey] =  listOf(headerItem) + tripsSafe
                    } else {
                        updatedTripByDate[dateKey] = listOf(headerItem, EmptyDayItem(bottomDateLimitInclusive == dateKey))
                    }
                    dateKey = dateKey.minusDays(1)

                }

                // Sort result and publish it
                val sortedData = TreeMap(updatedTripByDate)
                publishItems(sortedData, null)
                AppLogger
                        .DEFAULT
                        .warn(simpleClassName(),  "LoadMoreBottom, count of items in result: ${sortedData.size}")
                // Bottom is done once fromDate reached the limit; top is rechecked against the
                // newest kept day, which trimming may have moved.
                val tailEntity = sortedData.lastKey()
                canLoadMoreTop = topDateLimitInclusive != tailEntity
                canLoadMoreBottom = bottomDateLimitInclusive != fromDate
            } else if (result is LoadState.Failure) {
                // Add new Error item at the bottom
                previousTripsByDate[previousTripsByDate.firstKey().minusDays(1)] = listOf(ErrorItem(result.cause, true))
                // As at the top, the error item lands where the loading item was, one day below
                // the oldest day.
                val errorData = TreeMap(previousTripsByDate)
                publishItems(errorData, null)
            }
        })
    }

    /**
     * Publishes a built map and, when date is given, the flat newest-first index of that day's
     * header, found by matching dateText, which toHeaderItem fills with date.toString(); a missing
     * header gives null. The data is set before the index, so the scroll targets the new list.
     */
    private fun publishItems(tripsByDate: TreeMap<LocalDate, List<ListItem>>, date: LocalDate?) {

        // Get safe slotIndex for scrollToIndex
        val slotIndex = date?.let { date ->
            tripsByDate
                    .toSortedMap(reverseOrder())
                    .values
                    .flatten()
                    .indexOfFirst { item -> item.let  { it is HeaderItem && it.dateText == date.toString() }}
                    .let { selectedIndex -> if (selectedIndex >= 0) selectedIndex else null }
        }

        // True when the top day holds no error item
        isEmpty.value = tripsByDate[topDateLimitInclusive].let {
            // Gives false when the top-limit day is not in the map, which happens once
            // loadMoreBottom trims the newest days.
            it?.none { item ->  item is ErrorItem } ?: false
        }

        // Set timeline with loaded results
        timelineState.setData(tripsByDate)

        // Publish scrollToIndex
        scrollToIndex.value = slotIndex
    }

    /* Helpers */

    private fun toHeaderItem(date: LocalDate) =
            HeaderItem(
                    date.toString(),
                    DateTimeFormatter.ofPattern("EEEE MMMM dd, yyyy").format(date)
            )

    // Reloads the timeline whenever the user's measuring system changes
    fun startMeasurementUnitObserving() {
        // The collector receives every emission, but it reloads only after a load has set
        // measuringSystem; flowOn(main) runs the upstream flow in the main context.
        observeJob = launchScoped(block = {
            userMeasurementUnit.getUserMeasuringTypeFlow()
                    .flowOn(main)
                    .collect(MeasuringTypeCollector(this@TimelineVM))
        })
    }

    /**
     * Throws NullPointerException when the state is unset or not Success, so callers rely on an
     * earlier successful load.
     */
    private fun getTripsByDate(): SortedMap<LocalDate, List<ListItem>> =
            (timelineState.value!! as? ResultState.Success)?.data!!
}
