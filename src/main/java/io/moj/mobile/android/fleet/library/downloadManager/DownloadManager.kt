/*
 * Keeps an in-memory map of downloads keyed by id, seeded from the DAO at construction, and runs
 * each one as a coroutine job that streams an HTTP GET body into the app's files directory. The
 * public calls launch on a lazily created main-dispatcher scope, while the transfer itself runs on
 * an IO dispatcher limited to two parallel jobs. Transitions made by add, resume, stop and the
 * transfer go through changeDownloadState, which replaces the map entry, stores only completed
 * downloads with their file path and notifies listeners on the main dispatcher. When each public
 * call's coroutine completes, checkIdle cancels and drops the scope once nothing is queued,
 * downloading or still running.
 */
package io.moj.mobile.android.fleet.library.downloadManager

import android.content.Context
import coroutines.CoroutineContextProvider
import download.DownloadDao
import download.DownloadDB
import io.moj.mobile.android.fleet.base.util.extension.await
import logging.AppLogger
import download.Download
import okhttp3.OkHttpClient
import okhttp3.Request
import okio.buffer
import okio.sink
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.URI
import java.net.URL
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * Handles the downloads in the app
 */
class DownloadManager(coroutineContextProviderInterface: CoroutineContextProvider, private val appContext: Context, private val downloadsDAO: DownloadDao, private val okHttpClient: OkHttpClient) {

    enum class State {
        IDLING,
        WORKING
    }

    /**
     * Receives a new Download object after every successful changeDownloadState, always on the
     * main dispatcher.
     */
    interface DownloadListener {
        fun onDownloadChanged(download: Download)
    }

    private val mainDispatcher = coroutineContextProviderInterface.main() as CoroutineDispatcher
    /**
     * At most two transfers run at once; further jobs wait for a slot while still active, so
     * checkIdle keeps the scope alive for them.
     */
    private val downloadDispatcher = Dispatchers.IO.limitedParallelism(2)

    /**
     * Null until the scope getter first runs, and again after checkIdle cancels it; read and
     * written only under scopeLock.
     */
    private var activeScope: CoroutineScope? = null
    /**
     * Keyed by download id and touched both from main-dispatcher coroutines and from the IO
     * transfer jobs, hence a concurrent map.
     */
    private val downloads = ConcurrentHashMap<String, Download>()
    /**
     * Holds one job per id; entries are removed with remove(id, job), so an older job finishing
     * never drops a newer job stored for the same id.
     */
    private val downloadJobs = ConcurrentHashMap<String, Job>()
    val listeners = mutableListOf<DownloadListener>()
    private val workingLock = ReentrantLock()
    private val scopeLock = ReentrantLock()

    private var state = State.IDLING
        set(value) {
            field = value
            workingLock.withLock {
            }
        }

    /**
     * runBlocking holds the constructing thread until the DAO read ends, so getDownloadList
     * already reflects stored rows.
     */
    init {
        // Loads the stored downloads before the manager is used
        runBlocking { initDownloadList() }
    }

    /**
     * Creates a new scope after checkIdle cancelled the last one, so calls made after going idle
     * still launch; the lock stops two threads from each creating one.
     */
    private val scope: CoroutineScope
        get() {
            scopeLock.withLock {
                var localScope = activeScope
                if (localScope == null) {
                    localScope = CoroutineScope(mainDispatcher)
                    activeScope = localScope
                }

                return localScope
            }
        }


    /**
     * Returns a copy, so later map changes do not show in a list already handed out.
     */
    fun getDownloadList(): List<Download> {
        return if (downloads.values.isEmpty()) {
            emptyList()
        } else {
            downloads.values.toList()
        }
    }

