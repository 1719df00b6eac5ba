/*
 * Backs a vehicle's live view screen: it shows the vehicle's clip list and runs one live stream
 * session at a time through LiveCalverelVMHelper. On creation it reloads the first page of clips
 * and, in parallel, looks up the vehicle and then its calverel status to store the imei that
 * startLive needs. The items list is built from the observed clips, the event-type filter, and the
 * paging, loading and error flags. A connect records connectingStartTime, and
 * resetLiveViewAndRefreshClips uses it so that each session's clip check runs at most once. Player
 * errors show an alert at most once per two seconds and then reset the stream.
 */
package io.moj.mobile.android.fleet.feature.calverel.ui.liveView

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.viewModelScope
import androidx.media3.common.PlaybackException
import coroutines.CoroutineContextProvider
import app.error.ExceptionMapper
import app.util3.simpleClassName
import calverel.clips.ClipsRemoteDataSource
import calverel.clips.CalverelStatusApi
import io.moj.mobile.android.fleet.base.view.viewmodel.BaseViewModel
import io.moj.mobile.android.fleet.core.remote.exception.NetworkException
import io.moj.mobile.android.fleet.feature.calverel.R
import io.moj.mobile.android.fleet.feature.calverel.domain.model.ClipEventType
import io.moj.mobile.android.fleet.feature.calverel.service.clipTransfer.ClipTransferManager
import io.moj.mobile.android.fleet.feature.calverel.ui.adapter.model.ClipItemModel
import io.moj.mobile.android.fleet.feature.calverel.ui.adapter.model.toClipItemModel
import io.moj.mobile.android.fleet.library.calverelApi.domain.CalverelService
import io.moj.mobile.android.fleet.library.calverelApi.ui.LiveCalverelVMHelper
import alerts.items.DividerItemModel
import alerts.items.ListItem
import alerts.items.LoadingItemModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.AppLogger
import app.helpers.ErrorMessages
import org.threeten.bp.LocalDateTime
import app.state.LoadState
import app.state.Resource2
import util.ResponseUtils
import app.remote.source.VehicleApiInteractor

/**
 * The view model keeps the passed Context in a field, and this annotation stops lint from flagging
 * it.
 */
