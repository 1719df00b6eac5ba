/*
 * Runs clip transfers requested by event id in coroutines and publishes each transfer's status in
 * a shared state map. Each request launches a job in a lazily created scope. That job collects the
 * remote transfer flow and retries timeouts and unreachable-server errors every 15 seconds. It
 * then removes the entry on success or stores a failure or rejection. A lock guards creating and
 * cancelling the scope, and once no launched job is active the scope is cancelled and dropped so
 * the next call builds a fresh one.
 */
package io.moj.mobile.android.fleet.feature.calverel.service.clipTransfer

import app.util3.simpleClassName
import coroutines.CoroutineContextProvider
import calverel.clips.ClipsRemoteDataSource
import io.moj.mobile.android.fleet.core.remote.exception.NetworkException
import logging.AppLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.launch
import dashcamcontracts.CalverelDownloadServiceContract
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class ClipTransferManager(
    coroutineContextProviderInterface: CoroutineContextProvider,
    private val clipsInteractor: ClipsRemoteDataSource
) : CalverelDownloadServiceContract {

    /**
     * Captured once; every scope created by obtainScope is built from this same context.
     */
    private val coroutineContext = coroutineContextProviderInterface.coroutineContext

    private val lock = ReentrantLock()

    /**
     * Null until the first request or reset, and again after cancelScopeIfIdle finds no active
     * child job.
     */
    private var scope: CoroutineScope? = null

    /**
     * A missing key means no transfer was requested or the last one succeeded; every write
     * replaces the whole map with an edited copy.
     */
    val states: MutableStateFlow<Map<String, TransferState>> =
        MutableStateFlow(mapOf())

    /**
     * Requests the transfer of a clip; transfer states are tracked per [eventId].
     * */
    override fun requestClipTransfer(fleetId: String, eventId: String) {
        // The flow collection is launched as a child of this job, so the completion callback and
        // its idle check run only after the transfer flow has ended.
        lock.withLock { obtainScope().launch {
            val state = states.value[eventId]
            // A repeated request while a transfer is running does nothing.
            if (state is TransferState.InProgress) return@launch

            when (state) {
                is TransferState.Failed -> {
                    AppLogger.logFine(
                        simpleClassName(),
                        "Previous transfer for the clip failed",
                        state.cause
                    )
                }

                else -> Unit
            }

            putState(eventId, TransferState.InProgress)

            // The attempt count starts at 0; for example, two timeouts followed by success wait 15
            // s twice, on attempts 0 and 1, before the entry is removed.
            clipsInteractor.transferEventClip(fleetId, eventId).retryWhen { cause, attempt ->
                if (cause !is NetworkException) {
                    return@retryWhen false
                }

                AppLogger.logFine(
                    simpleClassName(),
                    "Going to retry the transferring clip flow as it have been crashed by the connection issue, attempt #$attempt",
                    null
                )

                // Only timeouts and unreachable-server errors are retried, after a 15 s pause
                val retryException = cause.takeIf {
                    cause is NetworkException.TimedOutException ||
                            cause is NetworkException.ServerUnreachableException
                } ?: return@retryWhen false

                delay(timeMillis = 15_000L)

                return@retryWhen true
            }.onCompletion { cause ->
                if (cause == null) {
                    states.value = states.value.toMutableMap().apply { remove(eventId) }
                }
            }.catch { cause ->
                AppLogger.logFine(
                    simpleClassName(),
                    "Transfer for the clip failed, because of",
                    cause
                )

                when {
                    // A 422 response becomes Rejected, and because Rejected extends Failed,
                    // resetError also clears it and a later request logs it as a previous failure.
                    cause is NetworkException.HttpCallException && cause.errorCode == 422 -> {
                        putState(eventId, TransferState.Rejected(cause))
                    }

                    else -> putState(eventId, TransferState.Failed(cause))
                }
            }.launchIn(this)
        }.invokeOnCompletion { cancelScopeIfIdle() } }
    }

    /**
     * The lock is reentrant, so callers that already hold it can call this.
     */
    private fun obtainScope(): CoroutineScope = lock.withLock {
        scope ?: CoroutineScope(coroutineContext).also {
            scope = it
        }
    }

    /**
     * Clears a failed transfer state so the clip can be requested again
     * @param clipId key of the transfer state to clear
     * */
    fun resetError(clipId: String) {
        lock.withLock { obtainScope().launch {
            states.value = states.value.toMutableMap()
                .apply {
                    if (this[clipId] is TransferState.Failed) {
                        remove(clipId)
                    }
                }
        }.invokeOnCompletion { cancelScopeIfIdle() } }
    }

    private suspend fun putState(
        key: String,
        state: TransferState
    ) {
        states.value = states.value.toMutableMap().apply { this[key] = state }
    }

    private fun cancelScopeIfIdle() {
        // The scope is cancelled only when none of its coroutines is still active; finished,
        // failed and rejected entries do not keep it alive.
        lock.withLock {
            // Checks the children of the scope's Job; the job whose completion triggered this call
            // is no longer active, so it does not count.
            if (scope?.coroutineContext?.get(Job)?.children?.any { it.isActive } == true) return
            scope?.cancel()
            scope = null
        }
    }

    sealed class TransferState {
        object InProgress : TransferState()

        open class Failed(val cause: Throwable) : TransferState()

        class Rejected(cause: Throwable) : Failed(cause)
    }
}