    /**
     * For an id already present, a completed download with the same uri is only re-announced; an
     * unfinished one with the same uri is started again from its existing entry; a different uri
     * replaces the old entry. A new id is queued and saved with a null file path.
     */
    fun addDownload(id: String, uriString: String) {
        scope.launch {
            //If there was already a download for the ID
            val existingDownload = downloads[id]
            if (existingDownload != null) {
                //If the download found for the id is from the same uri
                if (existingDownload.uriString == uriString) {

                    //If the download for that id is already complete
                    if (existingDownload.state is Download.DownloadState.CompletedState) {
                        AppLogger.DEFAULT.info(TAG, "The download for this ID & URI was already finished, remove download before adding it again", null)
                        // Re-sends the unchanged completed state so listeners still hear about the
                        // request.
                        changeDownloadState(existingDownload.id, existingDownload.state, false)
                        return@launch
                    }

                } else {
                    // An id should always reference a single download, so in this case we remove the old download for that id.

                    AppLogger.DEFAULT.info(TAG, "Asked for download an item with the same id: $id but another uri.", null)
                    // Waiting for the old job lets its cancellation path delete its partial file
                    // before the entry is removed.
                    downloadJobs[id]?.cancelAndJoin()
                    removeDownloadInternal(id)
                    val newDownload = Download(id, uriString, Download.DownloadState.QueuedState)
                    downloads[id] = newDownload
                    // Saved with no file path; initDownloadList reloads such a row as
                    // NotStartedState.
                    saveDownload(newDownload)
                }

            } else {
                val newDownload = Download(id, uriString, Download.DownloadState.QueuedState)
                downloads[id] = newDownload
                saveDownload(newDownload)
            }

            // Launched as a child of the outer coroutine, so cancelling the scope also cancels the
            // transfer.
            val job = launch(downloadDispatcher) {
                download(id)
            }

            downloadJobs[id] = job
            job.invokeOnCompletion { downloadJobs.remove(id, job) }
            // Joining keeps the outer coroutine alive until the transfer ends, so checkIdle in its
            // completion handler sees the final state.
            job.join()
        }.invokeOnCompletion {

            checkIdle()
        }
    }

    /**
     * The running job is not cancelled here; its next changeDownloadState returns false for the
     * missing id, and the transfer then throws CancellationException and deletes its partial file.
     */
    fun removeDownload(id: String) {
        scope.launch {
            removeDownloadInternal(id)
        }.invokeOnCompletion {
            checkIdle()
        }
    }

    fun resumeDownload(id: String) {
        scope.launch {
            val resumingDownload = downloads[id] ?: return@launch
            // Only downloads in some other state, such as stopped or failed, are restarted.
            if (resumingDownload.state is Download.DownloadState.CompletedState
                    || resumingDownload.state is Download.DownloadState.QueuedState
                    || resumingDownload.state is Download.DownloadState.DownloadingState) {
                AppLogger.DEFAULT.info(TAG, "The download for this ID was already finished / started while trying to resume", null)
                return@launch
            }

            downloadJobs[id]?.cancel()
            // Marked queued before launching so checkIdle counts it as pending.
            changeDownloadState(id, Download.DownloadState.QueuedState, false)

            val job = launch(downloadDispatcher) {
                download(id)
            }

            downloadJobs[id] = job
            job.invokeOnCompletion { downloadJobs.remove(id, job) }
            job.join()
        }.invokeOnCompletion {

            checkIdle()
        }
    }

    /**
     * Marks each download stopped before cancelling its job; the transfer loop passes
     * abortStopped, so it aborts on the Stopped state even before the cancel reaches it. An
     * unknown id only logs a warning in changeDownloadState.
     */
    fun stopDownload(vararg ids: String) {
        scope.launch {

            for (id in ids) {
                val download = downloads[id]
                if (download != null && (download.state is Download.DownloadState.CompletedState || download.state is Download.DownloadState.FailedState)) {
                    AppLogger.DEFAULT.info(TAG, "Download $id was already finished or failed", null)
                    continue
                }

                changeDownloadState(id, Download.DownloadState.StoppedState, false)
                downloadJobs[id]?.cancel()
            }
        }.invokeOnCompletion {
            checkIdle()
        }
    }

    private fun checkIdle() {
        // The scope is only cancelled when no download is queued or downloading and no download job
        // still runs (a completed download's job still tells the listeners), since cancelling it
        // would also end running jobs.
        if (downloads.values.firstOrNull { it.state is Download.DownloadState.QueuedState || it.state is Download.DownloadState.DownloadingState } != null || downloadJobs.values.any { it.isActive }) {
            state = State.IDLING
        } else {
            scopeLock.withLock {
                activeScope?.cancel()
                activeScope = null
            }
            // Also drops entries whose completion handlers have not run yet.
            downloadJobs.clear()
            state = State.IDLING
        }
    }