@SuppressLint("StaticFieldLeak")
class LiveViewFragmentVM(
    private val context: Context,
    coroutineContextProvider: CoroutineContextProvider,
    private val clipsInteractor: ClipsRemoteDataSource,
    val clipTransferManager: ClipTransferManager,
    private val pelrarioInteractor: CalverelStatusApi,
    private val vehicleApiInteractor: VehicleApiInteractor,
    calverelAPIInteractor: CalverelService,
    val liveViewParams: LiveViewParams,
    private val exceptionMapper: ExceptionMapper,
) : BaseViewModel(coroutineContextProvider) {

    /** Orders clips from newest to oldest. */
    class ClipItemComparator : Comparator<ClipItemModel> {
        /**
         * o2 is compared first, so the order is reversed: a 10:00 clip against a 09:00 clip gives
         * a negative result, and the 10:00 clip comes first.
         */
        override fun compare(o1: ClipItemModel, o2: ClipItemModel): Int =
            compareValues(o2.createdDateTime, o1.createdDateTime)
    }

    /**
     * Holds the delayed clip check started by resetLiveViewAndRefreshClips; it is cancelled before
     * a new one is launched.
     */
    private var refreshJob: Job? = null
    /**
     * Set only by the calverel status lookup in getFleetVehicleList; while it is null, startLive
     * returns without connecting.
     */
    private var imei: String? = null
    /**
     * True while loadNextPage is fetching; items appends a DividerItemModel during that time.
     */
    private val loadingState = MutableStateFlow(false)
    /**
     * Assigned the negation of the response's hasMore, both after the initial reload and after
     * each page.
     */
    private var hasNextPage = false
    /**
     * Holds the failure from the initial reload and is cleared when that reload starts; when
     * non-null, items appends an error item.
     */
    private val errorState = MutableStateFlow<Throwable?>(null)
    /**
     * Null shows every clip; otherwise items keeps only the clips whose eventType equals this
     * value.
     */
    val eventTypeFilter = MutableStateFlow<ClipEventType?>(null)
    private var loadClipsJob: Job? = null
    /**
     * Set while an alert for a player error is on its two-second hold, so repeated errors in that
     * window log but show no alert.
     */
    private var playerErrorPending = false

    /**
     * Helper errors go through exceptionMapper; when no display message exists for the mapped
     * error, the generic could-not-connect text is shown instead.
     */
    private val calverelHelper =
        LiveCalverelVMHelper(calverelAPIInteractor, ioContext, viewModelScope) { error ->
            val networkThrowable = exceptionMapper.mapFrom(error)
            val errorMsg =
                ErrorMessages.getDisplayMessage(appContext, networkThrowable) ?: appContext.getString(R.string.gblCouldNotConnect)
            showErrorMessage(appContext.getString(R.string.ems2914), errorMsg)
        }
    /**
     * startLive treats a non-null value as an active session and will not connect again.
     */
    val streamSession: StateFlow<Pair<String?, String?>?> = calverelHelper.streamLabels
    /**
     * Fed only by onInitialStreamLoading; it gates startLive and feeds isConnectingVisible.
     */
    private val isLiveViewStarted = MutableStateFlow(false)
    val initialStreamLoading: SharedFlow<Boolean> = calverelHelper.loading
    /** True when there is no live session or the initial stream is still loading. */
    val isConnectingVisible: StateFlow<Boolean> = combine(streamSession, isLiveViewStarted) { session, started ->
        session == null || started
    }.stateIn(viewModelScope, SharingStarted.Eagerly, true)
    /** Time when connect was initiated; used to decide if a new live_view clip was created. */
    private var connectingStartTime: LocalDateTime = LocalDateTime.MIN
    /** Connect time for which the clip refresh was last started; avoids refreshing twice for the same session. */
    private var lastRefreshTime: LocalDateTime = LocalDateTime.MIN

    /**
     * Requires liveViewParams.fleetedVehicleId to be non-null at construction, because the !!
     * throws otherwise; each emission is mapped to item models and sorted newest first.
     */
    private val clipsFlow = clipsInteractor
        .observeClips(liveViewParams.fleetId, liveViewParams.fleetedVehicleId!!)
        .map { list ->
            list
                .map { it.toClipItemModel(appContext) }
                .sortedWith(ClipItemComparator())
        }

    /**
     * Items are built in this order: filtered clips, then the paging divider, then the error item,
     * and LoadingItemModel only when nothing else was added and loading is off. For example, a
     * filter that matches none of 3 clips, with no error and not loading, yields just
     * [LoadingItemModel]. With an error present the list is not empty, so no LoadingItemModel is
     * added.
     */
    val items = combine(
        clipsFlow, loading, loadingState, errorState, eventTypeFilter
    ) { items, loading, loadingState, errorState, eventTypeFilter ->
        mutableListOf<ListItem>()
            .apply {
                addAll(items.filter { eventTypeFilter == null || it.eventType == eventTypeFilter })
                if (loadingState) add(DividerItemModel)
                errorState?.let { add(ResponseUtils.toErrorItem(it, context)) }
                if (!loading && isEmpty()) add(LoadingItemModel)
            }
    }
        .flowOn(mainContext)
        .stateIn(viewModelScope, SharingStarted.Lazily, listOf())

    /**
     * Starts the imei lookup and the first-page reload at the same time, since neither waits for
     * the other.
     */
    init {
        getFleetVehicleList()
        loadClipsJob?.cancel()
        loadClipsJob = launchScoped {
            setLoading(true)
            hasNextPage = false
            errorState.value = null
            loadingState.value = false
            // Asks for a first page of 10 clips. The result only updates the flags, and the clips
            // themselves reach items through clipsFlow.
            when (val result = withContext(mainContext) {
                clipsInteractor.reloadClipsForVehicle(liveViewParams.fleetId, liveViewParams.fleetedVehicleId!!, 10)
            }) {
                is Resource2.Failure -> {
                    AppLogger.DEFAULT.logFine(simpleClassName(), "Caught exception while doing reload", result.cause)
                    errorState.value = result.cause
                }
                is Resource2.Success -> {
                    hasNextPage = !(result).value.hasMore
                }
            }
            // Runs after either branch, so loading is switched off on failure as well as on
            // success.
            setLoading(false)
        }
    }

    /**
     * The lookup runs in two steps: the fleet's vehicles are fetched first, then the calverel
     * status for the vehicle's pelrarioId, and each failure is only logged.
     */
    private fun getFleetVehicleList() {
        launchCoroutine {
            when (val fleetVehicles = withContext(ioContext) { vehicleApiInteractor.getFleetedVehicles(liveViewParams.fleetId) }) {
                LoadState.Idle -> Unit
                is LoadState.Failure -> {
                    AppLogger.DEFAULT.logFine(simpleClassName(), "Caught exception while getting fleeted vehicles", fleetVehicles.cause)
                }
                is LoadState.Success -> {
                    // first() throws NoSuchElementException if the fleet list has no vehicle with
                    // this id.
                    val vehicle = fleetVehicles.value.filter { it.fleetedVehicle.id == liveViewParams.fleetedVehicleId }.first()
                    // When pelrarioId is null, no status lookup runs and imei stays null, so
                    // startLive never connects.
                    val imei = vehicle.fleetedVehicle.pelrarioId

                    imei?.let {
                        launchCoroutine {
                            when (val mojios = withContext(ioContext) { pelrarioInteractor.getCalverelStatus(imei) }) {
                                is Resource2.Failure -> {
                                    AppLogger.DEFAULT.logFine(simpleClassName(), "Caught exception while getting mojios", mojios.cause)
                                }
                                is Resource2.Success -> {
                                    // The imei used for live view comes from the calverel status
                                    // response, not from the vehicle record above.
                                    this@LiveViewFragmentVM.imei = mojios.value?.imei
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Pages are requested for the fleetId argument, not liveViewParams.fleetId, with 10 clips per
     * page.
     */
    fun loadNextPage(fleetId: String) {
        launchCoroutine {
            loadingState.value = true
            var result = withContext(mainContext) {
                clipsInteractor.getNextClipsPageForVehicle(fleetId, liveViewParams.fleetedVehicleId!!, 10)
            }
            // Fetching repeats until the list holds at least one ClipItemModel or hasNextPage is
            // true. A failed pass emits a message and stops fetching.
            while (true) {
                when (result) {
                    is Resource2.Failure -> {
                        AppLogger.DEFAULT.logFine(simpleClassName(), "Caught exception while loading the next page", result.cause)
                        // When no display message exists, the exception's localizedMessage is used
                        // instead.
                        val message = ErrorMessages.getDisplayMessage(context, result.cause) ?: result.cause.localizedMessage
                        emitMessage(message!!)
                    }
                    is Resource2.Success -> hasNextPage = !(result).value.hasMore
                }
                // items.value is already filtered by eventTypeFilter. So if the filter hides every
                // clip loaded so far and a page reports hasMore = true, hasNextPage becomes false
                // and another page of 10 is fetched.
                if (result is Resource2.Failure || items.value.any { it is ClipItemModel } || hasNextPage) {
                    break
                }
                result = withContext(mainContext) {
                    clipsInteractor.getNextClipsPageForVehicle(fleetId, liveViewParams.fleetedVehicleId!!, 10)
                }
            }
            // Cleared after the loop on success and failure alike, which removes the divider from
            // items.
            loadingState.value = false
        }
    }

    /**
     * Forwards the player's loading state to isLiveViewStarted, which feeds isConnectingVisible
     * and blocks startLive while true.
     */
    fun onInitialStreamLoading(loading: Boolean) {
        launchCoroutine {
            isLiveViewStarted.emit(loading)
        }
    }

    fun onPlayerError(e: PlaybackException) {
        launchCoroutine {
            AppLogger.DEFAULT.logSevere(simpleClassName(), "onPlayerError", e)
            if (!playerErrorPending) {
                playerErrorPending = true
                // A mapped not-found NetworkException is dropped, so the alert falls back to the
                // generic ems2550 text instead of a not-found message.
                val networkException = e.cause?.let { exceptionMapper.mapFrom(it) }
                    .let { if (it is NetworkException && it.isNotFound) null else it }
                val message = networkException?.let {
                    ErrorMessages.getDisplayMessage(appContext, it)
                } ?: appContext.getString(R.string.ems2550)
                emitAlert(
                    title = appContext.getString(R.string.gblError),
                    message = message,
                    closeText = appContext.getString(R.string.mkt0345_ok)
                )
                // After 2000 ms the flag clears, and the next player error can show an alert
                // again.
                launchCoroutine {
                    delay(2000)
                    playerErrorPending = false
                }
            }
            // This runs for every player error, including ones whose alert was held back.
            resetLiveViewAndRefreshClips()
        }
    }

    /**
     * Deletes the stream without starting the clip check, and leaves lastRefreshTime unchanged.
     */
    fun resetLiveView() {
        launchCoroutine {
            calverelHelper.deleteLiveStream()
        }
    }

    /**
     * Deletes the stream every time, but starts the clip check at most once per connect.
     */
    fun resetLiveViewAndRefreshClips() {
        launchCoroutine {
            calverelHelper.deleteLiveStream()
            // Before any connect, or after a failed one, both values are MIN, so the check is
            // skipped. After a connect at 10:00:00, the first call sets lastRefreshTime to
            // 10:00:00, and a second call for that session returns here because the two are equal.
            if (lastRefreshTime >= connectingStartTime) return@launchCoroutine
            lastRefreshTime = connectingStartTime
            refreshJob?.cancel()
            refreshJob = launch(mainContext) {
                // Captured so that a later connect changing lastRefreshTime does not move the
                // threshold this job compares against.
                val requestStartTime = lastRefreshTime
                when (val result = clipsInteractor.getTopClipsForVehicle(
                    liveViewParams.fleetId,
                    liveViewParams.fleetedVehicleId!!,
                    10,
                )) {
                    is Resource2.Success -> {
                        // Looks for a LIVE_VIEW clip created after the connect started; the
                        // outcome is only logged.
                        val newLiveClip = result.value.clips.firstOrNull { it.createdDateTime > requestStartTime && it.eventType == ClipEventType.LIVE_VIEW }
                        if (newLiveClip != null)
                            AppLogger.DEFAULT.logFine(simpleClassName(), "New live clip has been fetched after live stream.", null)
                        else
                            AppLogger.DEFAULT.logFine(simpleClassName(), "Not found the new live clip after live stream has ended.", null)

                    }

                    is Resource2.Failure -> {
                        AppLogger.DEFAULT.logSevere(
                            simpleClassName(),
                            "Error for updating vehicle's live clips once live stream ended",
                            result.cause,
                        )
                    }
                }
                // Checks once more 30 s later; a missing clip at this point is logged as a warning
                // rather than fine.
                delay(30_000)
                when (val result = clipsInteractor.getTopClipsForVehicle(
                    liveViewParams.fleetId,
                    liveViewParams.fleetedVehicleId,
                    10,
                )) {
                    is Resource2.Success -> {
                        val newLiveClip = result.value.clips.firstOrNull { it.createdDateTime > requestStartTime && it.eventType == ClipEventType.LIVE_VIEW }
                        if (newLiveClip != null)
                            AppLogger.DEFAULT.logFine(simpleClassName(), "New live clip has been fetched 30 seconds after live stream has ended.", null)
                        else
                            AppLogger.DEFAULT.logWarning(simpleClassName(), "Not found the new live clip in 30 seconds after live stream has ended.", null)
                    }
                    is Resource2.Failure -> {
                        AppLogger.DEFAULT.logSevere(
                            simpleClassName(),
                            "Error for updating vehicle's live clips once live stream ended",
                            result.cause,
                        )
                    }
                }
            }
        }
    }

    fun startLive() {
        launchCoroutine {
            // A stream that is still loading blocks a second connect.
            if (isLiveViewStarted.value) return@launchCoroutine
            // Don't connect if a live session is already active.
            if (calverelHelper.streamLabels.value != null) return@launchCoroutine
            // Nothing connects until the calverel status lookup has stored an imei.
            val currentImei = imei ?: return@launchCoroutine
            // Recorded before connecting, so a clip created during the stream is newer than this
            // time.
            connectingStartTime = LocalDateTime.now()
            val connected = calverelHelper.getLiveStreams(currentImei)
            // A failed connect resets the time to MIN, which makes resetLiveViewAndRefreshClips
            // skip the clip check for it.
            if (!connected) connectingStartTime = LocalDateTime.MIN
        }
    }

    /** A clip still on the dashcam whose upload is not already under way is uploaded only once the user agrees. */
    fun shouldRequestClipTransfer(clipItem: ClipItemModel): Boolean =
        clipItem.state == ClipItemModel.State.NotStarted &&
            clipTransferManager.states.value[clipItem.id] != ClipTransferManager.TransferState.InProgress
}
