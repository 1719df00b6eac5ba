/*
 * Builds the clip list shown for the current fleet, filtered by the chosen event types, and runs
 * its loading, paging and coach-mark prompts. Successful fleet outcomes and selectedEventTypes
 * feed two paths: clipItems observes the stored clips, and currentLoadParams triggers reload,
 * which refreshes them remotely. items merges the observed clips with the loading, next-page and
 * error flags into the rows the screen renders. loadNextPage reuses the latest load params. A new
 * reload cancels any earlier one, so only the newest parameters update the shared flags.
 */
package io.moj.mobile.android.fleet.feature.calverel.ui.clipsHome

import alerts.items.DividerItemModel
import alerts.items.ListEmptyMessagedPlaceholder
import alerts.items.ListItem
import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.viewModelScope
import app.helpers.ErrorMessages
import app.outcome.Outcome
import app.state.Resource2
import app.util3.simpleClassName
import coroutines.CoroutineContextProvider
import calverel.clips.ClipsRemoteDataSource
import fleet.CurrentFleetFlow
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.base.data.fleet.Fleet
import io.moj.mobile.android.fleet.base.data.preference.AppPreferences
import io.moj.mobile.android.fleet.base.view.viewmodel.BaseViewModel
import io.moj.mobile.android.fleet.core.remote.exception.NetworkException
import io.moj.mobile.android.fleet.feature.calverel.domain.model.ClipEventType
import io.moj.mobile.android.fleet.feature.calverel.service.clipTransfer.ClipTransferManager
import io.moj.mobile.android.fleet.feature.calverel.ui.adapter.model.ClipItemModel
import io.moj.mobile.android.fleet.feature.calverel.ui.adapter.model.toClipItemModel
import app.observe.SingleLiveEvent
import logging.AppLogger
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import util.ResponseUtils

