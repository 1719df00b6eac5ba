/*
 * Prepares and tracks downloading a dashcam clip's rear and front videos to the gallery.
 * initDownloadToGallery builds the playback URLs, fetches their size and emits a size text with
 * the URLs on detailsFlow. startDownloads takes such details, stores them as pendingDetails and
 * starts one download per URL. The listener, registered in init and removed in onCleared, drops
 * each completed URL from pendingDetails and emits a downloaded event once none remain. Any
 * failure or stop clears pendingDetails, and some failures also emit a title and message pair on
 * messageFlow.
 */
package io.moj.mobile.android.fleet.library.calverelApi.ui

import android.content.Context
import androidx.fragment.app.FragmentManager
import coroutines.CoroutineContextProvider
import api.DashcamDownloadServiceApi
import download.Download
import io.moj.mobile.android.fleet.base.view.viewmodel.BaseViewModel
import io.moj.mobile.android.fleet.library.calverelApi.R
import io.moj.mobile.android.fleet.library.calverelApi.domain.CalverelService
import io.moj.mobile.android.fleet.library.downloadManager.DownloadManager
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.withContext
import app.result2.getOrNull
import logging.AppLogger
import app.util3.simpleClassName

class ClipDownloadVM(
    coroutineContextProviderInterface: CoroutineContextProvider,
    private val calverelAPIInteractor: CalverelService,
    private val downloadManager: DownloadManager,
    private val calverelDownloadServiceApi: DashcamDownloadServiceApi
) : BaseViewModel(coroutineContextProviderInterface) {

    data class ClipDownloadDetails(val size: String, val urls: List<String>)

    val messageFlow: MutableSharedFlow<Pair<String, String>> = MutableSharedFlow()
    val detailsFlow: MutableSharedFlow<ClipDownloadDetails> = MutableSharedFlow()

    /**
     * Set by startDownloads and cleared when all URLs complete or any one fails or stops; while it
     * is set, initDownloadToGallery returns without doing anything.
     */
    private var pendingDetails: ClipDownloadDetails? = null

    private val downloadListener = object : DownloadManager.DownloadListener {
        override fun onDownloadChanged(download: Download) {
            val details = pendingDetails ?: return
            // A download counts as ours only if its id contains one of the pending URLs; unmatched
            // downloads are ignored.
            val url = details.urls.firstOrNull { download.id.contains(it) } ?: return
            when (val state = download.state) {
                is Download.DownloadState.CompletedState -> {
                    // Rebuilds the details from a copy of the URL list without the finished URL,
                    // keeping the size text; for example, two URLs leave one after the first
                    // completes.
                    pendingDetails =
                        pendingDetails?.let { sizeAndUrls ->
                            ClipDownloadDetails(
                                sizeAndUrls.size,
                                sizeAndUrls.urls.toMutableList().apply { remove(url) }
                            )
                        }

                    // Only the completion that empties the list emits the event, and clearing
                    // afterwards stops it from being sent again.
                    if (pendingDetails?.urls?.isEmpty() == true) {
                        launchCoroutine {
                            pendingEvents.emit(preferences.getString(R.string.event_downloaded))
                        }
                        pendingDetails = null
                    }
                }
                is Download.DownloadState.FailedState -> {
                    // One failed URL drops tracking for the whole clip, so later completions of
                    // the other URL are ignored.
                    pendingDetails = null
                    launchCoroutine {
                        // Code 2 emits the storage warning strings and code 3 the no-internet
                        // strings; any other code emits no message.
                        when (state.errorCode) {
                            2 -> messageFlow.emit(
                                Pair(
                                    appContext.getString(R.string.dialog_warning_title),
                                    appContext.getString(R.string.dialog_warning_msg_storage)
                                )
                            )
                            3 -> messageFlow.emit(
                                Pair(
                                    appContext.getString(R.string.error_no_internet),
                                    appContext.getString(R.string.dialog_warning_msg_no_internet)
                                )
                            )
                        }
                    }
                }
                is Download.DownloadState.StoppedState -> {
                    pendingDetails = null
                }
                else -> {}
            }
        }
    }

    init {
        downloadManager.listeners.add(downloadListener)
    }

    override fun onCleared() {
        // Removing the listener here keeps the download manager from calling back into a cleared
        // view model.
        downloadManager.listeners.remove(downloadListener)
        super.onCleared()
    }

    fun initDownloadToGallery(
        clipId: String,
        rearUrl: String?,
        frontUrl: String?
    ) {
        launchCoroutine {
            if (pendingDetails != null) {
                AppLogger.log(this.simpleClassName, "Download is already in progress and not finished yet", null)
                return@launchCoroutine
            }
            // Rear goes first, so it reaches fetchClipSize as index 0; with only a front URL, the
            // front is index 0 and index 1 is null.
            val urls = mutableListOf<String>().apply {
                rearUrl?.let {
                    add(
                        calverelAPIInteractor.buildPlaybackUrl(
                            clipId,
                            it
                        )
                    )
                }
                frontUrl?.let {
                    add(
                        calverelAPIInteractor.buildPlaybackUrl(
                            clipId,
                            it
                        )
                    )
                }
            }

            if (urls.isEmpty()) {
                AppLogger.log(this.simpleClassName, "Nothing to download, no links yet", null)
                return@launchCoroutine
            }

            // A failed or null size result becomes 0, which the formatting below shows as "?".
            val size =
                withContext(this@ClipDownloadVM.mainContext) {
                    calverelAPIInteractor.fetchClipSize(urls.getOrNull(0), urls.getOrNull(1))
                }.getOrNull() ?: 0L
            // Human-readable size using binary prefixes, "?" when unknown
            val sizeText = size.takeIf { it > 0L }?.let { bytes ->
                if (bytes < 1024L) {
                    "$bytes B"
                } else {
                    // The exponent is the index of the highest set bit divided by 10, which picks
                    // the unit. For example, 1,572,864 bytes has bit 20 highest, giving exponent
                    // 2, a divisor of 2^20, the letter 'M' and the text "1.5MB".
                    val exponent = (63 - bytes.countLeadingZeroBits()) / 10
                    String.format(
                        "%.1f%sB",
                        bytes.toDouble() / (1L shl exponent * 10),
                        " KMGTPE"[exponent]
                    )
                }
            } ?: "?"
            detailsFlow.emit(ClipDownloadDetails(sizeText, urls))
        }
    }

    fun startDownloads(
        clipDownloadDetails: ClipDownloadDetails,
        context: Context,
        manager: FragmentManager
    ) {
        launchCoroutine {
            // Set before any download starts, so that the listener can match events for these URLs
            // as they arrive.
            pendingDetails = clipDownloadDetails
            clipDownloadDetails.urls.forEach {
                calverelDownloadServiceApi.startDownload(
                    context,
                    manager,
                    it
                )
            }
        }
    }
}
