/*
 * Fetches, holds and tears down a pair of live streams, one per channel, for a view model.
 * getLiveStreams requests both channels in parallel on ioContext, raises loading while the
 * requests run, and stores the result in liveStreams. streamLabels exposes only the two urls of
 * the stored pair. Failures are reported at most once per fetch: an HTTP 422 emits a refresh
 * event, and any other error goes to onLoadingError. deleteLiveStream clears the stored pair and
 * makes one call for each stream it held, logging any failure.
 */
package io.moj.mobile.android.fleet.library.calverelApi.ui

import app.state.Resource2
import app.util3.simpleClassName
import io.moj.java.sdk.logging.Log
import io.moj.mobile.android.fleet.core.remote.exception.NetworkException
import io.moj.mobile.android.fleet.library.calverelApi.domain.CalverelLiveStream
import io.moj.mobile.android.fleet.library.calverelApi.domain.CalverelService
import java.util.logging.Level
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class LiveCalverelVMHelper(
    private val calverelAPIInteractor: CalverelService,
    private val ioContext: CoroutineContext,
    viewModelScope: CoroutineScope,
    private val onLoadingError: suspend (Throwable) -> Unit
) {
    // Keeps the last known pair of live streams (external, internal)
    private val liveStreams =  MutableStateFlow<Pair<CalverelLiveStream?, CalverelLiveStream?>?>(null)

    // To avoid duplications of the event, we are mapping it to String to deal only with urls
    val streamLabels = liveStreams
        .map { it?.let { it.first?.url to it.second?.url } }
        .flowOn(ioContext)
        .distinctUntilChanged()
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    val loading = MutableStateFlow(false)

    /**
     * The flow has no replay, so events emitted while nothing is collecting are dropped.
     */
    private val refreshEvents = MutableSharedFlow<Unit>()
    val refreshEventsFlow = refreshEvents as Flow<Unit> // Upcast to flow to avoid having `emit` method exposed to consumers

    suspend fun deleteLiveStream(): Pair<CalverelLiveStream?, CalverelLiveStream?>? = coroutineScope{
        // With no stored pair this returns null and makes no calls.
        return@coroutineScope liveStreams.value?.let { (external, internal) ->
            val externalDeleting = external?.let { async(ioContext) { calverelAPIInteractor.fetchClipDownload(it.imei, it.id, it.channel!!) }}
            val internalDeleting = internal?.let { async(ioContext) { calverelAPIInteractor.fetchClipDownload(it.imei, it.id, it.channel!!) }}
            // The pair is cleared before the calls finish, so streamLabels turns null whatever the
            // calls return.
            liveStreams.value = null
            externalDeleting?.await().let { when(it) {
                is Resource2.Failure -> Log.c(Level.WARNING, this.simpleClassName, "Got error on deleting the livestream for the ${external?.channel}", null)
                else -> Unit
            }}
            internalDeleting?.await().let { when(it) {
                is Resource2.Failure -> Log.c(Level.WARNING, this.simpleClassName, "Got error on deleting the livestream for the ${internal?.channel}", null)
                else -> Unit
            }}
            // The pair that was held is returned whether or not the calls succeeded.
            return@let external to internal
        }
    }

    suspend fun getLiveStreams(imei: String): Boolean = coroutineScope {
        loading.emit(true)
        // Both channels are fetched at once, so the slower request sets the total wait.
        val external = async(ioContext) { calverelAPIInteractor.fetchLiveStream(imei, true, CalverelLiveStream.CalverelChannel.EXTERNAL) }
        val internal = async(ioContext) { calverelAPIInteractor.fetchLiveStream(imei, true, CalverelLiveStream.CalverelChannel.INTERNAL) }
        // This is set when the external fetch fails, so a failure on the internal side is not
        // reported a second time.
        var cancelled = false

        val ext = external.await().let {
            when (it) {
                is Resource2.Success -> it.value
                is Resource2.Failure -> {
                    it.cause.let { e ->
                        Log.b(this.simpleClassName, "Exception for the external steam", e)
                        cancelled = true
                        // For example, an HttpCallException with code 422 emits a refresh event
                        // and skips onLoadingError.
                        if (e is NetworkException.HttpCallException && e.errorCode == 422) refreshEvents.emit(Unit)
                        else {
                            onLoadingError(e)
                        }
                    }
                    null
                }
            }
        }
        val int = internal.await().let {
            when (it) {
                is Resource2.Success -> it.value
                is Resource2.Failure -> {
                    it.cause.let { e ->
                        Log.b(this.simpleClassName, "Exception for the internal steam", e)
                        // The error was already reported for the external stream
                        if (!cancelled) {
                            // This is reached only when the external fetch succeeded, so this is
                            // the first report for this fetch.
                            if (e is NetworkException.HttpCallException && e.errorCode == 422) refreshEvents.emit(Unit)
                            else {
                                onLoadingError(e)
                            }
                        }
                    }
                    null
                }
            }
        }

        (ext to int).also { loading.emit(false) }.let {
            // If both sides are null (for example, both fetches failed), any previously stored
            // pair is cleared and the result is false either way.
            if (it.first == null && it.second == null) deleteLiveStream()?.let { false } ?: false
            else {
                // A pair with one null side is still stored, and the result is true.
                liveStreams.value = it
                return@let true
            }
        }
    }
}