    /**
     * Maps each stored row to a state: no path gives NotStartedState, an empty file is deleted and
     * gives NotStartedState, any other file gives CompletedState. The rows themselves are left
     * unchanged.
     */
    private suspend fun initDownloadList() {
        val downloadFiles = downloadsDAO.getAll()
        for (download in downloadFiles) {

            val absoluteFilePath = download.absoluteFilePath
            val uriString = download.uriString
            val id = download.id

            if (absoluteFilePath == null) {
                downloads[id] = Download(id, uriString, Download.DownloadState.NotStartedState)
                continue
            }

            // File.length() also returns 0 for a file that does not exist, so a missing file takes
            // this branch too.
            if (File(absoluteFilePath).length() == 0L) {
                File(absoluteFilePath).delete()
                downloads[id] = Download(id, uriString, Download.DownloadState.NotStartedState)
                continue
            }

            downloads[id] = Download(id, uriString, Download.DownloadState.CompletedState(File(absoluteFilePath)))
        }
    }

    /**
     * The map entry goes first, so a running transfer fails its next state change and stops. Only
     * a completed download's file is deleted here; a partial file is deleted by the transfer's own
     * cancellation path.
     */
    private suspend fun removeDownloadInternal(id: String) {
        //Also delete the files related to the given download's id. (If it was finished)
        val download = downloads.remove(id)
        downloadsDAO.deleteById(id)
        try {
            val file = (download?.state as? Download.DownloadState.CompletedState)?.file
            file?.delete()

        } catch (e: SecurityException) {
            AppLogger.DEFAULT.error(TAG, "Security error while trying to delete downloaded file", e)
        } catch (e: IOException) {
            AppLogger.DEFAULT.error(TAG, "Caught Input/Output exception", e)
        }
    }

    /**
     * The stored path is null for every state except CompletedState.
     */
    private suspend fun saveDownload(download: Download) {
        val filePath = (download.state as? Download.DownloadState.CompletedState)?.file?.absolutePath
        downloadsDAO.insertAll(arrayOf(DownloadDB(download.id, download.uriString, filePath)))
    }

    /**
     * Returns false when the id is missing, or when abortStopped is set and the download is
     * stopped. Only the transfer loop sets abortStopped, so progress updates never overwrite a
     * stop.
     */
    private suspend fun changeDownloadState(id: String, state: Download.DownloadState, abortStopped: Boolean): Boolean {
        val oldDownload = downloads[id]
        if (oldDownload == null) {
            AppLogger.DEFAULT.warn(TAG, "trying to change state for download that is not in the list or stopped", null)
            return false
        }
        if (abortStopped && oldDownload.state is Download.DownloadState.StoppedState) {
            AppLogger.DEFAULT.warn(TAG, "trying to change state for download that is not in the list or stopped", null)
            return false
        }

        // A new Download is built rather than mutated, so objects already given to listeners keep
        // their old state.
        val downloadWithNewState = Download(oldDownload.id, oldDownload.uriString, state)

        // Only completed downloads are written to the database with their file path; other states
        // live only in memory. The state is stored after the write, so checkIdle still sees the
        // download as running while it is saved.
        if (downloadWithNewState.state is Download.DownloadState.CompletedState) {
            saveDownload(downloadWithNewState)
        }
        downloads[id] = downloadWithNewState

        // A copy is iterated so a listener that adds or removes listeners does not break the loop.
        // Listeners are told on the main dispatcher, as before downloads moved off it.
        withContext(mainDispatcher) {
            for (listener in listeners.toList()) {
                listener.onDownloadChanged(downloadWithNewState)
            }
        }

        return true
    }