@SuppressLint("StaticFieldLeak")
class ClipsHomeFragmentVM(
    private val context: Context,
    coroutineContextProviderInterface: CoroutineContextProvider,
    currentFleetFlow: CurrentFleetFlow,
    private val clipsInteractor: ClipsRemoteDataSource,
    val clipTransferManager: ClipTransferManager,
) : BaseViewModel(coroutineContextProviderInterface) {

    /**
     * Only Success outcomes pass, so loading or failed outcomes keep the last id; it stays null
     * until the first success and is collected from creation because sharing is Eager.
     */
    val currentFleetId = currentFleetFlow
        .observe()
        .filterIsInstance<Outcome.Success<Fleet>>()
        .map { it.result.id }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    var hasMorePages = false
    /**
     * Kept so that a later reload can cancel the one still running.
     */
    var reloadJob: Job? = null

    /**
     * Changing this list re-observes clips and triggers a reload through currentLoadParams.
     */
    val selectedEventTypes = MutableStateFlow<List<ClipEventType>>(emptyList())
    private val isLoadingNextPage = MutableStateFlow(false)

    private val mutableEvents = SingleLiveEvent<Unit>()
    val events = mutableEvents

    /**
     * Stores true, which showDalmeDexIfNeeded later reads with a default of false.
     */
    fun markDalmeDexAsShown(preferences: AppPreferences) {
        viewModelScope.launch {
            withContext(mainContext) { preferences.setValue(context, true) }
        }
    }

    /** Starts the coach marks (through [events]) unless [preferences] says they were shown. */
    fun showDalmeDexIfNeeded(preferences: AppPreferences) {
        if (!preferences.getBooleanValue(context, false)) mutableEvents.value = Unit
    }

    /**
     * Cleared at the start of every reload and set only by a failed reload; next-page failures
     * never touch it.
     */
    val loadError = MutableStateFlow<Throwable?>(null)

    /**
     * flatMapLatest drops the previous observation whenever the fleet or types change, so stale
     * clips are not mixed in.
     */
    private val clipItems = combine(
        currentFleetId.filterNotNull(),
        selectedEventTypes,
    ) { fleetId, eventTypes ->
        clipsInteractor.observeClipsByType(fleetId, eventTypes)
    }.flatMapLatest { it }
        .map { clips ->
            clips
                .map { clip ->
                    clip.toClipItemModel(appContext)
                }.sortedWith(ClipItemComparator())
        }

    /**
     * Error rows take precedence over the empty placeholder. The isEmpty check sees the list being
     * built, so a next-page divider also suppresses the placeholder. Lazily means nothing is
     * computed until the screen first collects.
     */
    val items: StateFlow<List<ListItem>> = combine(
        clipItems,
        loading,
        isLoadingNextPage,
        loadError,
    ) { clips, isLoading, isLoadingNext, error ->
        mutableListOf<ListItem>().apply {
            addAll(clips)
            if (isLoadingNext) {
                add(DividerItemModel)
            }
            when {
                error != null -> {
                    // A not-found HTTP error is shown as a "no results" placeholder rather than an
                    // error row.
                    if (error is NetworkException.HttpCallException && error.isNotFound) {
                        add(
                            ListEmptyMessagedPlaceholder(
                                R.string.hero_selection_screen_no_results_heading,
                                R.string.hero_selection_screen_no_results_subcopy,
                            ),
                        )
                    } else {
                        add(ResponseUtils.toErrorItem(error, context))
                    }
                }

                !isLoading && isEmpty() -> {
                    add(
                        ListEmptyMessagedPlaceholder(
                            R.string.clips_home_screen_empty_clips_heading,
                            R.string.clips_home_screen_empty_clips_subheading,
                        ),
                    )
                }
            }
        }
    }
        .flowOn(mainContext)
        .stateIn(viewModelScope, SharingStarted.Lazily, emptyList())

    /**
     * Because this is a StateFlow, setting the same fleet and types again emits nothing and so
     * causes no extra reload.
     */
    val currentLoadParams = combine(
        currentFleetId.filterNotNull(),
        selectedEventTypes,
    ) { fleetId, eventTypes ->
        fleetId to eventTypes
    }.stateIn(viewModelScope, SharingStarted.Lazily, null)

    /**
     * This must follow the currentLoadParams declaration; otherwise that property would still be
     * uninitialized here. Collecting it also starts its lazy sharing right away.
     */
    init {
        currentLoadParams
            .filterNotNull()
            .onEach {
                reload(
                    fleetId = it.first,
                    eventTypes = it.second,
                )
            }
            .launchIn(viewModelScope)
    }

    /**
     * Arguments are swapped, so the order is newest first; e.g. dates 1 and 3 give
     * compareValues(3, 1) > 0, placing 3 first. compareValues ranks null lowest, so clips without
     * a date end up last.
     */
    private class ClipItemComparator : Comparator<ClipItemModel> {
        override fun compare(o1: ClipItemModel, o2: ClipItemModel): Int {
            return compareValues(
                o2.createdDateTime,
                o1.createdDateTime,
            )
        }
    }

    fun reload(fleetId: String, eventTypes: List<ClipEventType>) {
        // If cancelled, the old job stops at its withContext and skips setLoading(false); the
        // replacing job sets loading itself.
        reloadJob?.cancel()
        reloadJob = launchScoped {
            // All flags are reset before the request, so an old error or divider does not show
            // during the new load.
            setLoading(true)
            hasMorePages = false
            loadError.value = null
            isLoadingNextPage.value = false
            val result = withContext(mainContext) {
                clipsInteractor.reloadClipsForFleet(
                    fleetId = fleetId,
                    page = 10,
                    eventTypes = eventTypes,
                )
            }
            when (result) {
                is Resource2.Failure -> {
                    AppLogger.warn(this.simpleClassName, "Caught exception while doing reload", result.cause)
                    loadError.value = result.cause
                }

                is Resource2.Success -> {
                    // Stores the negation of the response's hasMore.
                    hasMorePages = !result.value.hasMore
                }
            }
            setLoading(false)
        }
    }

    /**
     * Does nothing while currentLoadParams is still null, i.e. before a fleet id has arrived.
     */
    fun loadNextPage() = run {
        currentLoadParams.value?.let { (fleetId, eventTypes) ->
            launchScoped {
                isLoadingNextPage.value = true

                // Keeps requesting pages until a clip shows up or the last page has been reached.
                do {
                    val result = withContext(mainContext) {
                        clipsInteractor.getNextClipsPageForFleet(
                            fleetId = fleetId,
                            page = 10,
                            eventTypes = eventTypes,
                        )
                    }
                    when (result) {
                        is Resource2.Failure -> {
                            AppLogger.warn(this.simpleClassName, "Caught exception while loading the next page", result.cause)
                            // Failure is reported as a one-off message, not through loadError, so
                            // already shown clips stay in the list.
                            emitMessage((ErrorMessages.getDisplayMessage(context, result.cause) ?: result.cause.localizedMessage)!!)
                            break
                        }
                        is Resource2.Success -> {
                            hasMorePages = !result.value.hasMore
                        }
                    }
                } while (items.value.filterIsInstance<ClipItemModel>().isEmpty() && !hasMorePages)

                // Runs after both a normal loop exit and a break, so the divider row is always
                // removed.
                isLoadingNextPage.value = false
            }
        }
    }
}