    /**
     * Runs the whole transfer for one id. Failures map to FailedState(1) for socket, fetch and
     * malformed-uri errors, FailedState(2) for other write errors, and FailedState(3) for any
     * response other than 200.
     */
    private suspend fun download(id: String) {
        val download = downloads[id]
        if (download == null) {
            AppLogger.DEFAULT.warn(TAG, "start download called for id that wasn't found in the map, id: $id", null)
            return
        }

        if (download.state is Download.DownloadState.DownloadingState) {
            AppLogger.DEFAULT.warn(TAG, "Download was already started for this id: $id", null)
            return
        }

        // Shows 0% before the network call, so the download counts as running while the request is
        // pending.
        changeDownloadState(id, Download.DownloadState.DownloadingState(0), false)

        try {
            // A malformed string throws MalformedURLException, an IOException, which the outer
            // catch turns into FailedState(1).
            val requestUrl = URL(download.uriString)

            val call = okHttpClient.newCall(
                    Request.Builder()
                            .url(requestUrl.toString())
                            .method("GET", null)
                            .build()
            )

            AppLogger.DEFAULT.info(TAG, "Starting network call for: $id, uri: ${download.uriString}", null)
            // Suspends until the response arrives; a failed call reaches the outer IOException
            // catch.
            val response = call.await()

            val code = response.code
            when (code) {

                // Only 200 continues to the file write; other non-error codes end the download
                // as failed.
                HttpURLConnection.HTTP_OK -> {
                }

                in 400..599 -> {
                    AppLogger.DEFAULT.error(TAG, "Download failed, response code is $code, url: ${response.request.url}", null)
                    response.close()
                    changeDownloadState(download.id, Download.DownloadState.FailedState(3), false)
                    return

                }
                else -> {
                    response.close()
                    changeDownloadState(download.id, Download.DownloadState.FailedState(3), false)
                    return
                }
            }

            val body = response.body!!
            // Returns -1 when the server gives no length, which keeps the percentage at 0
            // throughout.
            val completeFileSize = body.contentLength()

            val input = body.source()

            val filePath = appContext.filesDir.absolutePath
            val uri = URI.create(download.uriString)
            val uriFile = File(uri.path)

            val subPath = "/downloads/" + download.id + "/" + uriFile.name
            val file = File(filePath + subPath)
            // Creates the per-id folder, so downloads whose uris end in the same file name do not
            // collide.
            file.parentFile!!.mkdirs()
            val output = file.sink().buffer()
            val sinkBuffer = output.buffer
            // Each read asks for at most 2 KiB, which also sets how often listeners get progress.
            val segmentSize: Long = 2 * 1024
            var segmentSizeWritten: Long = 0
            var downloadedFileSize: Long = 0
            try {
                do {
                    // Throws CancellationException once the job is cancelled by stop, resume or
                    // replacement, which leads to the catch that deletes the partial file.
                    currentCoroutineContext().ensureActive()
                    // Returns the number of bytes read, or -1 at the end of the body.
                    segmentSizeWritten = input.read(sinkBuffer, segmentSize)
                    // Writes only full buffer segments to the file; the remainder waits for the
                    // flush after the loop.
                    output.emitCompleteSegments()
                    if (segmentSizeWritten != -1L) {
                        downloadedFileSize += segmentSizeWritten
                    }

                    // With 1,000,000 bytes in total and 250,000 read, this gives 25; the
                    // multiplication stays in Long until toInt.
                    val percent = if (completeFileSize > 0) (downloadedFileSize * 100 / completeFileSize).toInt() else 0
                    // Listeners hear after every chunk, including the final read that returns -1.
                    val stateChanged = changeDownloadState(download.id, Download.DownloadState.DownloadingState(percent), true)

                    // The download was stopped or removed from the download map
                    if (!stateChanged) {
                        throw CancellationException()
                    }
                } while (segmentSizeWritten != -1L)

                output.flush() // Complete
                output.close()
                // The completed state carries the file, so changeDownloadState stores the path in
                // the database.
                val stateChanged = changeDownloadState(download.id, Download.DownloadState.CompletedState(file), false)
                if (!stateChanged) {
                    throw CancellationException()
                }

                AppLogger.DEFAULT.info(TAG, "Download completed successfully for ${download.id}", null)
            } catch (e: IOException) {
                AppLogger.DEFAULT.warn(TAG, "Download failed while writing response to file", e)
                // The partial file is kept after a write error; only the output is closed.
                if (e is SocketException || e is SocketTimeoutException) {
                    changeDownloadState(download.id, Download.DownloadState.FailedState(1), false)
                } else {
                    changeDownloadState(download.id, Download.DownloadState.FailedState(2), false)
                }
                output.close()
            } catch (e: CancellationException) {

                // The exception is handled here rather than rethrown, so the job completes
                // normally after deleting the partial file.
                AppLogger.DEFAULT.info(TAG, "Download stopped because it was removed from the download map", null)
                output.close()
                file.delete()
            } finally {
                // Closes the response source on success, write failure and cancellation alike.
                input.close()
            }
        } catch (e: IOException) {
            AppLogger.DEFAULT.warn(TAG, "Download failed while fetching response", e)
            changeDownloadState(download.id, Download.DownloadState.FailedState(1), false)
        } catch (e: IllegalArgumentException) {
            // A uri that URL accepts but OkHttp or URI.create refuses is malformed too.
            AppLogger.DEFAULT.warn(TAG, "Download failed because of a malformed uri", e)
            changeDownloadState(download.id, Download.DownloadState.FailedState(1), false)
        }
    }

    companion object {
        private const val TAG = "DownloadManager"
    }
}
